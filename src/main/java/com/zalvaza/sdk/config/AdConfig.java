package com.zalvaza.sdk.config;

import com.zalvaza.sdk.model.AdNetwork;
import com.zalvaza.sdk.model.AdUnit;

import java.util.ArrayList;

public class AdConfig {
    public String name;
    public String url = "";
    public String appId = "";
    public String appKey = "";
    public String channel = "";
    public String version = "";
    public String extra = "";
    public ArrayList<AdNetwork> gdtUnits = new ArrayList<>();
    public ArrayList<AdNetwork> topOnUnits = new ArrayList<>();
    public ArrayList<AdNetwork> groMoreUnits = new ArrayList<>();
    public ArrayList<AdNetwork> tradPlusUnits = new ArrayList<>();
    public ArrayList<AdNetwork> modooUnits = new ArrayList<>();
    public ArrayList<AdUnit> units = new ArrayList<>();
}
