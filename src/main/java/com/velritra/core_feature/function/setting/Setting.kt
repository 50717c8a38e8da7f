/*
 * Holds one settings row: the action it triggers, plus icon and title resource ids.
 */
package com.velritra.core_feature.function.setting

data class Setting(val type: TYPE, val drawable: Int, val title: Int) {
    companion object {
        enum class TYPE { MANAGE_SUBSCRIPTION, LANGUAGE, RATE, SHARE, PRIVACY, FEEDBACK }
    }
}
