package com.zalvaza.ad;

public class ZUAdSlot implements Cloneable {

    private ZUAdSlot() {
    }

    @Override
    public Object clone() {
        ZUAdSlot clone = null;
        try {
            clone = (ZUAdSlot) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return clone;
    }

    /**
     * 展示广告展现的宽度
     */
    public int width;
    /**
     * 展示广告展现的高度
     */
    public int height;
    /**
     * 广告id
     */
    public String adUnitId;
    /**
     * 用户id
     */
    public String userId;
    /**
     * 间隔时间
     */
    public int intervals;
    /**
     * 请求超时时间
     */
    public int timeout;

    public String getAdUnitId() {
        return adUnitId;
    }

    public int getHeight() {
        return height;
    }

    public int getIntervals() {
        return intervals;
    }

    public int getTimeout() {
        return timeout;
    }

    public String getUserId() {
        return userId;
    }

    public int getWidth() {
        return width;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setIntervals(int intervals) {
        this.intervals = intervals;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * 广告位构建者
     */
    public static class Builder {

        public final ZUAdSlot adSlot;

        public Builder() {
            adSlot = new ZUAdSlot();
        }

        public ZUAdSlot build() {
            return adSlot;
        }

        public Builder setAdUnitId(String adUnitId) {
            adSlot.adUnitId = adUnitId;
            return this;
        }

        public Builder setHeight(int height) {
            adSlot.height = height;
            return this;
        }

        public Builder setIntervals(int intervals) {
            adSlot.intervals = intervals;
            return this;
        }

        public Builder setUserId(String userId) {
            adSlot.userId = userId;
            return this;
        }

        public Builder setWidth(int width) {
            adSlot.width = width;
            return this;
        }

    }
}
