/*
 * Generates number-sequence questions: each question is an arithmetic sequence of ritmikSayiAdedi
 * terms that steps by ritmikArtis from a random start, with some positions left blank. The start
 * values and the blank positions are the only stored state. buildSoruLists derives the full
 * sequences from them, and regenerate replaces both.
 */
package com.brasatix.kutumatik.generator

import base.common.core.util.Randomizer

data class RhythmGen(
    private var min: Int = 0,
    private val max: Int = 100,
    private val ritmikSayiAdedi: Int = 6,
    val isIleri: Boolean = true,
    override val questionCount: Int = 8,
    private val ritmikArtis: Int = Randomizer.randomInt(10),
    private val bosSoruSayisi: Int = Randomizer.randomInt(2),
    private val minBosSoru: Int = bosSoruSayisi,
    private var soruBaslangicList: List<Int> = mutableListOf(),
    private var bosSorular: List<List<Int>> = mutableListOf(),
    override var testColor: String = ColorPalette.defaultColor,
    override val questionText: String = "Boşluklara uygun sayıları yazınız",
    override var isFree: Boolean = true,
    override var licenseCode: String = "",
    override val id: Int = 0
) : Question {

    /**
     * Lists passed in non-empty, such as saved ones or ones carried over by copy, are kept, and
     * only empty ones are filled.
     */
    init {
        if (bosSorular.isEmpty()) bosSorular = createRandomBosSorular()
        if (soruBaslangicList.isEmpty()) soruBaslangicList = createBaslangicList()
    }

    // For each question, picks random positions in the sequence to leave blank
    fun createRandomBosSorular(): List<List<Int>> =
        List(questionCount) {
            val limit = Randomizer.randomBetween(minBosSoru, bosSoruSayisi)
            Randomizer.randomList(0, ritmikSayiAdedi - 1, limit)
        }

    /**
     * The upper bound leaves room for every step: with ritmikArtis 5 and 6 terms it is 100 - 30 =
     * 70, and a start of 70 gives 70, 75 … 95.
     */
    fun createBaslangicList(): List<Int> =
        Randomizer.randomList(min, max - ritmikArtis * ritmikSayiAdedi, questionCount)

    fun buildSoruLists(): List<List<Int>> = soruBaslangicList.map { baslangic ->
        (0 until ritmikSayiAdedi).map { baslangic + it * ritmikArtis }
    }

    override fun regenerate(): RhythmGen {
        bosSorular = createRandomBosSorular()
        soruBaslangicList = createBaslangicList()
        return this
    }

    fun reroll() = regenerate()
}
