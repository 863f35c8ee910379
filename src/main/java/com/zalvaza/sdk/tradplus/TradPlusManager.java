/*
 * Declares no members, so it behaves exactly as AdState does.
 */
package com.zalvaza.sdk.tradplus;

import com.zalvaza.sdk.base.AdState;

public class TradPlusManager extends AdState {
}
