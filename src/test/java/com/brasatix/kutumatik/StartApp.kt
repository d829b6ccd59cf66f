package com.brasatix.kutumatik

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brasatix.kutumatik.sinif3.R
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The start, not a test (surefire skips it): `mvn -q test -Dtest=StartApp -Dstart` opens MainActivity
 * as its host does, waits for the loading dialog, prints what the screen shows and, where
 * Robolectric's native graphics load (linux x86_64), saves it as target/start.png. The screen is a
 * common phone's (360 x 640 dp at xxhdpi), not Robolectric's small default.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class StartApp {
    @Test
    fun startApp() {
        val activity = start()

        println("Label: " + activity.label)
        println("Board: " + texts(activity.findViewById(R.id.soruRootLayout)).joinToString(" | "))
        ShadowToast.getTextOfLatestToast()?.let { println("Toast: $it") }

        // The pom's start-x86 profile (-Dstart on linux x86_64) turns Robolectric's native graphics on.
        if (System.getProperty("robolectric.graphicsMode") != "NATIVE") {
            return println("Screen: no picture (needs native graphics: linux x86_64, -Dstart)")
        }
        val screen = activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: target/start.png")
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
