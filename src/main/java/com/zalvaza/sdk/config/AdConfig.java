/*
 * Plain settings holder with one app id per ad network and, for each ad format, an ordered list of
 * networks, plus the configured ad units. pangleAppId has no initialiser and so starts null, while
 * every other id starts as an empty string and every list starts empty.
 */
package com.zalvaza.sdk.config;

import com.zalvaza.sdk.model.AdNetwork;
import com.zalvaza.sdk.model.AdUnit;

import java.util.ArrayList;

public class AdConfig {
    public String pangleAppId;
    public String gdtAppId = "";
    public String groMoreAppId = "";
    public String topOnAppId = "";
    public String topOnAppKey = "";
    public String tpAppId = "";
    public String baiduAppId = "";
    public ArrayList<AdNetwork> bannerPriorities = new ArrayList<>();
    public ArrayList<AdNetwork> interstitialPriorities = new ArrayList<>();
    public ArrayList<AdNetwork> rewardedVideoNetworks = new ArrayList<>();
    public ArrayList<AdNetwork> nativePriorities = new ArrayList<>();
    public ArrayList<AdNetwork> splashPriorities = new ArrayList<>();
    public ArrayList<AdUnit> adUnits = new ArrayList<>();
}
