package com.zalvaza.sdk.dmp;

public class ReportConfig {
    /**
     * 0：SDK 自己上报激活
     */
    public int reportMode = 0;
    public int reportChannel;
    public String oceanEngineId = "";
    public String turboAppId = "";
    public String turboAppName = "";
    public String gdtActionSetId = "";
    public String gdtSecretKey = "";
}
