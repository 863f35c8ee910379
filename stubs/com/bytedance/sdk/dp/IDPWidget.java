// Stand-in for the Pangle DP widget (com.bytedance.sdk.dp.IDPWidget).
package com.bytedance.sdk.dp;

import android.app.Fragment;

public interface IDPWidget {
    Fragment getFragment2();
}
