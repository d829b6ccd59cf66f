/*
 * Turns a typed answer into a row of chalkboard views and checks keypad input for it. buildLayout
 * splits the answer at separators and hands multi-character tokens to viewForToken, which picks
 * plain text, a mixed-number layout or a fraction layout by the symbols present. In this notation
 * T joins a whole part to a fraction.
 */
package com.brasatix.kutumatik.keypad

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import com.brasatix.kutumatik.generator.OperationGen
import com.brasatix.kutumatik.generator.OperationGen.Operation
import com.brasatix.kutumatik.sinif3.R
import com.brasatix.kutumatik.view.OperationView
import com.brasatix.kutumatik.views.ChalkboardTV
import com.brasatix.kutumatik.math.RationalCalculator
import org.apmem.tools.layouts.FlowLayout

// Builds chalkboard views for typed answers: plain numbers and decimals as text,
// fractions and mixed numbers as operation views.
object ExpressionViewBuilder {
    // Separator characters; the token pattern splits around them while keeping them.
    private val separators = "x;"
    val separatorPattern = Regex("[$separators]")
    /**
     * The zero-width split falls before and after each separator, so "3x1/2" yields "3", "x",
     * "1/2".
     */
    private val tokenPattern =
        Regex("((?<=[$separators])|(?=[$separators]))")

    fun buildLayout(context: Context, answer: String): View =
        tokenPattern.split(answer).map { token ->
            if (token.length == 1) ChalkboardTV(context).apply {
                text = token
                applyDefaults()
            } else try {
                viewForToken(token, context)
            } catch (e: Exception) {
                ChalkboardTV(context).apply {
                    text = token
                    setTextColor(Color.RED)
                }
            }
        }.let { items ->
            FlowLayout(context).apply {
                orientation = FlowLayout.HORIZONTAL
                gravity = Gravity.CENTER
                items.forEach { addView(it) }
            }
        }

    private fun viewForToken(s: String, context: Context): View = when {
        (!s.contains(".") && !s.contains("T") && !s.contains("/")) || s.contains(".") ->
            ChalkboardTV(context).apply {
                text = s
                setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.islem_font_size))
            }
        s.contains("T") -> {
            // "2T3/4" gives 2, 3, 4, and missing parts are padded with "0", so "2T" becomes 2, 0,
            // 0.
            var l = s.split("[/T]".toRegex()).filter { it.isNotEmpty() }
            if (l.size == 1) l = l + "0" + "0" else if (l.size == 2) l += "0"
            val op = OperationGen("aT(b_c)", l).buildOperation()
            val r = op.sag as Operation
            // Without a slash the padded denominator is blanked, so "2T3" shows no 0 under the 3.
            if (!s.contains("/")) r.sag = " "
            if (!s.contains("T")) r.sol = " "
            OperationView(context, op).view
        }
        s.contains("/") -> {
            val l = s.split("/").filter { it.isNotEmpty() }.let { if (it.size == 1) it + "0" else it }
            val op = OperationGen("a_b", l).buildOperation()
            // "3/" is padded to 3 and 0, and because it ends in the slash that 0 denominator is
            // blanked.
            if (!s.last().toString().matches("[0-9]+".toRegex())) op.sag = " "
            OperationView(context, op).view
        }
        else -> View(context)
    }

    fun evaluate(answer: String): Double {
        // Commas become decimal points and T becomes "+", so "2T3/4" is evaluated as 2+3/4.
        return RationalCalculator.evaluate(answer.replace(",", ".").replace("T", "+"))
    }

    /**
     * Digits are always accepted. A symbol is refused when it would come first, when it mixes "."
     * with "T" or "/", when it puts "T" after "/", when it repeats a symbol already in the part,
     * or when it would stand next to another symbol. So "2T" then "/" is refused, while "2T3" then
     * "/" is allowed.
     */
    fun isValidInput(partText: String, newChar: String): Boolean =
        newChar.matches("[0-9]+".toRegex()) || !(
                (partText.length == 0 && !(newChar.matches("[0-9]+".toRegex())))
                        || (
                        (partText + newChar).contains(".") && (partText + newChar).contains("[T/]".toRegex())
                                ||
                                (partText.contains("/") && newChar.contains("T")) ||
                                partText.contains(newChar) ||
                                (partText + newChar).matches(".*[\\./T]{2,}.*".toRegex())
                        )
                )
}
