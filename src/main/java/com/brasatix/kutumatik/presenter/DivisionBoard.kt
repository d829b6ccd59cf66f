/*
 * Board for division questions built from `generator.rows`. The four values of each row fill the
 * four `ChalkboardTV` fields of an inflated card. The field selected by `baseQuestion` is then
 * blanked, and the cards go into the answer units in row order with the keyboard bound.
 * `countCorrect` evaluates each typed answer and compares it with `generator.answers` at the same
 * index.
 */
package com.brasatix.kutumatik.presenter

import android.content.Context
import android.view.LayoutInflater
import com.brasatix.kutumatik.generator.DivisionQuestionGen
import com.brasatix.kutumatik.keypad.ExpressionViewBuilder
import com.brasatix.kutumatik.sinif3.R
import com.brasatix.kutumatik.views.ChalkboardTV
import com.brasatix.kutumatik.views.KutumatikLayout
import com.brasatix.kutumatik.views.StandartSoruCevapLayout

class DivisionBoard(
    override val context: Context,
    override val layout: KutumatikLayout,
    override val generator: DivisionQuestionGen
) : Board<StandartSoruCevapLayout> {

    /**
     * Lazy single instance, so `resetBoard` refills the same layout instead of creating a new one.
     */
    override val contentView: StandartSoruCevapLayout by lazy {
        StandartSoruCevapLayout(context)
    }

    /**
     * The closure counts matches in `correct`; empty answers return null and are not counted,
     * while evaluation errors are turned into wrong answers by `checkAnswers`.
     */
    override fun countCorrect(): Int {
        var correct = 0
        checkAnswers(
            { index, cevapString ->
                if ("" == cevapString) null
                else {
                    // Relies on `answers` having the same order as `rows`, since the index comes
                    // from the card position.
                    val expected = generator.answers[index]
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
        generator
            .rows
            .map {
                LayoutInflater
                    .from(context)
                    .inflate(R.layout.ilkokul_bolme, null)
                    .apply {
                        // Row positions map fixed: 0 to `bolen`, 1 to `bolum`, 2 to `kalan`, 3 to
                        // `bolunen`; e.g. a row [4, 3, 1, 13] shows 4 in `bolen` and 13 in
                        // `bolunen`.
                        findViewById<ChalkboardTV>(R.id.bolen).apply { text = it[0].toString() }
                        findViewById<ChalkboardTV>(R.id.bolum).apply { text = it[1].toString() }
                        findViewById<ChalkboardTV>(R.id.kalan).apply { text = it[2].toString() }
                        findViewById<ChalkboardTV>(R.id.bolunen).apply { text = it[3].toString() }
                    }
            }
            .map {
                it.apply {
                    val bolen = findViewById<ChalkboardTV>(R.id.bolen)
                    val bolum = findViewById<ChalkboardTV>(R.id.bolum)
                    val kalan = findViewById<ChalkboardTV>(R.id.kalan)
                    val bolunen = findViewById<ChalkboardTV>(R.id.bolunen)
                    // blank out the part of the division the user has to find
                    when (generator.baseQuestion) {
                        DivisionQuestionGen.DivisionPart.BOLEN -> bolen.text = ""
                        DivisionQuestionGen.DivisionPart.BOLUM -> bolum.text = ""
                        DivisionQuestionGen.DivisionPart.KALAN -> kalan.text = ""
                        DivisionQuestionGen.DivisionPart.BOLUNEN -> bolunen.text = ""
                    }
                }
            }
            .withIndex()
            .forEach { (index, value) -> showQuestion(index, value, true) }
    }
}
