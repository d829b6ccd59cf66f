/*
 * Renders shape-symbol questions from a ShapesGen and scores fraction answers. buildCards turns
 * each character of simgelerForKayit into a CharTextView coloured with renkler at the same index,
 * and hands it to showQuestion. countCorrect maps the character at each index to the ShapeFraction
 * whose id matches it. It then compares that entry's fractionValue with the value
 * RationalCalculator gives for the answer.
 */
package com.brasatix.kutumatik.presenter

import android.content.Context
import com.brasatix.kutumatik.generator.ShapeFraction
import com.brasatix.kutumatik.generator.ShapesGen
import com.brasatix.kutumatik.views.CharTextView
import com.brasatix.kutumatik.views.KutumatikLayout
import com.brasatix.kutumatik.views.StandartSoruCevapLayout
import com.brasatix.kutumatik.math.RationalCalculator

/**
 * Standart soru/cevap düzenini çizer.
 */
class StandardQuestionRenderer(
    override val context: Context,
    override val layout: KutumatikLayout,
    override val generator: ShapesGen
) : Board<StandartSoruCevapLayout> {

    override val contentView: StandartSoruCevapLayout by lazy {
        StandartSoruCevapLayout(context)
    }

    override fun buildCards() {
        // renkler needs at least as many entries as simgelerForKayit has characters, or the colour
        // lookup throws.
        generator.simgelerForKayit
            .map { ch -> ch.toString() }
            .mapIndexed { idx, symbol ->
                CharTextView(context).apply {
                    text = symbol
                    setTextColor(generator.renkler[idx])
                }
            }
            .forEachIndexed { idx, tv -> showQuestion(idx, tv, true) }
        // The symbol sequence is printed to standard output each time the cards are built.
        println(generator.simgelerForKayit)
    }


    override fun countCorrect(): Int {
        var counter = 0

        checkAnswers(
            isCorrect = { idx, cevap ->
                if (cevap == "") null
                else {
                    val symbol = generator.simgelerForKayit[idx].toString()
                    // The first enum constant whose id equals the symbol is taken. If none
                    // matches, the !! on the next line throws NullPointerException.
                    val fraction = ShapeFraction.values().firstOrNull { e -> e.id == symbol }
                    val expected = fraction!!.fractionValue
                    val match = isNearlyEqual(expected, RationalCalculator.evaluate(cevap))

                    // The counter is only bumped inside this check, so the returned total counts
                    // the answers that checkAnswers has already run through.
                    if (match) counter++
                    match
                }
            },
            mark = Board.answerMarker
        )

        return counter
    }
}
