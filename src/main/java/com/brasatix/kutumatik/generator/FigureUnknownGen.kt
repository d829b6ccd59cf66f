/*
 * Builds find-the-missing-number questions from an operation template such as "20+10". Each
 * question is a row of random operands, and one operand per row is hidden as the answer. The
 * operators and the hidden positions come from islemText when the object is built. results joins
 * each row back into an expression and evaluates it.
 */
package com.brasatix.kutumatik.generator

import base.common.core.util.Randomizer
import com.brasatix.kutumatik.math.RationalCalculator

data class FigureUnknownGen(
    private var islemText: String,
    var isAltAlta: Boolean = true,
    var soruList: List<List<Int>> = listOf(),
    override var questionCount: Int = 8,
    override var testColor: String = ColorPalette.defaultColor,
    override var questionText: String = "Bilinmeyeni bulunuz",
    override var isFree: Boolean = true,
    override var licenseCode: String = "",
    override val id: Int = 0
) : Question {

    /**
     * Removing the digits leaves only the operator characters, so "20+10x5" gives "+x" and an
     * operatorCount of 2.
     */
    val operators = islemText.replace(Regex("[0-9]"), "")
    val operatorCount = operators.length
    // For each question, the index of the operand whose value is the answer
    val hiddenOperands = List(questionCount) { Randomizer.randomBetween(0, operatorCount) }

    /**
     * This runs after the fields above it are set, so islemText and questionCount are ready. Rows
     * that are passed in are kept and not regenerated.
     */
    init {
        if (this.soruList.isEmpty()) {
            generate()
        }
    }

    /**
     * Each number in the template sets the upper bound for its operand, so "20+10" yields rows
     * like [7, 3], one row per question.
     */
    fun parseOperands(): List<List<Int>> {
        return List(questionCount) {
            islemText.split(Regex("[+x/:]")).map { it.toInt() }.map { Randomizer.randomBetween(1, it) }
        }
    }

    val answers: List<Int>
        get() = soruList.mapIndexed { i, row -> row[hiddenOperands[i]] }


    val results: List<Double>
        get() = soruList.map {
            // The last operand, at index operatorCount, gets no trailing operator, so [7, 3] with
            // "+" becomes "7+3".
            it.mapIndexed { i, value ->
                if (i == operatorCount)
                    "$value"
                else
                    "$value${operators[i]}"
            }.joinToString(separator = "")
        }.map { RationalCalculator.evaluate(it) }

    fun generate(): FigureUnknownGen {
        this.soruList = parseOperands()
        return this
    }

    /**
     * hiddenOperands is a val and is not redrawn here, so the same positions stay hidden.
     */
    override fun regenerate(): Question {
        this.generate()
        return this
    }

    override fun toString(): String =
        "SekilliBilinmeyenGen(islemText=$islemText, isAltalta=$isAltAlta, soruList=$soruList, soruSayisi=$questionCount" +
                ", testRengi=$testColor, soruText=$questionText, isUcretsiz=$isFree, lisansKodu=$licenseCode, id=$id)"
}
