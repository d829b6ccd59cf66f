/*
 * Board that shows each generated question number as a `NumberTextView` card and checks each
 * evaluated answer against `keepDigitPlace()` at the same index, within the 0.001 tolerance of
 * `isNearlyEqual`.
 */
package com.brasatix.kutumatik.presenter

import android.content.Context
import com.brasatix.kutumatik.generator.DigitQuestionGen
import com.brasatix.kutumatik.keypad.ExpressionViewBuilder
import com.brasatix.kutumatik.views.KutumatikLayout
import com.brasatix.kutumatik.views.NumberTextView
import com.brasatix.kutumatik.views.StandartSoruCevapLayout

class NumberBoard(
    override val context: Context,
    override val layout: KutumatikLayout,
    override val generator: DigitQuestionGen
) : Board<StandartSoruCevapLayout> {

    override val contentView: StandartSoruCevapLayout by lazy {
        StandartSoruCevapLayout(context)
    }

    override fun countCorrect(): Int {
        var correct = 0
        checkAnswers(
            { index, cevapString ->
                if ("" == cevapString) null
                else {
                    // `keepDigitPlace()` is called again for each non-empty answer, and its list
                    // must line up with `questions` by index.
                    val expected = generator.keepDigitPlace()[index]
                    isNearlyEqual(
                        expected.toDouble(),
                        ExpressionViewBuilder.evaluate(cevapString)
                    ).apply { if (this) correct++ }
                }
            }, Board.answerMarker
        )
        return correct
    }

    override fun buildCards() {
        // One card per question, placed in the answer units in list order with the keyboard bound.
        generator.questions.map {
            NumberTextView(context).apply { text = it.toString() }
        }.withIndex().forEach { (index, value) -> showQuestion(index, value, true) }
    }

}
