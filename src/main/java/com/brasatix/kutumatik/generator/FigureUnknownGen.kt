package com.brasatix.kutumatik.generator

import lib.common.util.math.Calculator
import lib.common.util.math.RandomNumbers

data class FigureUnknownGen(
    private var islemText: String,
    var isAltAlta: Boolean = true,
    var soruList: List<List<Int>> = listOf(),
    override var soruSayisi: Int = 8,
    override var testRengi: String = ColorPalette.DEFAULT,
    override var soruText: String = "Bilinmeyeni bulunuz",
    override var isUcretsiz: Boolean = true,
    override var lisansKodu: String = "",
    override val id: Int = 0
) : Question {

    /**
     * Removing the digits leaves one operator character per gap between operands. For example,
     * "12+5x3" becomes "+x", so there are two operators and three operands.
     */
    val operators = islemText.replace(Regex("[0-9]"), "")
    val operatorCount = operators.length
    // For each question, the index of the operand whose value is the answer
    val operatorNumbers = List(soruSayisi) { RandomNumbers.upTo(operatorCount) }

    /**
     * This runs after the fields above it are set, so islemText and soruSayisi are ready. Rows
     * that are passed in are kept and not regenerated.
     */
    init {
        if (this.soruList.isEmpty()) {
            generate()
        }
    }

    /**
     * Each call draws fresh operand values, so calling it twice gives different questions. Each
     * row holds one value per operand, in the order they appear in islemText.
     */
    fun parseOperands(): List<List<Int>> {
        return List<List<Int>>(soruSayisi) { _ ->
            islemText.split(Regex("[+x/:]")).map { it.toInt() }.map { RandomNumbers.forOperand(it) }
        }
    }

    val answers: List<Int>
        get() = soruList.mapIndexed { i, row -> row[operatorNumbers[i]] }


    val rowTexts: List<Double>
        get() = soruList.map {
            // This rebuilds the expression from a row. The last operand (i == operatorCount) has
            // no operator after it. For example, the row [7, 4] with "+" gives "7+4".
            it.mapIndexed { i, it2 ->
                if (i == operatorCount)
                    "${it2}"
                else
                    "${it2}${operators[i]}"
            }.joinToString(separator = "")
        }.map { Calculator.evaluate(it) }

    fun generate(): FigureUnknownGen {
        this.soruList = parseOperands()
        return this
    }

    override fun regenerate(): Question {
        this.generate()
        return this
    }

    override fun toString(): String =
        "SekilliBilinmeyenGen(islemText=$islemText, isAltalta=$isAltAlta, soruList=$soruList, soruSayisi=$soruSayisi" +
                ", testRengi=$testRengi, soruText=$soruText, isUcretsiz=$isUcretsiz, lisansKodu=$lisansKodu, id=$id)"
}
