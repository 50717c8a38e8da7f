/*
 * Applies a font resource to a TextView held by a weak reference, so a collected view is simply
 * skipped. The resource comes either from the CustomFont XML attributes or directly as an id. The
 * attribute overload reads the id and passes it to the id overload, which loads the face through
 * FontCache.
 */
package com.velritra.core_feature.core.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.TextView
import androidx.annotation.FontRes
import com.velritra.core_feature.R
import java.lang.ref.WeakReference

object CustomFontHelper {

  fun <T : TextView> setCustomFont(
    textview: WeakReference<T>,
    context: Context,
    attrs: AttributeSet
  ) {
    try {
      // A view whose XML omits fontResourceID still gets roboto_medium, because that is the
      // fallback for a missing attribute.
      val array = context.obtainStyledAttributes(attrs, R.styleable.CustomFont)
      setCustomFont(
        textview,
        array.getResourceId(R.styleable.CustomFont_fontResourceID, R.font.roboto_medium),
        context
      )
      array.recycle()
    } catch (e: Exception) {
      // Any failure while reading attributes or loading the font is printed and swallowed, so
      // inflation goes on with the current typeface.
      e.printStackTrace()
    }
  }

  fun <T : TextView> setCustomFont(
    textview: WeakReference<T>,
    @FontRes font: Int,
    context: Context
  ) {
    if (font == -1 && textview.get() != null) {
      return
    }
    val customFont: Typeface =
      FontCache.get(font, context) ?: return
    textview.get()?.apply {
      // With the NORMAL style, only the custom face sets the weight.
      setTypeface(customFont, Typeface.NORMAL)
    }
  }
}
