/*
 * Builds Drawables in code: a two-state selector, plus GradientDrawables with a solid fill, a
 * pixel corner radius and an optional stroke.
 */
package com.velritra.core_feature.core

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable

object DrawableUtils {
    fun getDrawableState(
        normal: Drawable,
        selected: Drawable
    ): Drawable {
        return StateListDrawable().apply {
            // A StateListDrawable uses the first entry whose state set matches, so the selected
            // entry must come before the empty set, which matches every state.
            addState(intArrayOf(android.R.attr.state_selected), selected)
            addState(intArrayOf(), normal)
        }
    }

    /**
     * roundRadius is in pixels.
     */
    fun getShapeDrawableColor(
        color: Int,
        roundRadius: Int,
        shape: Int = GradientDrawable.RECTANGLE
    ): Drawable = GradientDrawable().apply {
        setShape(shape)
        setColor(color)
        cornerRadius = roundRadius.toFloat()
    }

    fun getBorderDrawableColor(
        solidColor: Int,
        strokeColor: Int,
        widthStroke: Int,
        roundRadius: Int,
        shape: Int = GradientDrawable.RECTANGLE
    ): Drawable = GradientDrawable().apply {
        setShape(shape)
        setColor(solidColor)
        cornerRadius = roundRadius.toFloat()
        // A zero or negative width skips setStroke, giving a plain fill like getShapeDrawableColor
        // and ignoring strokeColor.
        if (widthStroke > 0) setStroke(widthStroke, strokeColor)
    }
}
