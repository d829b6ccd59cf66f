package com.brasatix.kutumatik

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.TextView
import com.brasatix.kutumatik.sinif3.R
import com.brasatix.kutumatik.views.KlayveTusButton
import com.brasatix.kutumatik.views.StandartSoruCevapBirimLay
import com.brasatix.kutumatik.views.StandartSoruCevapLayout
import java.time.Duration
import org.junit.Assert.assertFalse
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

// Shared steps of the tests: start the app as its users do, then act through its own views.

fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).run { if (ms > 0) idleFor(Duration.ofMillis(ms)) else idle() }

/** MainActivity started, once LoadTask (a real thread) has closed "Sorular Yükleniyor". */
fun start(): MainActivity {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val deadline = System.currentTimeMillis() + 30_000
    do {
        idle(); Thread.sleep(10)
    } while (ShadowDialog.getLatestDialog()?.isShowing == true && System.currentTimeMillis() < deadline)
    assertFalse("loading dialog still shown", ShadowDialog.getLatestDialog()?.isShowing == true)
    return activity
}

fun Activity.click(id: Int) { findViewById<View>(id).performClick(); idle() }

val Activity.label get() = findViewById<TextView>(R.id.altTextView).text.toString()

/** The eight question units of the board on screen. */
val Activity.board: List<StandartSoruCevapBirimLay>
    get() = (findViewById<FrameLayout>(R.id.soruRootLayout).getChildAt(0) as StandartSoruCevapLayout).standartSoruCevapBirimLays

fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else listOf()

fun texts(v: View) = views(v).filterIsInstance<TextView>().map { it.text.toString() }

/** Taps the answer box (or blank circle), then the keypad keys; "<" stands for the "<-" key. */
fun type(target: View, keys: String) {
    target.performClick(); idle()
    val pad = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
    Regex("<|.").findAll(keys).map { if (it.value == "<") "<-" else it.value }.forEach { key ->
        views(pad).filterIsInstance<KlayveTusButton>().single { it.text == key }.performClick()
    }
    idle()
}

/** The picker (tap on the bottom label) and a tap on its row. */
fun Activity.pick(row: Int): ListView {
    click(R.id.altTextView)
    val list = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).view as ListView
    shadowOf(list).performItemClick(row); idle()
    return list
}

/** The answer box's fill once its 400 ms colour animation has run. */
fun fill(unit: StandartSoruCevapBirimLay) = (unit.cevapLay.background as GradientDrawable).color!!.defaultColor

const val GREEN = 0xFF43AC34.toInt()
const val RED = 0xFFE52018.toInt()

/** The number of icons a coloured-sequence question shows. */
fun icons(unit: StandartSoruCevapBirimLay) = texts(unit.soruLay).joinToString("").count { !it.isWhitespace() }
