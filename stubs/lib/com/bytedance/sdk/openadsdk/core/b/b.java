// Stand-in for the bytedance ad SDK's core.b.b (not served here): no view is an SDK-matched view.
package com.bytedance.sdk.openadsdk.core.b;

import android.view.View;

public class b {
    public static boolean c(View view) {
        return false;
    }
}
