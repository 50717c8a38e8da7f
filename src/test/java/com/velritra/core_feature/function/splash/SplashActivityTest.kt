package com.velritra.core_feature.function.splash

import com.velritra.core_feature.AppTest
import com.velritra.core_feature.function.language.SetLanguageActivity
import org.junit.Assert.assertEquals
import org.junit.Test

class SplashActivityTest : AppTest() {
    @Test
    fun firstRunOpensLanguage() {
        launch<SplashActivity>()
        idle(10_000)
        assertEquals(SetLanguageActivity::class.java.name, nextStarted()?.component?.className)
    }
}
