/*
 * Generates random whole numbers with a fixed digit count for place-value questions, and derives
 * each number's value at the chosen place. The number list is filled on construction only when
 * none is passed in, and regenerate or generateQuestions replaces it. Call keepDigitPlace after
 * any regeneration, because its default argument reads the current list.
 */
package com.brasatix.kutumatik.generator

import base.common.core.util.Randomizer
import kotlin.math.pow

class DigitQuestionGen(
    private val numberOfDigits: Int = 5,
    private val step: Int = 100,
    var questions: List<Int> = mutableListOf(),
    override val questionCount: Int = 8,
    override var testColor: String = ColorPalette.defaultColor,
    override val questionText: String = "$step'${if (step == 10) "lar" else "ler"} basamağının basamak değerini bulunuz",
    showAnswerChoice: Boolean = true,
    override var licenseCode: String = "",
    override val id: Int = 0
) : Question {
    // The free flag comes under the name the class 4 bank passes it by.
    override var isFree = showAnswerChoice

    init {
        if (questions.isEmpty())
            generateQuestions()
    }

    override fun regenerate(): Question {
        generateQuestions()
        return this
    }

    fun generateQuestions(): DigitQuestionGen {
        this.questions = buildNumbers()
        return this
    }

    /**
     * The bounds are 10^(n-1) and 10^n, so with n = 5 they are 10000 and 100000.
     */
    fun buildNumbers(): List<Int> =
        Randomizer.randomList(
            10.0.pow(numberOfDigits - 1).toInt(),
            10.0.pow(numberOfDigits).toInt(),
            questionCount
        )

    /**
     * This isolates one place: 47382 with step 100 becomes 473, then 3, then 300.
     */
    fun keepDigitPlace(numbers: List<Int> = questions): List<Int> =
        numbers.map { it / step % 10 * step }

    override fun toString(): String =
        "BasamakGen(basamakSayisi=$numberOfDigits, kaclarBasamagi=$step, soruList=$questions, soruSayisi=$questionCount, testRengi=$testColor, soruText=$questionText, isUcretsiz=$isFree, lisansKodu=$licenseCode, id=$id)"
}
