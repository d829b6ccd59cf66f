/*
 * Centred text view that uses a fractions font from assets, sized from a dimension resource, and
 * fades on each tap before calling its click listener.
 */
package com.brasatix.kutumatik.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.animation.AlphaAnimation
import androidx.appcompat.widget.AppCompatTextView
import com.brasatix.kutumatik.sinif3.R

open class CharTextView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs)
{
    init
    {
        // Layout preview keeps the default typeface.
        if(!isInEditMode)
            typeface = Typeface.createFromAsset(context.assets, "fonts/KGFractions.ttf")

        setTypeface(typeface)

        // getDimension returns pixels, so the unit is px and the size is not scaled a second time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.kgfractions_font_size))

        gravity = Gravity.CENTER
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
