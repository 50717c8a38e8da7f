package com.velritra.core_feature.core.multiviewadapter.util;

/**
 * Selection mode of a MultiViewAdapter. NONE ignores selection toggles; SINGLE keeps at most one
 * item selected, so selecting an item clears the one selected before.
 */
public enum Mode {
    NONE,
    SINGLE
}
