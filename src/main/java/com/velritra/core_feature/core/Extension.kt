/*
 * Collects top-level extension helpers used across the app. They cover null-defaulting value()
 * accessors, view visibility and touch feedback, text watchers, share and store intents, RxJava
 * file writes and a few app-wide settings. The share, store, subscription and settings helpers
 * wrap their intents in a chooser built with createIntentSenderWithBroadcast, so choosing a target
 * sends a broadcast to ApplicationSelectorReceiver. The timed helpers build on delayUI, which
 * completes on the main thread after the delay. getIntDimen and setDefaultAdsOpenResume read
 * Application.instance, so they need the application object to exist first.
 */
package com.velritra.core_feature.core

import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.provider.Settings
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.format.DateFormat
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.core.text.HtmlCompat

import com.ads.control.admob.AppOpenManager
import com.velritra.core_feature.Application
import com.velritra.core_feature.R
import com.velritra.core_feature.function.home.HomeActivity

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import kotlin.math.ceil

fun Context.toast(msg: String) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}

/**
 * Each value() overload returns the receiver, or def when the receiver is null; for example a null
 * Int gives 0 and null.value(7) gives 7.
 */
inline fun Int?.value(def: Int = 0): Int {
    return this ?: def
}

inline fun Boolean?.value(def: Boolean = false): Boolean {
    return this ?: def
}

inline fun String?.value(def: String = ""): String {
    return this ?: def
}

inline fun Float?.value(def: Float = 0f): Float {
    return this ?: def
}

inline fun Double?.value(def: Double = 0.0): Double {
    return this ?: def
}

inline fun Long?.value(def: Long = 0): Long {
    return this ?: def
}

/**
 * getDimension returns pixels as a Float, and toInt truncates, so 12.7 becomes 12.
 */
fun getIntDimen(dimen: Int): Int {
    return Application.instance.resources.getDimension(dimen).toInt()
}

inline fun BigDecimal?.value(def: BigDecimal = BigDecimal.ZERO): BigDecimal {
    return this ?: def
}

/**
 * Rounds up before formatting with the default locale's number format, so 1234.2 becomes 1,235 in
 * an English locale.
 */
inline fun Double.formatString(): String {
    return NumberFormat.getNumberInstance().format(ceil(this))
}

/**
 * Goes through Double for ceil and back to Float, so the result is rounded up just like the Double
 * overload.
 */
inline fun Float.formatString(): String {
    return NumberFormat.getNumberInstance().format(ceil(this.toDouble()).toFloat())
}

/**
 * The argument is the delimiter and the list supplies the tokens, so listOf("a", "b").join(", ")
 * gives "a, b".
 */
inline fun List<String>.join(it: String): String = TextUtils.join(it, this)

inline fun <T> Array<T>?.isNotNullAndEmpty(): Boolean {
    return this != null && this.isNotEmpty()
}

/**
 * A null receiver gives a new empty read-only list.
 */
fun <T> List<T>?.value(): List<T> {
    return this ?: listOf()
}

/**
 * A null receiver gives a fresh ArrayList on each call; it is not stored anywhere, so additions to
 * it are seen only through the returned reference.
 */
fun <T> MutableList<T>?.toValue(): MutableList<T> {
    return this ?: ArrayList()
}

inline fun <T> Collection<T>?.isNotNullAndEmpty(): Boolean {
    return this != null && this.isNotEmpty()
}

/**
 * Calls res only when the collection is non-null and non-empty; the check above it means the !!
 * cannot throw.
 */
fun <T> Collection<T>?.isNotNullAndEmpty(res: (Collection<T>)->Unit) {
    if (this.isNotNullAndEmpty()) {
        res(this!!)
    }
}

fun <T> Array<T>?.isNotNullAndEmpty(res: (Array<T>)->Unit) {
    if (this.isNotNullAndEmpty()) {
        res(this!!)
    }
}

/**
 * Returns false for null and "", but true for whitespace such as " ".
 */
fun String?.isNotNullAndEmpty(): Boolean {
    return this != null && this.isNotEmpty()
}

/**
 * A null receiver returns null. The time is formatted in the device's default time zone with
 * dd-MM-yyyy unless format is given.
 */
fun Long?.formatMilliseconds(format: String? = null): String? {
    return this?.let { DateFormat.format(format ?: "dd-MM-yyyy", Date(it)).toString() }
}

/**
 * Uses the system display density and truncates the result, so 10 at density 2.75 gives 27.
 */
fun Int.toPx(): Int {
    return (this * Resources.getSystem().displayMetrics.density).toInt()
}

/**
 * Writes visibility only when it differs, so repeated calls leave the view untouched.
 */
fun View.gone() {
    if (visibility != View.GONE) {
        visibility = View.GONE
    }
}

fun View.visible() {
    if (visibility != View.VISIBLE) {
        visibility = View.VISIBLE
    }
}

