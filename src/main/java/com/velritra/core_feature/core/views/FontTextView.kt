/*
 * A TextView whose XML-inflated constructors apply the CustomFont attribute through
 * CustomFontHelper. Its setFont method swaps the font later by resource id.
 */
package com.velritra.core_feature.core.views

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.FontRes
import androidx.appcompat.widget.AppCompatTextView
import java.lang.ref.WeakReference

open class FontTextView : AppCompatTextView {

  /**
   * A view created in code keeps the default typeface until setFont is called.
   */
  constructor(context: Context) : super(context)

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    CustomFontHelper.setCustomFont(WeakReference(this), context, attrs)
  }

  constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
    CustomFontHelper.setCustomFont(WeakReference(this), context, attrs)
  }

  fun setFont(@FontRes font: Int) {
    CustomFontHelper.setCustomFont(WeakReference(this), font, context)
  }
}
