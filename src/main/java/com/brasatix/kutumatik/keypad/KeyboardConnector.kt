/*
 * Attaches click listeners that open a keypad popup over or under an answer field and write the
 * keypad's result back. Each click builds a new PopupWindow around a KeypadPopupView. The popup is
 * given one lambda that reads the current value and one that stores the response.
 */
package com.brasatix.kutumatik.keypad

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.PopupWindow
import com.brasatix.kutumatik.views.KeypadPopupView
import com.brasatix.kutumatik.views.StandartSoruCevapBirimLay
import com.brasatix.kutumatik.views.RitmikGenTV

// Opens the keypad popup when an answer field is clicked and writes the entered value back into it.
object KeyboardConnector {
    fun bindAnswerUnit(unit: StandartSoruCevapBirimLay, context: Context, mode: Int) {
        unit.cevapLay.apply {
            // The raw answer string is kept in the tag, starting empty, because the field shows
            // built views rather than text.
            tag = ""
            setOnClickListener {
                PopupWindow(
                    KeypadPopupView(
                        context, { unit.cevapLay.tag.toString() },
                        { response ->
                            unit.cevapLay.tag = response
                            // Old views are removed so that each response replaces the rendered
                            // answer instead of adding to it.
                            unit.cevapLay.removeAllViews()
                            unit.cevapLay.addView(ExpressionViewBuilder.buildLayout(context, response))
                        }
                    ).layout,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    // A background drawable is set together with outside-touchable so that a touch
                    // outside the popup can dismiss it.
                    isOutsideTouchable = true
                    setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    // In modes 3 and 7 the popup is centred on the question layout and shifted
                    // down by that layout's height. Otherwise it drops down below the answer
                    // field.
                    if (mode == 3 || mode == 7)
                        showAtLocation(unit.soruLay, Gravity.CENTER, 0, unit.soruLay.height)
                    else showAsDropDown(unit.cevapLay)
                }
            }
        }
    }

    fun bindRitmikView(textView: RitmikGenTV, context: Context, mode: Int) {
        textView.setOnClickListener {
            PopupWindow(
                KeypadPopupView(
                    context, { textView.text.toString() },
                    { response -> textView.text = response }
                ).layout,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                isOutsideTouchable = true
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                if (mode == 3 || mode == 7) showAtLocation(textView, Gravity.CENTER, 0, 0)
                else showAsDropDown(textView)
            }
        }
    }
}
