/*
 * Generates symbol questions by picking questionCount one-character shape ids from a pool and a
 * random color for each question. simgelerForKayit and renkler hold the result, one character and
 * one color per question.
 */
package com.brasatix.kutumatik.generator

import base.common.core.util.Randomizer

data class ShapesGen(
    override val questionCount: Int = 8,
    private val simgelerForRandom: String = ShapeFraction.values().joinToString(""){it.id},
    var simgelerForKayit: String = "",
    var renkler: List<Int> = mutableListOf(),
    override var testColor: String = ColorPalette.defaultColor,
    override val questionText: String = "Simgelere eş gelen oranı yazınız",
    override var isFree: Boolean = true,
    override var licenseCode: String = "",
    override val id: Int = 0
): Question {

    init {
        // A non-empty saved symbol string is kept, so only instances without saved symbols draw
        // new ones.
        if (simgelerForKayit.isEmpty()) regenerate()
    }

    override fun regenerate(): ShapesGen {
        simgelerForKayit = Randomizer
            .pickRandom(simgelerForRandom.map { it.toString() }, questionCount)
            .joinToString("")
        renkler = List(questionCount) { Randomizer.randomColor() }
        return this
    }

    fun reroll() = regenerate()
}
