// Stand-in for the MSA OAID SDK (com.bun.miitmdid, MSA 1.0.x): the supplier of the device ids.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();
}
