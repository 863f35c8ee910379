// Stand-in for the MSA OAID SDK (com.bun.miitmdid, MSA 1.0.x): the listener that receives the OAID result.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