fun View.invisible() {
    if (visibility != View.INVISIBLE) {
        visibility = View.INVISIBLE
    }
}

/**
 * When b is false, the view gets def; passing View.INVISIBLE instead of the default GONE keeps its
 * layout space.
 */
fun View.setVisibility(b: Boolean, def: Int = View.GONE) {
    if (b) {
        visible()
    } else {
        visibility = (def)
    }
}

/**
 * An existing screenshot.jpg is returned as is and not rewritten, so later calls get the first
 * saved image. The file is written on the io scheduler; onSuccess runs on the main thread. A failed
 * write deletes the partial file and goes to the error handler, not to onSuccess.
 */
fun Context.saveImageToInternal(bitmap: Bitmap, onSuccess: (File)->Unit) {
    Observable.just(bitmap).subscribeOn(Schedulers.io()).map {
        val file = File(cacheDir.absolutePath, "screenshot.jpg")
        if (!file.exists()) {
            try {
                val fileOutputStream = FileOutputStream(file)
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
                fileOutputStream.flush()
                fileOutputStream.close()
            } catch (e: IOException) {
                file.delete()
                throw e
            }
        }
        file
    }.observeOn(AndroidSchedulers.mainThread()).subscribe({ onSuccess(it) }, { it.printStackTrace() })
}

fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
    val safeClickListener = SafeClickListener {
        onSafeClick(it)
    }
    setOnClickListener(safeClickListener)
}

/**
 * Dims the view to half opacity on press and restores it on up or cancel. onClick fires on every
 * ACTION_UP, wherever the finger lifts. Returning true consumes every event, so normal click
 * listeners on this view do not receive them.
 */
fun View.setOpacityClick(onClick: (View) -> Unit) {
    setOnTouchListener { v, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                alpha = 0.5f
            }

            MotionEvent.ACTION_UP -> {
                alpha = 1f
                onClick(v)
            }

            MotionEvent.ACTION_CANCEL -> {
                alpha = 1f
            }
        }
        return@setOnTouchListener true
    }
}

/**
 * Captures the whole window's root view, not just this view. createBitmap copies the drawing
 * cache, so the cache can be turned off right after.
 */
fun View.getScreenShot(): Bitmap {
    val rootView = this.rootView
    rootView.isDrawingCacheEnabled = true
    val bitmap = Bitmap.createBitmap(rootView.drawingCache)
    rootView.isDrawingCacheEnabled = false
    return bitmap
}

/**
 * Sends uri as EXTRA_STREAM with shareType as the MIME type. If no activity can handle the
 * chooser, the exception is printed and nothing is shown.
 */
fun Context.shareFile(uri: Uri, shareType: String) {
    val shareIntent = Intent().apply {
        action = Intent.ACTION_SEND
        type = shareType
        putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
        putExtra(Intent.EXTRA_TEXT, "Share")
        putExtra(Intent.EXTRA_STREAM, uri)
    }
    try {
        startActivity(
            Intent.createChooser(
                shareIntent,
                "Share",
                createIntentSenderWithBroadcast()
            )
        )
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
    }
}

/**
 * Request code 0 and the same target intent make every caller share one PendingIntent, which
 * FLAG_UPDATE_CURRENT refreshes. Android 12 and later require a mutability flag, and FLAG_MUTABLE
 * lets the system add the chosen component to the broadcast.
 */
fun Context.createIntentSenderWithBroadcast() = PendingIntent.getBroadcast(
    this, 0,
    Intent(this, ApplicationSelectorReceiver::class.java),
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    else PendingIntent.FLAG_UPDATE_CURRENT
).intentSender

/**
 * Nothing is written until the Observable is subscribed. Each run overwrites the same cache file
 * on the io scheduler, and the caller picks the thread that observes the result.
 */
fun Context.writeCsv(content: String): Observable<File> {
    return Observable.fromCallable {
        val file =
            File(cacheDir?.absolutePath, "com.aiart.imagegenerator.artcreator.csv")
        file.writeText(content)
        return@fromCallable file
    }.subscribeOn(Schedulers.io())
}

/**
 * The intent is limited to the Play Store package. Below API 22 the branch is skipped, so the call
 * does nothing.
 */
fun Context.openPlayStoreApp(pkgName: String) {
    val intent = Intent(Intent.ACTION_VIEW).apply {
        data =
            Uri.parse("https://play.google.com/store/apps/details?id=$pkgName")
        setPackage("com.android.vending")
    }

    try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            startActivity(
                Intent.createChooser(
                    intent,
                    "Share",
                    createIntentSenderWithBroadcast()
                )
            )
        }
    } catch (ex: ActivityNotFoundException) {
        ex.printStackTrace()
    }
}

/**
 * Emits no items and completes after time milliseconds; the completion is delivered on the main
 * thread.
 */
