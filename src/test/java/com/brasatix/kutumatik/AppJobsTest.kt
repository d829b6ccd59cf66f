/*
 * Robolectric tests that start MainActivity as a user would and drive it only through its views,
 * using the Kit helpers start, click, pick and type. Each test begins with its own start() and
 * checks what the screen shows: the bottom label, the eight question units of the board, the
 * keypad's answer box, the picker, the pager and the purchase dialog. Saved results are read back
 * through PrefKey, where SON_SAYFA holds the open page index and GENN the best count of correct
 * answers under a test id.
 */
package com.brasatix.kutumatik

import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brasatix.kutumatik.exercises.GeneratorViewFactory
import com.brasatix.kutumatik.exercises.QuestionBank2
import com.brasatix.kutumatik.keypad.PrefKey
import com.brasatix.kutumatik.sinif3.R
import com.brasatix.kutumatik.viewPager.MyViewPager
import com.brasatix.kutumatik.views.KutumatikLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AppJobsTest {
    /**
     * Label format: class/number, then the best score as a percentage, then the question text on a
     * second line.
     */
    private val first = " 1/01 --> (  0%)\nNesne sayısını bulunuz"
    private val last get() = GeneratorViewFactory.items.size - 1
    /**
     * The page index saved for the next start, read with the activity's own content resolver.
     */
    private fun page(a: MainActivity) = PrefKey.SON_SAYFA.getInt(a, contentResolver = a.contentResolver)

    @Test
    fun startShowsTheFirstTest() {
        val a = start()
        // start() has already waited for this dialog to close, so it is expected to be hidden
        // here.
        val loading = ShadowDialog.getLatestDialog() as ProgressDialog
        assertEquals("Sorular Yükleniyor", shadowOf(loading).title)
        assertFalse(loading.isShowing)
        assertTrue(a.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) is KutumatikLayout)
        // A drawn question puts exactly one child into each unit's soruLay.
        assertEquals(8, a.board.count { it.soruLay.childCount == 1 })
        assertEquals(first, a.label)
    }

    @Test
    fun nextAndPreviousMoveOneTestAndSaveThePage() {
        val a = start()
        // soll steps back and sagg steps forward; at either end a toast appears and neither the
        // label nor the saved page changes.
        a.click(R.id.soll)
        assertTrue(ShadowToast.showedToast("İlk testten öncesi yoktur"))
        assertEquals(first, a.label)
        a.click(R.id.sagg)
        assertTrue(a.label.startsWith(" 1/02 "))
        assertEquals(1, page(a))
        a.click(R.id.soll)
        assertEquals(first, a.label)
        assertEquals(0, page(a))
        a.pick(last)
        val lastLabel = a.label
        a.click(R.id.sagg)
        assertEquals("Son testten sonrasi yoktur", ShadowToast.getTextOfLatestToast())
        assertEquals(lastLabel, a.label)
        assertEquals(last, page(a))
    }

    @Test
    fun pickerListsEveryTestAndOpensTheTappedOne() {
        val a = start()
        // Rows are 0-based and labels 1-based, so row 23 opens " 1/24" and saves page 23.
        val list = a.pick(23)
        val rows = (0 until list.adapter.count).map { list.adapter.getItem(it).toString() }
        assertEquals(GeneratorViewFactory.items.size, rows.size)
        assertEquals(" 1/01 --> (  0%)\n       Nesne sayısını bulunuz", rows[0])
        // Picker rows indent the question text by seven spaces, unlike the label; the last row is
        // the last entry of class 4.
        assertEquals(" 4/${QuestionBank2.questions.size} --> (  0%)\n       Burasi silinecek", rows.last())
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing)
        assertEquals(" 1/24 --> (  0%)\nBilinmeyeni bulunuz", a.label)
        assertEquals(23, page(a))
    }

    @Test
    fun refreshMakesNewQuestionsForTheSameTest() {
        val a = start()
        // An answer is typed first, so the test can show that refreshing also clears the answer
        // box.
        type(a.board[0].cevapLay, "5")
        val before = a.board.map { texts(it.soruLay) }
        a.click(R.id.sagUstButton)
        assertNotEquals(before, a.board.map { texts(it.soruLay) })
        assertEquals(8, a.board.count { it.soruLay.childCount == 1 })
        assertEquals(0, a.board[0].cevapLay.childCount)
        assertEquals(first, a.label)
        assertEquals(0, page(a))
    }

    @Test
    fun keypadAcceptsAndRefusesKeysAndDrawsTheAnswer() {
        val a = start()
        val box = a.board[0].cevapLay
        // The keypad refuses the leading "." and the second "/", so the tag becomes "3/4", drawn
        // as numerator and denominator; "<" then removes one character, leaving "3/".
        type(box, ".3/4/")
        assertEquals("3/4", box.tag)
        assertEquals("3", box.findViewById<TextView>(R.id.ustSayi).text)
        assertEquals("4", box.findViewById<TextView>(R.id.altSayi).text)
        type(box, "<")
        assertEquals("3/", box.tag)
    }

    @Test
    fun checkMarksAnswersAndSavesTheBestCount() {
        val a = start()
        val units = a.board
        // Unit 0 gets the right icon count, unit 1 a count off by one and unit 2 an unfinished
        // fraction; the five untouched units keep a fill of 0.
        type(units[0].cevapLay, "${icons(units[0])}")
        type(units[1].cevapLay, "${icons(units[1]) + 1}")
        type(units[2].cevapLay, "3/")
        // The wait of 500 ms covers the 400 ms colour animation.
        a.click(R.id.solUstButton); idle(500)
        assertEquals(listOf(GREEN, RED, RED, 0, 0, 0, 0, 0), units.map(::fill))
        // One right answer of 8 is 12.5%, which the label shows as 12.
        assertEquals(1, PrefKey.GENN.getInt(a, 0, "1000", a.contentResolver))
        assertEquals(" 1/01 --> ( 12%)\nNesne sayısını bulunuz", a.label)
        // A refreshed board checked with no answers scores 0, yet the stored count and the label
        // stay at 1 and 12%, so the best result is kept, not the latest one.
        a.click(R.id.sagUstButton)
        a.click(R.id.solUstButton)
        assertEquals(1, PrefKey.GENN.getInt(a, 0, "1000", a.contentResolver))
        assertEquals(" 1/01 --> ( 12%)\nNesne sayısını bulunuz", a.label)
    }

    @Test
    fun paidTestAsksForThePurchaseUntilTheClassIsPaid() {
        val a = start()
        // The second test is paid, and a toast says so as soon as it opens.
        a.click(R.id.sagg)
        assertEquals("Merhaba, Bu testin cevaplarını kontrol edebilmeniz için satın almanız gerekmektedir", ShadowToast.getTextOfLatestToast())
        a.click(R.id.solUstButton)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        assertEquals("Satın Al", dialog.getButton(DialogInterface.BUTTON_POSITIVE).text)
        // The test has no Play connection, so the purchase ends in a toast and closes the dialog.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); idle()
        assertEquals("GooglePlay Baglantisi saglanamadi", ShadowToast.getTextOfLatestToast())
        assertFalse(dialog.isShowing)
        a.click(R.id.solUstButton)
        val again = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Kapat", again.getButton(DialogInterface.BUTTON_NEUTRAL).text)
        again.getButton(DialogInterface.BUTTON_NEUTRAL).performClick(); idle()
        assertFalse(again.isShowing)

        // Once class 1 has a licence under LISANS_, checking opens no new dialog and stores the
        // count under test id 1001.
        PrefKey.LISANS_.putInt(a, 1, "kutumatik_sinif1", a.contentResolver)
        type(a.board[0].cevapLay, "${icons(a.board[0])}")
        a.click(R.id.solUstButton)
        assertSame(again, ShadowAlertDialog.getLatestAlertDialog())
        assertEquals(1, PrefKey.GENN.getInt(a, 0, "1001", a.contentResolver))
    }

    @Test
    fun pagerShowsTheBoardBetweenTwoHalfWidthPages() {
        val a = start()
        val pager = a.findViewById<MyViewPager>(R.id.viewPager)
        val pages = listOf(R.id.leftDrawView, R.id.soruRootLayout, R.id.rightDrawView).map { a.findViewById<View>(it) }
        assertEquals(pages, (0..2).map { pager.adapter!!.instantiateItem(pager, it) })
        assertEquals(1, pager.currentItem)
        assertTrue(pager.width > 0)
        // The side pages are half the pager's width, and the pager scrolls so that the board page
        // starts at its left edge.
        assertEquals(listOf(pager.width / 2, pager.width, pager.width / 2), pages.map { it.width })
        assertEquals(pager.scrollX, pages[1].left)
    }

    @Test
    fun settingsSurviveEncryptedPerDeviceAndUnreadableGivesTheDefault() {
        val a = start()
        a.click(R.id.sagg)
        val prefs = a.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE)
        // The raw stored string is expected to hold no "_".
        assertFalse(prefs.getString("SON_SAYFA", null)!!.contains("_"))
        assertTrue(start().label.startsWith(" 1/02 "))
        // With a different ANDROID_ID the stored page no longer reads back, and the app opens on
        // the first test.
        Settings.Secure.putString(a.contentResolver, Settings.Secure.ANDROID_ID, "another-device")
        assertEquals(first, start().label)
        // A value that AESUtils.decrypt cannot read yields the default page and a licence toast.
        prefs.edit().putString("SON_SAYFA", "not a stored value").commit()
        ShadowToast.reset()
        assertEquals(first, start().label)
        assertEquals("LİSANSINIZI GÜNCELLEMENİZ GEREKMEKTEDİR", ShadowToast.getTextOfLatestToast())
    }
}
