/*
 * Shared behavior for a screen of question and answer cards. Each implementation supplies the
 * generator, the content view, `buildCards` and `countCorrect`. `initBoard` builds the cards,
 * replaces the layout's views with the content view, and tints the layout with the generator's
 * colour. `showQuestion` puts a question view into the answer unit at an index, clearing any
 * earlier answer. `checkAnswers` reads each unit's answer from its `cevapLay` tag and marks the
 * unit. `updateAltText` keeps the best score seen for each generator id. `showQuestion` and
 * `checkAnswers` cast `contentView` to `StandartSoruCevapLayout`, so a board with any other view
 * type fails there.
 */
package com.brasatix.kutumatik.presenter

import android.content.Context
import android.graphics.Color
import android.view.View
import com.brasatix.kutumatik.exercises.GeneratorViewFactory
import com.brasatix.kutumatik.generator.Question
import com.brasatix.kutumatik.keypad.KeyboardConnector
import com.brasatix.kutumatik.keypad.PrefKey
import com.brasatix.kutumatik.views.KutumatikLayout
import com.brasatix.kutumatik.views.StandartSoruCevapBirimLay
import com.brasatix.kutumatik.views.StandartSoruCevapLayout

interface Board<V : View> {

    fun countCorrect(): Int
    fun buildCards()
    
    val context: Context
    val layout: KutumatikLayout
    val generator: Question
    val contentView: V
    

    companion object {
        // null leaves the answer unmarked, true marks it correct, false marks it wrong
        val answerMarker: (unit: StandartSoruCevapBirimLay, dogruMu: Boolean?) -> Unit =
            { unit, dogruMu ->
                when (dogruMu) {
                    null -> unit.markEmpty()
                    true -> unit.markCorrect()
                    else -> unit.markWrong()
                }
            }
    }

    /**
     * `buildCards` fills the content view before it is attached, so the cards are already in place
     * when `soruRootLay` shows it.
     */
    fun initBoard() {
        buildCards()
        with(layout) {
            clearViews()
            soruRootLay.addView(contentView)
            kutuRootLay.setBackgroundColor(Color.parseColor(generator.testColor))
        }
    }

    /**
     * Reuses the existing content view and layout and only refills the cards; no views are cleared
     * or re-added.
     */
    fun resetBoard() {
        generator.regenerate()
        buildCards()
    }

    fun showQuestion(index: Int, questionView: View, bindKeyboard: Boolean) {
        with(this.contentView as StandartSoruCevapLayout) {
            for (circleTV in circleTextViews) {
                circleTV.setBack(Color.parseColor(generator.testColor))
            }
            (standartSoruCevapBirimLays[index]).apply {
                soruLay.removeAllViews()
                soruLay.addView(questionView)
                cevapLay.removeAllViews()
                // An empty tag marks the unit as unanswered; the `countCorrect` implementations
                // turn `""` into null, so the unit stays unmarked.
                cevapLay.tag = ""
                markEmpty()
                // attach the answer unit to the on-screen keyboard
                if (bindKeyboard)
                    KeyboardConnector.bindAnswerUnit(this, context, index)
            }
        }
    }

    // Evaluates every answer unit; a failing evaluation counts as a wrong answer
    fun checkAnswers(
        isCorrect: (index: Int, cevapString: String) -> Boolean?,
        mark: (unit: StandartSoruCevapBirimLay, dogruMu: Boolean?) -> Unit
    ) {
        with(contentView as StandartSoruCevapLayout) {
            // `associate` keys by unit, so each unit gets exactly one result; an exception from
            // `isCorrect` (for example, an expression that cannot be evaluated) becomes false, so
            // the unit is marked wrong.
            standartSoruCevapBirimLays.withIndex()
                .associate {
                    val cevapString = it.value.cevapLay.tag.toString()
                    it.value to
                            try {
                                isCorrect(
                                    it.index,
                                    cevapString
                                )

                            } catch (e: Exception) {
                                false
                            }
                }
                .forEach {
                    mark(it.key, it.value)
                }
        }
    }

    /**
     * True when the absolute difference is under 0.001, e.g. 5.0 and 5.0005 match but 5.0 and 5.01
     * do not.
     */
    fun isNearlyEqual(a: Double, b: Double): Boolean =
        Math.max(a, b) - Math.min(a, b) < 0.001

    fun updateAltText(value: Int) {
        // Saves the larger of the stored value (0 when none is stored) and `value`, e.g. stored 7
        // with value 5 keeps 7.
        PrefKey.GENN.putInt(
                context,
                Math.max(
                        PrefKey.GENN.getInt(
                                context,
                                0,
                                generator.id.toString(),
                                context.contentResolver
                        ),
                        value
                ),
                generator.id.toString(),
                context.contentResolver
        )
        // `!!` throws if no factory item uses this exact generator.
        layout.altTextView.text = GeneratorViewFactory.items.firstOrNull { it.generator == generator }!!
                .buildCompactLabel(context)
    }
}
