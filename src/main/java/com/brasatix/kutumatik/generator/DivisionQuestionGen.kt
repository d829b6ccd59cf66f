/*
 * Builds rows of division facts from a random divisor, quotient and remainder, and exposes the
 * column being asked for as the answers. Rows are made in init only when none are passed in, and
 * regenerate replaces them. The answers are recomputed from the current rows on each read, so they
 * always match the latest rows.
 */
package com.brasatix.kutumatik.generator

import base.common.core.util.Randomizer

data class DivisionQuestionGen(
    val baseQuestion: DivisionPart,
    private val ranges: List<Int> = listOf(10, 10, 5),
    var rows: List<List<Int>> = listOf(),
    override val questionCount: Int = 8,
    override var testColor: String = ColorPalette.defaultColor,
    override val questionText: String = "${baseQuestion.label} bulunuz",
    override var isFree: Boolean = true,
    override var licenseCode: String = "",
    override val id: Int = 0
) : Question {

    init {
        if (rows.isEmpty())
            generateRows()
    }

    override fun regenerate(): Question {
        generateRows()
        return this
    }

    fun generateRows(): DivisionQuestionGen {
        this.rows = buildRows()
        return this
    }

    // Each row is [divisor, quotient, remainder, dividend]
    fun buildRows(): List<List<Int>> {
        return (0 until questionCount).map {
            // The remainder is drawn first so that the divisor's range can start just above it.
            val d1 = Randomizer.randomBetween(0, ranges[2])
            val d0 = Randomizer.randomBetween(d1 + 1, ranges[1])
            val d2 = Randomizer.randomBetween(0, ranges[0])

            // The dividend is the quotient times the divisor plus the remainder: divisor 7,
            // quotient 4 and remainder 3 give the row [7, 4, 3, 31].
            listOf(d0, d2, d1, d2 * d0 + d1)
        }
    }

    /**
     * Each enum case selects the column index that matches the row layout described above.
     */
    val answers: List<Int>
        get() =
            when (baseQuestion) {
                DivisionPart.KALAN   -> rows.map { it[2] }
                DivisionPart.BOLEN   -> rows.map { it[0] }
                DivisionPart.BOLUM   -> rows.map { it[1] }
                DivisionPart.BOLUNEN -> rows.map { it[3] }
            }

    override fun toString(): String =
        "BbbkGen(sorulacak=$baseQuestion, blnBlmKlnAralik=$ranges, soruListBlnBlmKlnBlnn=$rows, soruSayisi=$questionCount, testRengi=$testColor, soruText=$questionText, isUcretsiz=$isFree, lisansKodu=$licenseCode, id=$id)"

    enum class DivisionPart(val label: String) {
        BOLUNEN("Bölüneni"),
        BOLEN("Böleni"),
        BOLUM("Bölümü"),
        KALAN("Kalanı")
        ;
    }
}
