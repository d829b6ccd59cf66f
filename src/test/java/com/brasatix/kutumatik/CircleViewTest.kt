/*
 * Draws a CircleView on a 100 by 60 canvas and checks, through the shadow canvas, the circle it
 * paints: its centre, its radius, a fill style, and its colour and alpha.
 */
package com.brasatix.kutumatik

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View.MeasureSpec
import com.calmetor.draw.widget.CircleView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CircleViewTest {
    @Test
    fun drawsAFilledCircleOfTheColourSizeAndAlphaSet() {
        val view = CircleView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build())
        view.setColor(Color.RED)
        view.setCircleRadius(40f)
        view.setAlpha(50)
        view.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(60, MeasureSpec.EXACTLY))
        view.layout(0, 0, 100, 60)
        val canvas = Canvas(Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888))
        view.draw(canvas)
        val circle = shadowOf(canvas).getDrawnCircle(0)
        // Centre 50, 30 is the middle of the 100 by 60 view; the radius expected is 20, half the
        // 40 that was set.
        assertEquals(listOf(50f, 30f, 20f), listOf(circle.centerX, circle.centerY, circle.radius))
        assertEquals(Paint.Style.FILL, circle.paint.style)
        // 50 of 100 parts of 255 is 127.5, which is expected as 127.
        assertEquals(127, circle.paint.alpha)
        // Only the RGB bits are compared, since alpha is checked on its own.
        assertEquals(0xFF0000, circle.paint.color and 0xFFFFFF)
    }
}
