package com.zalvaza.ad;

import android.view.ViewGroup;

public abstract class ZUVideoDP {


    public abstract void createView(ViewGroup viewGroup);


    public abstract void pause();

    public abstract void resume();

    public interface VideoDPListener {

        void onDPAdShow();

        void onDPClickAvatar();

        void onDPClickLike();

        void onDPClickComment();

        void onDPClickAuthorName();

        void onDPAdPlayComplete();

        void onDPAdPlayStart();

        void onDPVideoPlay();

        void onDPVideoCompletion();

        void onDPVideoOver();

        void onDPAdClicked();
    }
}
