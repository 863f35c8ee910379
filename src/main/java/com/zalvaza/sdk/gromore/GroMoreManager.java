/*
 * Adds no members to AdState; all behavior comes from the base class.
 */
package com.zalvaza.sdk.gromore;

import com.zalvaza.sdk.base.AdState;

public class GroMoreManager extends AdState {
}
