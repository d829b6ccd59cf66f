/*
 * Draws one filled circle centred on its canvas, black unless setColor is called. Each setter
 * changes the paint or size and calls invalidate, so the next onDraw repaints with the new value.
 */
package com.calmetor.draw.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class CircleView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private val paint = Paint()

    init {
        paint.color = Color.BLACK
        paint.style = Paint.Style.FILL
    }

    /**
     * Assigning this directly does not redraw; setCircleRadius does.
     */
    var radius: Float = 8f

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Half the stored radius is drawn; the default 8 gives a circle of radius 4 px.
        canvas.drawCircle(canvas.width / 2f, canvas.height / 2f, radius / 2f, paint)
    }

    fun setColor(color: Int) {
        paint.color = color
        invalidate()
    }

    fun setCircleRadius(radius: Float) {
        this.radius = radius
        invalidate()
    }

    /**
     * Takes a percentage from 0 to 100 and scales it to the paint's 0 to 255 range with integer
     * division, so 50 gives 127.
     */
    fun setAlpha(alpha: Int) {
        val ALPHA_MAX = 255
        val PERCENT_MAX = 100
        paint.alpha = alpha * ALPHA_MAX / PERCENT_MAX
        invalidate()
    }
}
