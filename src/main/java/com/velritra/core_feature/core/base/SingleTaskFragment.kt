/*
 * Lets a fragment receive new intents, which SimpleFragmentActivity forwards to it.
 */
package com.velritra.core_feature.core.base

import android.content.Intent

interface SingleTaskFragment {
    fun onNewIntent(intent: Intent?)
}
