/*
 * Sets up a circular text view for a row of equal-width cells: a fixed text size and typeface,
 * then, once attached, it shares its LinearLayout parent's width by weight.
 */
package com.brasatix.kutumatik.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout

class RitmikGenTV @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    CircleTextView(context, attrs) {

    init {
        // Size is 13 times density in pixels, so 26px at density 2, and the user's font scale is
        // ignored.
        context.resources.apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, 13*displayMetrics.density) }
        setTypeface(typeface,Typeface.NORMAL)
        setIncludeFontPadding(true)
        // Deferred with post so that a parent has assigned layout params, and the cast requires
        // that parent to be a LinearLayout.
        post {
            (layoutParams as LinearLayout.LayoutParams).apply {
                this.leftMargin = 2
                width = 0
                weight = 1F
                // Reassigns the view's own params so the new width and weight take effect;
                // setPadding below also acts on the view.
                layoutParams = layoutParams
                setPadding(2,2,2,2)
            }
        }
    }

}
