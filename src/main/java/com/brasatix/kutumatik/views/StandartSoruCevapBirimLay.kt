/*
 * Inflates a layout that holds soruLay and cevapLay, then animates the background fill of cevapLay
 * over 400 ms. Each mark call runs from the colour last requested to a fixed colour, and markEmpty
 * fades to fully transparent. lastBackColor links successive calls, so their order decides where
 * each animation starts.
 */
package com.brasatix.kutumatik.views

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.percentlayout.widget.PercentFrameLayout
import com.brasatix.kutumatik.sinif3.R

class StandartSoruCevapBirimLay(context: Context, attrs: AttributeSet? = null) : PercentFrameLayout(context, attrs)
{
    /**
     * These lookups run only on first access, which comes after init has inflated the layout, so
     * the ids resolve.
     */
    val rootLay: PercentFrameLayout by lazy( RootLayFinder() )
    val soruLay: LinearLayout by lazy( SoruLayFinder() )
    val cevapLay: LinearLayout by lazy( CevapLayFinder() )

    /**
     * Start colour of the next animation; its first value, 0, is transparent.
     */
    var lastBackColor : Int = 0

    init
    {
            LayoutInflater.from(context).inflate(R.layout.standart_sorucevap_birim, this, true)
    }

    private inner class RootLayFinder : () -> PercentFrameLayout
    {
        override fun invoke() = findViewById<View>(R.id.st_sc_rootLay) as PercentFrameLayout
    }

    private inner class SoruLayFinder : () -> LinearLayout
    {
        override fun invoke() = findViewById<View>(R.id.soruLay) as LinearLayout
    }

    private inner class CevapLayFinder : () -> LinearLayout
    {
        override fun invoke() = findViewById<View>(R.id.cevapLay) as LinearLayout
    }

    fun markCorrect() = animateBackTo("#43AC34")

    fun markWrong() = animateBackTo("#E52018")

    fun markEmpty()
        = animateBackTo("#00000000")

    /**
     * Once this runs, cevapLay is out of the tree, but later mark calls still recolour its
     * background.
     */
    fun removeCevapLay()
    {
        rootLay.removeView(cevapLay)
    }

    private fun animateBackTo(colorHex: String) = apply{

        val newColor = Color.parseColor(colorHex)

        val cevapBackColorAnimator = ValueAnimator.ofObject(ArgbEvaluator(), lastBackColor, newColor)

        cevapBackColorAnimator.duration = 400

        cevapBackColorAnimator.addUpdateListener { animator ->
            getCevapBack().setColor(animator.animatedValue as Int)
        }

        cevapBackColorAnimator.start()

        // This is recorded as soon as the animation starts, so a mark called mid-animation starts
        // from this target rather than the colour on screen.
        lastBackColor = newColor
    }

    /**
     * mutate keeps colour changes to this view's background from reaching other views that share
     * the drawable.
     */
    private fun getCevapBack() = cevapLay.background.mutate() as GradientDrawable

}
