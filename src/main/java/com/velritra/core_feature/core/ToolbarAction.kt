/*
 * Lists the toolbar icons a caller can request; NONE shows nothing.
 */
package com.velritra.core_feature.core

enum class ToolbarAction {
    CAMERA,
    NONE,
    FILTER,
    COLLECTIONS,
    CHECK,
}
