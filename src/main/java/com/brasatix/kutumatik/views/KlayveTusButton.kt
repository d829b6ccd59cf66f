/*
 * Keypad key with the bold asset font, a fixed 70 px text size and its own background; each tap
 * fades the key before its listener runs, and the key makes itself square once it has a width.
 */
package com.brasatix.kutumatik.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.AlphaAnimation
import androidx.appcompat.widget.AppCompatButton
import com.brasatix.kutumatik.sinif3.R

open class KlayveTusButton(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs)
{
    init
    {
        if(!isInEditMode)
            typeface = Typeface.createFromAsset(context.assets, "fonts/ChalkboardSE.ttc")

        setTypeface(typeface, Typeface.BOLD)

        includeFontPadding = false

        // The no-op goes through the override, so keys fade on tap even before KeypadPopupView
        // sets their listeners.
        setOnClickListener(NoOpClickListener)

        // Posted so it runs once the view has a width, and copying that width to height makes the
        // key square.
        post { height = width }

        setTextSize(TypedValue.COMPLEX_UNIT_PX, 70f)

        setBackgroundResource(R.drawable.klavye_background)
    }

    override fun setOnClickListener(l: OnClickListener?)
            = super.setOnClickListener(FadeClickListener(l))

    private object NoOpClickListener : View.OnClickListener
    {
        override fun onClick(v: View?) {}
    }

    private class FadeClickListener(private val listener: OnClickListener?) : OnClickListener
    {
        override fun onClick(v: View)
        {
            v.startAnimation(AlphaAnimation(1f, .2f).apply { duration = 200 })

            listener?.onClick(v)
        }
    }
}
