// Stand-in for the bytedance ad SDK's core.n (not served here): no SDK settings.
package com.bytedance.sdk.openadsdk.core;

import android.view.ViewConfiguration;

public class n {
    /** The SDK settings: none here. */
    public static Object a() {
        return null;
    }

    /** The touch slop in pixels. */
    public static int b() {
        return ViewConfiguration.getTouchSlop();
    }
}
