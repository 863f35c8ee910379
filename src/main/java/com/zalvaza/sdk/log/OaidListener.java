/*
 * Stores the OAID reported by the identifier supplier in ZSUtils.oaid, but only when the ID is
 * supported and usable.
 */
package com.zalvaza.sdk.log;

import android.text.TextUtils;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.zalvaza.lib.util.ZSUtils;

import java.util.regex.Pattern;

public class OaidListener implements IIdentifierListener {

    @Override
    public void OnSupport(boolean isSupported, IdSupplier _supplier) {
        if (isSupported) {
            String oaid = _supplier.getOAID();
            // Pattern.matches needs the whole string to match, so only IDs made entirely of '0'
            // and '-' characters are rejected; '0-a1' is kept.
            if (!TextUtils.isEmpty(oaid) && !Pattern.matches("^[0-]*" ,oaid)) {
                ZSUtils.oaid = oaid;
            }
        }
    }
}
