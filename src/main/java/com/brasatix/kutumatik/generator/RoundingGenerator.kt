/*
 * Makes rounding questions whose answers are values rounded to the nearest multiple of step. Each
 * question takes one number from questions1. When isPair is set, it also takes a number from
 * questions2, and the two are combined through operation after both are rounded. regenerate
 * samples both lists, puts the larger value of each pair first, and samples again until getValues
 * has no repeated answer. init calls regenerate only when questions1 is empty. getValues reads
 * both lists by index, so each must hold at least questionCount elements.
 */
package com.brasatix.kutumatik.generator

import base.common.core.util.Randomizer
import com.brasatix.kutumatik.math.RationalCalculator

/**
 * Rounding / nearest estimation question generator.
 */
class RoundingGenerator(
    minFixedNumber: Int = 0,
    maxFixedNumber: Int = 99,
    minAnyNumber: Int = 0,
    maxAnyNumber: Int = 99,
    override val questionCount: Int = 8,
    private val step: Int = 10,
    mathOperation: String = "+",
    useMathOperation: Boolean = false,
    var questions1: List<Int> = mutableListOf(),
    var questions2: List<Int> = mutableListOf(),
    override var testColor: String = ColorPalette.defaultColor,
    override val questionText: String = "${step}'a yuvarlayınız",
    showAnswerChoice: Boolean = true,
    override var licenseCode: String = "",
    override val id: Int = 0
) : Question {
    // The constructor takes its arguments under the names the class 4 bank passes them by.
    val min1 = minFixedNumber
    val max1 = maxFixedNumber
    val min2 = minAnyNumber
    val max2 = maxAnyNumber
    val operation = mathOperation
    val isPair = useMathOperation
    override var isFree = showAnswerChoice

    init {
        if (questions1.isEmpty()) regenerate()
    }

    // Puts the larger value of each pair first.
    private fun orderPairs() {
        // Both lists are read up to questionCount, so each must have at least that many entries.
        val low = (0 until questionCount).map { minOf(questions1[it], questions2[it]) }
        val high = (0 until questionCount).map { maxOf(questions1[it], questions2[it]) }
        questions1 = high
        questions2 = low
    }

    fun sample(min: Int, max: Int): List<Int> =
        Randomizer.randomList(min, max, questionCount)

    private fun roundToStep(value: Int): Int {
        val quotient = value / step
        // Halves round up. With step 10, 45 gives quotient 4 and remainder 5, which meets 10 / 2,
        // so the result is 50. For 44 the remainder 4 falls short, so the result is 40.
        val round = if (value % step >= step / 2) 1 else 0
        return (quotient + round) * step
    }

    fun getValues(): List<Int> {
        val base = questions1.mapIndexed { i, q1 ->
            if (isPair) {
                val roundedQ1 = roundToStep(q1)
                val roundedQ2 = roundToStep(questions2[i])
                // Both operands are rounded before the expression is built. With step 10 and
                // operation "+", the pair 47 and 23 becomes 50 + 20, which evaluates to 70. The
                // result goes through toInt and is then rounded once more below.
                val expr = "$roundedQ1 ${OperationGen.formatOperator(operation)} $roundedQ2"
                RationalCalculator.evaluate(expr).toInt()
            } else {
                q1
            }
        }
        // The final rounding covers both modes. It keeps every answer on a multiple of step even
        // when the combined value from the expression is not one.
        return base.map { roundToStep(it) }
    }

    fun generate(): Question {
        regenerate()
        return this
    }

    override fun regenerate(): RoundingGenerator {
        questions1 = sample(min1, max1)
        questions2 = sample(min2, max2)
        orderPairs()
        // groupBy collects equal answers, and any group of two or more sends the loop back to draw
        // fresh lists for both sides. For example, answers 50, 70, 50 force another round.
        while (getValues().groupBy { it }.any { (_, group) -> group.size > 1 }) {
            questions1 = sample(min1, max1)
            questions2 = sample(min2, max2)
            orderPairs()
        }
        return this
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoundingGenerator) return false
        return min1 == other.min1 && max1 == other.max1 && min2 == other.min2 && max2 == other.max2 &&
                questionCount == other.questionCount && step == other.step &&
                operation == other.operation && isPair == other.isPair &&
                questions1 == other.questions1 && questions2 == other.questions2 &&
                testColor == other.testColor && questionText == other.questionText &&
                isFree == other.isFree && licenseCode == other.licenseCode && id == other.id
    }

    override fun hashCode(): Int {
        var result = min1
        result = 31 * result + max1
        result = 31 * result + min2
        result = 31 * result + max2
        result = 31 * result + questionCount
        result = 31 * result + step
        result = 31 * result + operation.hashCode()
        result = 31 * result + (if (isPair) 1 else 0)
        result = 31 * result + questions1.hashCode()
        result = 31 * result + questions2.hashCode()
        result = 31 * result + testColor.hashCode()
        result = 31 * result + questionText.hashCode()
        result = 31 * result + (if (isFree) 1 else 0)
        result = 31 * result + licenseCode.hashCode()
        result = 31 * result + id
        return result
    }

    override fun toString(): String = "OnlukYuzlukYakinGen(min1=$min1, max1=$max1, min2=$min2, max2=$max2, " +
            "soruSayisi=$questionCount, kaclik=$step, araIslem=$operation, isIkili=$isPair, " +
            "sorular1=$questions1, sorular2=$questions2, " +
            "testRengi=$testColor, soruText=$questionText, isUcretsiz=$isFree, " +
            "lisansKodu=$licenseCode, id=$id)"
}
