/*
 * Maps a fixed table of six languages between their codes and localized display names. Each lookup
 * falls back to the first entry, English, when nothing matches, so callers always get a code or
 * name back.
 */
package com.velritra.core_feature.function.language

import android.content.Context
import com.velritra.chat_gpt.function.language.Language
import com.velritra.core_feature.R
import com.velritra.core_feature.core.value

object LanguageManager {
    private val listLanguages:List<Language> = listOf(
        Language("en", R.string.english, R.drawable.ic_en),
        Language("es", R.string.spanish, R.drawable.ic_es),
        Language("fr", R.string.french, R.drawable.ic_fr),
        Language("hi", R.string.hindi, R.drawable.ic_hi),
        Language("pt", R.string.portuguese, R.drawable.ic_pt),
        Language("ru", R.string.russia, R.drawable.ic_ru)
    )

    fun getLanguages(): List<Language> {
        return listLanguages
    }

    /**
     * Compares the given text with each entry's name resolved in this Context's current locale, so
     * a display name from a different locale falls back to "en".
     */
    fun Context.getSymbolLanguage(name:String ):String {
        return (listLanguages.find {
            getString(it.name) == name
        } ?: listLanguages.first()).symbol.value()
    }

    /**
     * This is the reverse of getSymbolLanguage, and an unknown symbol such as "de" resolves to the
     * English name string.
     */
    fun Context.getTextLanguage(symbol:String):String {
        return getString((listLanguages.find {
            it.symbol == symbol
        } ?: listLanguages.first()).name.value())
    }

}
