/*
 * Gets one location fix and sends it to the page together with a reverse-geocoded address. run
 * registers a listener with ZSLocationUtils. The listener's onLocationChanged unregisters it,
 * looks up an Address for the coordinates, and formats latitude, longitude, locality, sub-locality
 * and the first address line into a zsCall.onLocation script. Only the JS channel is served, so
 * nothing is sent when jsSessionEnabled is false or the location is null.
 */
package com.zalvaza.sdk.adbridge;

import android.location.Address;
import android.location.Location;
import android.os.Bundle;

import com.zalvaza.lib.util.ZSLocationUtils;

import java.util.Locale;

public class LocationReader implements Runnable {
    public final WebBridge bridge;

    public LocationReader(WebBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        ZSLocationUtils.register(bridge.activity, 1L, 1L,
                new ZSLocationUtils.OnLocationChangeListener() {
                    @Override
                    public void getLastKnownLocation(Location location) {

                    }

                    @Override
                    public void onLocationChanged(Location location) {
                        // Unregistering comes before the null check, so the listener is removed
                        // after its first callback even when that callback brings no location.
                        ZSLocationUtils.unregister(this);
                        if (location == null) {
                            return;
                        }
                        double lat = location.getLatitude();
                        double lon = location.getLongitude();
                        // These stay empty when geocoding returns no Address.
                        String city = "";
                        String dist = "";
                        String detail = "";
                        Address addr = ZSLocationUtils.getAddress(bridge.activity, lat, lon);
                        if (addr != null) {
                            // These getters can return null; this file's escapeJs turns null into
                            // "", so the literal stays empty.
                            city = addr.getLocality();
                            dist = addr.getSubLocality();
                            detail = addr.getAddressLine(0);
                        }
                        if (bridge.jsSessionEnabled) {
                            // Locale.ROOT makes %f use a dot and six decimals, so 31.2304 prints
                            // as 31.230400; a locale that uses a decimal comma would add extra
                            // commas to the argument list.
                            String jsStr = String.format(Locale.ROOT, "zsCall.onLocation(%f, %f,'%s', '%s', '%s');", lat, lon, escapeJs(city), escapeJs(dist), escapeJs(detail));
                            WebBridge.notifyJsCallbacks(bridge, jsStr);
                        }
                    }

                    @Override
                    public void onStatusChanged(String provider, int status, Bundle extras) {

                    }
                });
    }

    /**
     * Unlike the copies in the other forwarders, this version returns "" for null, so a missing
     * address part becomes an empty literal.
     */
    private static String escapeJs(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\\' || c == '\'' || c == '"' || c == '<' || c == '>' || c < 0x20 || c == 0x2028 || c == 0x2029) {
                sb.append(String.format(Locale.ROOT, "\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
