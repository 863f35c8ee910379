package com.zalvaza.sdk.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zalvaza.lib.update.service.AppDownloadService;
import com.zalvaza.sdk.update.UpdateManager;

public class UpdateDialog extends AlertDialog {

    private final boolean forced;

    public UpdateDialog(Context context) {
        super(context);
        UpdateManager manager = UpdateManager.instance;
        forced = manager.downloadConfig.forceUpdate;
        setTitle(manager.title);
        setMessage(manager.changeLog);
        setButton(BUTTON_POSITIVE, "立即更新", (OnClickListener) null);
        if (forced) {
            setCancelable(false);
        } else {
            setButton(BUTTON_NEGATIVE, "以后再说", (OnClickListener) null);
        }
    }

    @Override
    public void show() {
        super.show();
        getButton(BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getContext().startService(new Intent(getContext(), AppDownloadService.class));
                if (!forced) {
                    dismiss();
                }
            }
        });
    }
}
