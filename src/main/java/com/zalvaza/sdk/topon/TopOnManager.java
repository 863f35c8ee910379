/*
 * Empty AdState subclass that gives the TopOn integration its own ready and initialized state.
 */
package com.zalvaza.sdk.topon;

import com.zalvaza.sdk.base.AdState;

public class TopOnManager extends AdState {
}
