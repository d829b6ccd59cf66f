/*
 * Button that uses a bold font loaded from assets and wraps every click listener so that each tap
 * starts a 200 ms fade to 20% opacity and then calls the given listener.
 */
package com.brasatix.kutumatik.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.animation.AlphaAnimation
import androidx.appcompat.widget.AppCompatButton

open class ChalkboardButton(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs)
{
    init
    {
        // In layout preview the asset font is skipped, and the next line just bolds the current
        // typeface.
        if(!isInEditMode)
            typeface = Typeface.createFromAsset(context.assets, "fonts/ChalkboardSE.ttc")

        setTypeface(typeface, Typeface.BOLD)

        includeFontPadding = false

        // Setting a no-op listener through the override makes the button fade on tap even if no
        // listener is set later.
        setOnClickListener(NoOpClickListener)
    }

    override fun setOnClickListener(l: View.OnClickListener?)
        = super.setOnClickListener(FadeClickListener(l))

    private object NoOpClickListener : View.OnClickListener
    {
        override fun onClick(v: View?) {}
    }

    private class FadeClickListener(private val listener: View.OnClickListener?) : View.OnClickListener
    {
        override fun onClick(v: View)
        {
            v.startAnimation(AlphaAnimation(1f, .2f).apply { duration = 200 })

            listener?.onClick(v)
        }
    }
}
