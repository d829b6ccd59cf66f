/*
 * Renders repeated-sum text questions from a RepeatedSumGen and scores the answers. Each string in
 * yanyanaTekrarToplam becomes a left-aligned ChalkboardTV, which is passed to showQuestion by its
 * index. countCorrect compares the value of each non-empty answer with sonuclar at the same index.
 * When isAnswerWithX is set, it first requires an "x" and turns it into multiplication.
 */
package com.brasatix.kutumatik.presenter

import android.content.Context
import android.view.Gravity
import com.brasatix.kutumatik.generator.RepeatedSumGen
import com.brasatix.kutumatik.math.RationalCalculator
import com.brasatix.kutumatik.views.ChalkboardTV
import com.brasatix.kutumatik.views.KutumatikLayout
import com.brasatix.kutumatik.views.StandartSoruCevapLayout

/**
 * Metin (ör. eşit grup toplama) düzenini çizer.
 */
class TextQuestionRenderer(
    override val context: Context,
    override val layout: KutumatikLayout,
    override val generator: RepeatedSumGen
) : Board<StandartSoruCevapLayout> {

    override val contentView: StandartSoruCevapLayout by lazy {
        StandartSoruCevapLayout(context)
    }

    override fun buildCards() {
        // The card count follows yanyanaTekrarToplam, and sonuclar is indexed with the same
        // indices during scoring.
        generator.yanyanaTekrarToplam
            .map { card ->
                ChalkboardTV(context).apply {
                    applyDefaults()
                    text = card
                    gravity = Gravity.LEFT
                }
            }
            .forEachIndexed { idx, view -> showQuestion(idx, view, true) }
    }

    override fun countCorrect(): Int {
        var counter = 0

        checkAnswers(
            isCorrect = { idx, cevap ->
                if (cevap == "") null
                else {
                    val expected = generator.sonuclar[idx]
                    // bu modda cevap "x" ile çarpma olarak yazılmış olmalı
                    val match = if (generator.isAnswerWithX) {
                        // Every "x" becomes "*" before evaluation, so "3x4" is read as 3*4 and
                        // matches an expected 12. An answer such as "12" fails here because it has
                        // no "x".
                        cevap.contains("x") && isNearlyEqual(expected.toDouble(), RationalCalculator
                            .evaluate(cevap.replace("x", "*")))
                    } else {
                        // In this mode the answer is evaluated as typed, and any "x" is left
                        // unconverted.
                        isNearlyEqual(expected.toDouble(), RationalCalculator.evaluate(cevap))
                    }

                    // Only matching answers raise the total that countCorrect returns.
                    if (match) counter++
                    match
                }
            },
            mark = Board.answerMarker
        )

        return counter
    }
}
