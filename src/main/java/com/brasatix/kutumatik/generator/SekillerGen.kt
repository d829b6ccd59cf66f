package com.brasatix.kutumatik.generator

import base.common.core.util.Randomizer

data class SekillerGen(
    override val soruSayisi: Int = 8,
    private val simgelerForRandom: String = ShapeFraction.values().joinToString(""){it.id},
    var simgelerForKayit: String = "",
    var renkler: List<Int> = mutableListOf(),
    override var testRengi: String = ColorPalette.defaultColor,
    override val soruText: String = "Simgelere eş gelen oranı yazınız",
    override var isUcretsiz: Boolean = true,
    override var lisansKodu: String = "",
    override val id: Int = 0
): Question {

    init {
        // A passed-in simgelerForKayit is kept, so a restored question keeps its shapes; only an
        // empty one triggers new picks.
        if (simgelerForKayit.isEmpty()) regenerate()
    }

    fun regenerate(): SekillerGen {
        // Each id is one character, so joining the picks gives one character per question.
        simgelerForKayit = Randomizer
            .pickRandom(simgelerForRandom.map { it.toString() }, soruSayisi)
            .joinToString("")
        renkler = List(soruSayisi) { Randomizer.randomColor() }
        return this
    }

    override fun reroll() = regenerate()
}
