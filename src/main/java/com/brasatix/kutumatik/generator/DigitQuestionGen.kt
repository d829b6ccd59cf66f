package com.brasatix.kutumatik.generator

import core.util.math.random.RandomNumbers
import kotlin.math.pow

data class DigitQuestionGen(
    private val digitCount: Int = 5,
    private val digitPlace: Int = 100,
    var questions: List<Int> = mutableListOf(),
    override val questionCount: Int = 8,
    override var testColor: String = ColorPalette.defaultColor,
    override val questionText: String = "$digitPlace'${if (digitPlace == 10) "lar" else "ler"} basamağının basamak değerini bulunuz",
    override var isFree: Boolean = true,
    override var licenseCode: String = "",
    override val questionId: Int = 0
) : Question {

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

    fun buildNumbers(): List<Int> =
        RandomNumbers.randomList(
            10.0.pow(digitCount - 1).toInt(),
            10.0.pow(digitCount - 1 + 1).toInt(),
            questionCount
        )

    fun keepDigitPlace(defOrNew: List<Int> = questions): List<Int> =
        defOrNew.map { it / digitPlace % 10 * digitPlace }

    override fun toString(): String =
        "BasamakGen(basamakSayisi=$digitCount, kaclarBasamagi=$digitPlace, soruList=$questions, soruSayisi=$questionCount, testRengi=$testColor, soruText=$questionText, isUcretsiz=$isFree, lisansKodu=$licenseCode, id=$questionId)"
}
