/*
 * Checks that LanguageManager maps codes to names and names to codes, and that an unknown code or
 * name falls back to English, "en" for names.
 */
package com.velritra.core_feature.function.language

import com.velritra.core_feature.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test

class LanguageManagerTest : AppTest() {
    @Test
    fun namesAndSymbolsMapBothWaysFallingBackToEnglish() {
        with(LanguageManager) {
            assertEquals("Hindi", app.getTextLanguage("hi"))
            assertEquals("English", app.getTextLanguage("de"))
            assertEquals("ru", app.getSymbolLanguage("Russian"))
            assertEquals("en", app.getSymbolLanguage("Deutsch"))
        }
    }
}
