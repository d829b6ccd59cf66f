/*
 * Text view with the bold asset font and black, centred text that wraps click listeners so each
 * tap starts a 200 ms fade to 20% opacity before the listener runs.
 */
package com.brasatix.kutumatik.views

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.animation.AlphaAnimation
import androidx.appcompat.widget.AppCompatTextView
import com.brasatix.kutumatik.sinif3.R

open class ChalkboardTV(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs)
{
    init
    {
        // In layout preview the asset font is skipped, and the bold style is still applied to the
        // current typeface.
        if(!isInEditMode)
            typeface = Typeface.createFromAsset(context.assets, "fonts/ChalkboardSE.ttc")

        setTypeface(typeface, Typeface.BOLD)

        includeFontPadding = false

        setTextColor(Color.BLACK)

        gravity = Gravity.CENTER
    }

    /**
     * getDimension already returns pixels, so the unit is px to avoid scaling the size twice; the
     * view itself is returned for chaining.
     */
    fun applyDefaults() = apply {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.islem_font_size))
    }

    /**
     * A null listener is still wrapped, so the view stays clickable and a tap only plays the fade.
     */
    override fun setOnClickListener(l: View.OnClickListener?)
            = super.setOnClickListener(FadeClickListener(l))

    private class FadeClickListener(private val listener: View.OnClickListener?) : View.OnClickListener
    {
        override fun onClick(v: View)
        {
            v.startAnimation(AlphaAnimation(1f, .2f).apply { duration = 200 })

            listener?.onClick(v)
        }
    }
}
