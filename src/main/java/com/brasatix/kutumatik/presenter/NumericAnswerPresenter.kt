package com.brasatix.kutumatik.presenter

import android.content.Context
import com.brasatix.kutumatik.generator.OperationGen
import com.brasatix.kutumatik.keypad.ExpressionViewBuilder
import com.brasatix.kutumatik.view.OperationView
import com.brasatix.kutumatik.views.KutumatikLayout
import com.brasatix.kutumatik.views.StandartSoruCevapLayout

/**
 * Presents operations whose answers are typed as numbers and checked against the generator's
 * answer for each card index.
 */
class NumericAnswerPresenter(override val context: Context, override val layout: KutumatikLayout, override val generator: OperationGen) : Board<StandartSoruCevapLayout> {
    override val contentView: StandartSoruCevapLayout by lazy { StandartSoruCevapLayout(context) }

    override fun countCorrect(): Int {
        var sayac = 0
        // An empty answer yields null, so blank boxes are neither counted nor marked wrong; only
        // true results increase the count.
        checkAnswers({ index, cevapString ->
            if ("" == cevapString) null else {
                // The expected value is the generator's answer at the same index as the answer box,
                // so card order must match generator order.
                val sonuc = isNearlyEqual(generator.answers()[index].toDouble(), parseAnswer(cevapString))
                if (sonuc) ++sayac
                sonuc
            }
        }, Board.answerMarker)
        return sayac
    }

    override fun buildCards() {
        val operations = generator.createOperations()
        val operationViews = operations.map { OperationView(context, it) }
        operationViews.forEachIndexed { index, operationView -> showQuestion(index, operationView.view, true) }
    }

    // Multi-part answers are entered as ';'-separated parts and combined by the generator
    private fun parseAnswer(cevapString: String): Double {
        val pattern = generator.expressionPattern
        // Fraction patterns take ';'-separated parts; anything else is parsed as a single number.
        return if (pattern.contains(OperationGen.LIST_SEPARATOR) || pattern.contains(OperationGen.DECIMAL_LIST_SEPARATOR)) {
            // If any part fails to parse, Double.MIN_VALUE is returned instead of throwing, so the
            // answer is simply judged against that value.
            var sonuc = Double.MIN_VALUE
            try {
                sonuc = OperationGen.combineParts(cevapString.split(";").map { ExpressionViewBuilder.evaluate(it) })
            } catch (e: Exception) {
                //do nothing
            }
            sonuc
        } else {
            ExpressionViewBuilder.evaluate(cevapString)
        }
    }
}
