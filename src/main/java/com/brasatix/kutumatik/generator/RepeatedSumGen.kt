/*
 * Makes questions that turn a repeated addition into a multiplication, where each row pairs a
 * value with a repeat count. The expanded sum and the product are both computed from the same rows
 * each time they are read, so they always reflect the current sayi_yanyanaLar.
 */
package com.brasatix.kutumatik.generator

import base.common.core.util.Randomizer

data class RepeatedSumGen(
    private var minSayi: Int = 1,
    private var maxSayi: Int = 20,
    private var maxYanyana: Int = 6,
    private var sayi_yanyanaLar: List<List<Int>> = listOf(),
    override var questionCount: Int = 8,
    private var cevapXlimi: Boolean = true,
    override var testColor: String = ColorPalette.defaultColor,
    override var questionText: String = "Tekrarlı toplamı, çarpım ile gösteriniz",
    override var isFree: Boolean = true,
    override var licenseCode: String = "",
    override val id: Int = 0
) : Question {

    val yanyanaTekrarToplam: List<String>
        get() = sayi_yanyanaLar.map { pair -> (0 until pair[1]).map { _ -> pair.first() }.joinToString("+ ") }

    val sonuclar: List<Int>
        get() = sayi_yanyanaLar.map { it[0] * it[1] }

    val isAnswerWithX: Boolean
        get() = cevapXlimi

    override fun regenerate(): Question {
        this.generate()
        return this
    }

    fun generate(): RepeatedSumGen {
        // Draws one random value per question, bounded by minSayi and maxSayi.
        val sayilar = Randomizer.randomList(this.minSayi, this.maxSayi, this.questionCount)
        // The repeat count comes from Randomizer.randomBetween with 2 as its lower bound. Only the
        // value is drawn from minSayi..maxSayi.
        this.sayi_yanyanaLar = sayilar.map { listOf(it, Randomizer.randomBetween(2, this.maxYanyana)) }
        return this
    }

    init {
        // Runs after all constructor properties are set, and rows that are passed in are kept.
        if (this.sayi_yanyanaLar.isEmpty()) {
            this.generate()
        }
    }

    override fun toString(): String =
        "TekrarliToplamGen(minSayi=$minSayi, maxSayi=$maxSayi, maxYanyana=$maxYanyana, sayi_yanyanaLar=$sayi_yanyanaLar" +
                ", soruSayisi=$questionCount, cevapXlimi=$cevapXlimi, testRengi=$testColor, soruText=$questionText" +
                ", isUcretsiz=$isFree, lisansKodu=$licenseCode, id=$id)"
}