fun delayUI(time: Long): Completable {
    return Completable.complete().delay(time, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
}

/**
 * Adds the same value reference count times, and a count of zero or less gives an empty list.
 */
fun <T> loop(count: Int, value: T): MutableList<T> {
    return mutableListOf<T>().apply {
        repeat(count) { add(value) }
    }
}

fun <T : View> setOnClickMultiView(views: List<T>, onClick: (T) -> Unit) {
    for (view in views) {
        view.setOnClickListener {
            // The view passed to the listener is the one it was set on, so the cast to T holds.
            onClick(it as T)
        }
    }
}

/**
 * Gives the same dimming as setOpacityClick but returns false, so the view's own touch handling
 * and click listeners still run.
 */
fun View.setTouchableOpacity() {
    setOnTouchListener { _, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                alpha = 0.5f
            }

            MotionEvent.ACTION_UP -> {
                alpha = 1f
            }

            MotionEvent.ACTION_CANCEL -> {
                alpha = 1f
            }
        }
        return@setOnTouchListener false
    }
}

/**
 * FROM_HTML_MODE_COMPACT separates block elements with a single line break.
 */
fun TextView.showHtml(html: String) {
    text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT)
}

/**
 * Sets activated now and clears it on the main thread after time milliseconds. A null view makes
 * both steps no-ops, but the delay still runs.
 */
fun View?.activeTime(time: Long) {
    this?.isActivated = true
    delayUI(time).subscribe {
        this?.isActivated = false
    }
}

/**
 * Shows the view now and hides it with gone() after time milliseconds on the main thread.
 */
fun View?.visibleTime(time: Long) {
    this?.visible()
    delayUI(time).subscribe {
        this?.gone()
    }
}

/**
 * Debounces edits. Each change cancels the pending runnable and afterTextChanged posts a new one,
 * so typing "a", "ab" and "abc" within delay gives one call with "abc". Handler() binds to the
 * calling thread's looper, so this must be called on a looper thread.
 */
fun EditText.addOnChangeDelay(delay: Long, onDelay: (String)->Unit) {
    val handler = Handler()
    var runnable: Runnable? = null
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (runnable != null) {
                handler.removeCallbacks(runnable!!)
            }
        }

        override fun afterTextChanged(s: Editable?) {
            runnable = Runnable {
                onDelay(s.toString())
            }
            runnable?.let {
                handler.postDelayed(it, delay)
            }
        }
    })
}

/**
 * Fires after every change, including text set from code, with the full current text.
 */
fun EditText.addOnChange(res: (String)->Unit) {
    addTextChangedListener(object: TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            res(s.toString())
        }

    })
}

/**
 * Unlike shareFile, this catches nothing, so an ActivityNotFoundException reaches the caller.
 */
fun Context.manageSubscription() {
    val intent = Intent().apply {
        action = Intent.ACTION_VIEW
        data = Uri.parse("https://play.google.com/store/account/subscriptions")
    }
    startActivity(
        Intent.createChooser(
            intent,
            "",
            createIntentSenderWithBroadcast()
        )
    )
}

fun openMainClearStack(context: Context) {
    context.apply {
        // With FLAG_ACTIVITY_CLEAR_TOP, if HomeActivity is already in the task, the activities
        // above it are finished.
        startActivity(Intent(this, HomeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
    }
}

fun Context.openSettingPermission() {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    val uri = Uri.fromParts("package", packageName, null)
    intent.data = uri
    // Opens this app's details page in system settings; exceptions from startActivity reach the
    // caller.
    startActivity(Intent.createChooser(intent, "", createIntentSenderWithBroadcast()));
}

fun getStringDateSGTime(): String {
    // Uses the Asia/Saigon zone whatever the device zone is, so near midnight the date can differ
    // from the local date.
    val calendar: Calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Saigon"))
    return DateFormat.format("dd/MM/yyyy", calendar).toString()
}

/**
 * A null remoteConfig falls back to true through value(true), so resume ads stay enabled unless
 * the config returns false.
 */
fun setDefaultAdsOpenResume() {
    val remoteConfig = Application.instance.remoteConfig
    if (remoteConfig?.getBoolean(Constants.RC_APP_OPEN_RESUME)
            .value(true) == true
    ) {
        AppOpenManager.getInstance().enableAppResume()
    } else {
        AppOpenManager.getInstance().disableAppResume()
    }
}


/**
 * Returns true only for an active network with Wi-Fi, cellular or Ethernet transport; a network
 * with none of these returns false. It does not check that the network actually reaches the
 * internet.
 */
fun Context.isOnline(): Boolean {
    val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetwork: Network = cm.activeNetwork ?: return false
    val networkCapabilities: NetworkCapabilities? = cm.getNetworkCapabilities(activeNetwork)
    networkCapabilities ?: return false

    return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
            || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
}

/**
 * Clamps negatives to zero, so -5 gives 0 and 3 stays 3.
 */
fun Int.checkNegative(): Int {
    return if (this < 0) 0 else this
}
