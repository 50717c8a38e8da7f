package com.velritra.core_feature

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.ads.control.billing.AppPurchase
import com.velritra.core_feature.core.share_pref.SharePrefs
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.AiServer
import stubs.MediaStoreProvider
import java.util.concurrent.TimeUnit

/**
 * The app as it joins itself: the real Application and Dagger graph from the manifest, the stand-in
 * AI server on loopback and the stand-in media store registered.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var server: AiServer
    val app: Application get() = RuntimeEnvironment.getApplication() as Application

    @Before
    fun startHost() {
        // The app's singletons outlive a test.
        SharePrefs.getInstance().clear()
        setPaid(false)
        server = AiServer.start()
        System.setProperty("ai.base.url", server.baseUrl())
        MediaStoreProvider.register()
    }

    @After
    fun stopHost() = server.stop()

    inline fun <reified A : Activity> launch(intent: Intent = Intent(app, A::class.java)): ActivityController<A> =
        Robolectric.buildActivity(A::class.java, intent).setup()

    /** Runs the main looper's due tasks, then moves its clock on by the given time. */
    fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS)

    /** Lets background work (the AI server's answers) reach the main thread until the condition holds. */
    fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        check(condition()) { "timed out" }
    }

    fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    /** The billing stand-in answers unpaid; only tests set it paid. */
    fun setPaid(paid: Boolean) {
        AppPurchase::class.java.getDeclaredField("isPurchased").apply { isAccessible = true }
            .setBoolean(AppPurchase.getInstance(), paid)
    }
}
