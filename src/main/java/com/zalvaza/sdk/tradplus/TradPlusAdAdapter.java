package com.zalvaza.sdk.tradplus;

import com.zalvaza.sdk.base.AdState;

public class TradPlusAdAdapter extends AdState {
}
