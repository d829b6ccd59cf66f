/*
 * Shows either single numbers or two-number operations from a rounding generator and checks typed
 * answers against its values by index, so the question at index i is scored against
 * getValues()[i].
 */
package com.brasatix.kutumatik.presenter

import android.content.Context
import android.view.View
import com.brasatix.kutumatik.generator.OperationGen
import com.brasatix.kutumatik.generator.RoundingGenerator
import com.brasatix.kutumatik.keypad.ExpressionViewBuilder
import com.brasatix.kutumatik.view.OperationView
import com.brasatix.kutumatik.views.KutumatikLayout
import com.brasatix.kutumatik.views.NumberTextView
import com.brasatix.kutumatik.views.StandartSoruCevapLayout

class PlainNumberPresenter(override val context: Context, override val layout: KutumatikLayout, override val generator: RoundingGenerator) : Board<StandartSoruCevapLayout> {
    override val contentView: StandartSoruCevapLayout by lazy { StandartSoruCevapLayout(context) }

    override fun countCorrect(): Int {
        var sayac = 0
        checkAnswers({ index, cevapString ->
            if ("" == cevapString) {
                null
            } else {
                val sonuc = isNearlyEqual(generator.getValues()[index].toDouble(), ExpressionViewBuilder.evaluate(cevapString))
                if (sonuc) ++sayac
                sonuc
            }
        }, Board.answerMarker)
        return sayac
    }

    override fun buildCards() {
        val count = generator.questionCount
        val questionViews = ArrayList<View>()
        for (i in 0 until count) {
            // Pair mode puts the operation between the placeholders a and b, so operation "+" with
            // 12 and 30 gives "a+b" with ["12", "30"]. Both questions1 and questions2 need at
            // least questionCount entries.
            if (generator.isPair) {
                val pattern = "a" + generator.operation + "b"
                val numberStrings = listOf(generator.questions1[i].toString(), generator.questions2[i].toString())
                questionViews.add(OperationView(context, OperationGen(pattern, numberStrings).buildOperation()).view)
            } else {
                val numberView = NumberTextView(context)
                numberView.text = generator.questions1[i].toString()
                questionViews.add(numberView)
            }
        }
        questionViews.forEachIndexed { index, questionView -> showQuestion(index, questionView, true) }
    }

}
