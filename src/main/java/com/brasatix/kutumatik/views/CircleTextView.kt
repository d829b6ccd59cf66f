/*
 * Square text view with white bold text on a circle drawable whose fill can be set or dimmed at
 * runtime. backColor holds the full colour, and dimBack redraws the fill at a low alpha without
 * changing backColor, so setBack(backColor) brings it back.
 */
package com.brasatix.kutumatik.views

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import com.brasatix.kutumatik.generator.ColorPalette
import com.brasatix.kutumatik.sinif3.R

open class CircleTextView(context: Context, attrs: AttributeSet?) : TextView(context, attrs)
{
    /**
     * Colour that dimBack starts from; init sets it to the palette default, and setBack does not
     * change it.
     */
    var backColor: Int

    init
    {
        gravity = Gravity.CENTER

        setTextColor(Color.WHITE)

        if(!isInEditMode)
            typeface = Typeface.createFromAsset(context.assets, "fonts/ChalkboardSE.ttc")

        setTypeface(typeface, Typeface.BOLD)

        includeFontPadding = false

        // 12 times the display density in px, which equals 12 dp.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, this.context.resources.displayMetrics.density * 12)

        setBackgroundResource(R.drawable.circle_background)

        setBack(Color.parseColor(ColorPalette.defaultColor))

        backColor = Color.parseColor(ColorPalette.defaultColor)
    }

    fun dimBack()
    {
        // For example, a backColor of 0xFF3366CC gives "#333366CC", the same RGB at alpha 0x33.
        setBack(Color.parseColor( backColor.withAlpha("33") ))
    }

    /**
     * mutate keeps the colour change from reaching other views that share the same drawable
     * resource.
     */
    fun setBack(c: Int)
    {
        (background.mutate() as GradientDrawable).setColor(c)
    }

    /**
     * Both size setters set width and height together, so the view stays square.
     */
    override fun setHeight(pixels: Int)
    {
        super.setHeight(pixels)
        super.setWidth(pixels)
    }

    override fun setWidth(pixels: Int)
    {
        super.setWidth(pixels)
        super.setHeight(pixels)
    }

    // Builds "#AARRGGBB" from this colour's RGB part and the given alpha hex
    fun Int.withAlpha(alpha: String): String
    {
        val solid = this and 0xFFFFFF

        return "#$alpha" + String.format( "%06X", solid )
    }
}
