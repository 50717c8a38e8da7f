/*
 * Receives a broadcast and records in a process-wide static flag whether its extras hold a
 * ComponentName; the receiver only ever writes HAS_BACK_FROM_APP_SHARE.
 */
package com.velritra.core_feature.core

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent

class ApplicationSelectorReceiver : BroadcastReceiver() {
    companion object {
        var HAS_BACK_FROM_APP_SHARE = false
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        println("appdev: BroadcastReceiver, onReceive")
        intent?.extras?.let { bundle ->
            bundle.keySet()?.forEach { key ->
                try {
                    val component = intent.extras!!.get(key) as? ComponentName
                    // This is overwritten for every key, so after the loop the flag reflects only
                    // the last key visited in keySet order, not whether any key matched.
                    HAS_BACK_FROM_APP_SHARE = component != null
                    println("appdev: BroadcastReceiver, component: $component")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
