package com.zalvaza.sdk.adbridge;

import com.zalvaza.sdk.report.AdReportManager;

public class ResultCallbackAdapter implements AdReportManager.ReportCallback {
    public ResultCallbackAdapter(WebBridge bridge) {
    }


    @Override
    public void onSuccess(Object o) {

    }


    @Override
    public void fail(int code, String message) {

    }


}
