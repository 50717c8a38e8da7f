// Stand-in for the bytedance ad SDK's core.settings.i (not served here): clicks are always handled.
package com.bytedance.sdk.openadsdk.core.settings;

public class i {
    public static boolean a() {
        return true;
    }
}
