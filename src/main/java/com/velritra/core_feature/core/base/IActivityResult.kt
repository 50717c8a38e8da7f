/*
 * Contract for launching an Intent with an ActivityResult callback and for supplying a Context.
 */
package com.velritra.core_feature.core.base

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult

interface IActivityResult {
    fun startActivityForResult(intent: Intent, callback: (ActivityResult) -> Unit)
    fun provideContext(): Context
}
