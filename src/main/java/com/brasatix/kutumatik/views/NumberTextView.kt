/*
 * Chalkboard text view whose text size is set to 24 sp.
 */
package com.brasatix.kutumatik.views

import android.content.Context
import android.util.AttributeSet

class NumberTextView(context: Context, attrs: AttributeSet? = null) : ChalkboardTV(context, attrs)
{
    init
    {
        textSize = 24f // sp
    }
}
