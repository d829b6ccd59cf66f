/*
 * Inflates the keypad layout and wires every key so that a tap reads the current input through
 * stringGetter and passes the new input to keyListener. The back key drops the last character. Any
 * other key is appended only when ExpressionViewBuilder accepts its text after the last
 * separator-delimited segment of the input. The input is never stored here.
 */
package com.brasatix.kutumatik.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.brasatix.kutumatik.keypad.ExpressionViewBuilder
import com.brasatix.kutumatik.sinif3.R

class KeypadPopupView(context: Context,
                      stringGetter: () -> String,
                      keyListener: (String) -> Unit)
{
    /**
     * Inflated with no parent, so the caller adds layout to its own container.
     */
    val layout: LinearLayout = LayoutInflater.from(context).inflate(R.layout.klavye, null) as LinearLayout

    init
    {
        collectButtons().forEach { it.setOnClickListener( KeyClickListener(it, stringGetter, keyListener) ) }
    }

    private class KeyClickListener(private val button: KlayveTusButton,
                                   private val stringGetter: () -> String,
                                   private val keyListener: (String) -> Unit) : View.OnClickListener
    {
        override fun onClick(v: View?)
        {
            if(button.text.toString() == "<-")
            {
                // Empty input stays empty, because dropLast(1) on "" returns "".
                keyListener(stringGetter().dropLast(1))
            }
            else // other keys are appended only if the last part of the input accepts them
            {
                if( ExpressionViewBuilder.run {
                        isValidInput(separatorPattern.split(stringGetter(), 0).last(), button.text.toString())
                    })
                {
                    keyListener(stringGetter() + button.text.toString())
                }
            }
        }
    }

    /**
     * Reads the first two children of layout as rows and every child of each row as a
     * KlayveTusButton; any other view type there makes the cast throw.
     */
    private fun collectButtons(): MutableList<KlayveTusButton>
    {
        val buttons: MutableList<KlayveTusButton> = mutableListOf()

        val rows: MutableList<LinearLayout> = mutableListOf<LinearLayout>().also{
            (0..1).forEach { i -> it.add(layout.getChildAt(i) as LinearLayout) }
        }

        rows.forEach { row ->
            (0 until row.childCount).forEach { i ->
                buttons.add(row.getChildAt(i) as KlayveTusButton)
            }
        }

        return buttons
    }
}
