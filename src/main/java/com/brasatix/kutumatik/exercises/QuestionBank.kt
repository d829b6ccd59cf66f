package com.brasatix.kutumatik.exercises

import com.brasatix.kutumatik.generator.DigitQuestionGen
import com.brasatix.kutumatik.generator.DivisionQuestionGen
import com.brasatix.kutumatik.generator.FigureUnknownGen
import com.brasatix.kutumatik.generator.OperationGen
import com.brasatix.kutumatik.generator.Question
import com.brasatix.kutumatik.generator.RepeatedSumGen
import com.brasatix.kutumatik.generator.RhythmGen
import com.brasatix.kutumatik.generator.RoundingGenerator
import com.brasatix.kutumatik.generator.ShapeFraction
import com.brasatix.kutumatik.generator.ShapesGen

/**
 * Holds the fixed list of question generators for one set, each tagged with the same category
 * string when the object is first initialised.
 */
object QuestionBank {

    /**
     * Each entry carries an explicit id from 3000 upward with no gaps, so inserting or removing an
     * entry means renumbering by hand. The list order is the order the generators are stored in,
     * not their id order alone.
     */
    val questions: List<Question> = listOf(
        // RhythmGen (6)
        RhythmGen(max = 1000, step = 1, answerExact = true, id = 3000),
        RhythmGen(max = 1000, step = 1, direction = 2, answerExact = true, id = 3001),
        RhythmGen(max = 1000, step = 10, direction = 1, answerExact = false, id = 3002),
        RhythmGen(max = 1000, step = 10, direction = 2, answerExact = false, id = 3003),
        RhythmGen(max = 1000, step = 100, direction = 1, answerExact = true, id = 3004),
        RhythmGen(max = 1000, step = 100, direction = 2, answerExact = false, id = 3005),
        // DigitQuestionGen (3)
        DigitQuestionGen(3, 1, answerExact = true, id = 3006),
        DigitQuestionGen(3, 10, answerExact = false, id = 3007),
        DigitQuestionGen(3, 100, answerExact = false, id = 3008),
        // RoundingGenerator (3)
        RoundingGenerator(10, 94, roundTo = 10, answerExact = true, id = 3009),
        RoundingGenerator(100, 949, roundTo = 10, answerExact = false, id = 3010),
        RoundingGenerator(100, 949, roundTo = 100, answerExact = false, id = 3011),
        OperationGen(
            "a,(b,c)", listOf("1_999", "1_999", "1_999"),
            answerRules = listOf(OperationGen.DISTINCT_VALUES, OperationGen.SORT_ASCENDING),
            answerPrompt = "Küçükten büyüğe sıralayınız",
            answerExact = true, id = 3012,
        ),
        RhythmGen(max = 100, step = 6, direction = 2, start = 1, answerExact = true, id = 3013),
        RhythmGen(max = 100, step = 7, direction = 2, start = 1, answerExact = true, id = 3014),
        RhythmGen(max = 100, step = 8, direction = 2, start = 1, answerExact = false, id = 3015),
        RhythmGen(max = 100, step = 9, direction = 2, start = 1, answerExact = false, id = 3016),
        // OperationGen (6)
        OperationGen(
            "((a,b),c),d", listOf("1_99", "1_99", "1_99", "1_99"),
            operandRules = OperationGen.ODD_NUMBER_CHOICE,
            answerPrompt = "Hangi sayı TEK'tir",
            answerExact = true, id = 3017,
        ),
        OperationGen(
            "((a,b),c),d", listOf("1_99", "1_99", "1_99", "1_99"),
            operandRules = OperationGen.EVEN_NUMBER_CHOICE,
            answerPrompt = "Hangi sayı ÇİFT'tir",
            answerExact = false, id = 3018,
        ),
        OperationGen("aAb", listOf("1_9", "1_9"), operandRules = OperationGen.STANDARD_OPERANDS, answerExact = true, id = 3019),
        OperationGen("aAb", listOf("10_100", "1_100"), operandRules = OperationGen.STANDARD_OPERANDS, answerExact = true, id = 3020),
        OperationGen("aAb", listOf("100_700", "1_300"), operandRules = OperationGen.STANDARD_OPERANDS, answerExact = false, id = 3021),
        OperationGen("[a+b]+c", listOf("0_100", "0_100", "0_100"), answerExact = true, id = 3022),
        // RoundingGenerator (4)
        RoundingGenerator(10, 94, 10, 94, roundTo = 10, twoOperands = true, answerExact = true, id = 3023),
        RoundingGenerator(100, 944, 100, 944, roundTo = 10, twoOperands = true, answerExact = true, id = 3024),
        RoundingGenerator(100, 944, 100, 944, roundTo = 10, twoOperands = true, answerExact = false, id = 3025),
        RoundingGenerator(100, 944, 100, 944, roundTo = 100, twoOperands = true, answerExact = false, id = 3026),
        // Operation/Figure (6)
        OperationGen("a+b", listOf("1_9", "1_9"), operandRules = OperationGen.SINGLE_DIGIT_RESULT, answerExact = true, id = 3027),
        OperationGen("a+b", listOf("1_9", "1_9"), operandRules = OperationGen.TWO_DIGIT_RESULT, answerExact = false, id = 3028),
        FigureUnknownGen("70+30+50", false, answerExact = true, id = 3029),
        OperationGen("a-b", listOf("1_99", "1_9"), operandRules = OperationGen.STANDARD_OPERANDS, answerExact = true, id = 3030),
        OperationGen("a-b", listOf("1_99", "1_99"), operandRules = OperationGen.STANDARD_OPERANDS, answerExact = false, id = 3031),
        OperationGen("a-b", listOf("1_999", "1_999"), operandRules = OperationGen.STANDARD_OPERANDS, answerExact = false, id = 3032),
        // Rounding-with-op (4)
        OperationGen(
            "aEb", listOf("1_9", "1_9"),
            operandRules = listOf(OperationGen.STANDARD_OPERANDS, OperationGen.SINGLE_DIGIT_RESULT),
            answerExact = true, id = 3033,
        ),
        OperationGen(
            "aEb", listOf("1_9", "1_9"),
            operandRules = listOf(OperationGen.TWO_DIGIT_RESULT, OperationGen.STANDARD_OPERANDS),
            answerExact = false, id = 3034,
        ),
        RoundingGenerator(50, 99, 10, 49, roundTo = 10, op = "E", twoOperands = true, answerExact = true, id = 3035),
        RoundingGenerator(500, 999, 10, 499, roundTo = 10, op = "E", twoOperands = true, answerExact = false, id = 3036),
        // RepeatedSumGen
        RepeatedSumGen(answerExact = true, id = 3037),
        // Product (6)
        OperationGen("aCb", listOf("10_99", "10_99"), operandRules = listOf(OperationGen.STANDARD_OPERANDS), answerExact = true, id = 3038),
        OperationGen(
            "aCb", listOf("100_999", "2_9"),
            operandRules = listOf(OperationGen.STANDARD_OPERANDS, OperationGen.BOUNDED_RESULT),
            answerExact = true, id = 3039,
        ),
        OperationGen("axb", listOf("1_99", "10"), operandRules = listOf(OperationGen.STANDARD_OPERANDS), answerExact = false, id = 3040),
        OperationGen("axb", listOf("1_9", "100"), operandRules = listOf(OperationGen.STANDARD_OPERANDS), answerExact = false, id = 3041),
        OperationGen("axb", listOf("1_99", "10"), operandRules = listOf(OperationGen.STANDARD_OPERANDS), answerExact = false, id = 3042),
        OperationGen("axb", listOf("1_9", "100"), operandRules = listOf(OperationGen.STANDARD_OPERANDS), answerExact = false, id = 3043),
        // Division (5)
        OperationGen(
            "a÷b", listOf("10_99", "2_9"),
            operandRules = listOf(OperationGen.EXACT_DIVISION),
            answerPrompt = "Sonuç nedir?",
            answerExact = true, id = 3044,
        ),
        OperationGen(
            "a÷b", listOf("10_99", "2_9"),
            answerRules = listOf(OperationGen.REMAINDER_ANSWER),
            answerPrompt = "Kalan nedir?",
            answerExact = true, id = 3045,
        ),
        OperationGen("a÷b", listOf("1_9", "1"), operandRules = listOf(OperationGen.SINGLE_DIGIT_RESULT), answerExact = false, id = 3046),
        OperationGen(
            "a÷b", listOf("10_99", "2_9"),
            operandRules = listOf(OperationGen.EXACT_DIVISION),
            answerPrompt = "Sonuç nedir?",
            answerExact = true, id = 3047,
        ),
        DivisionQuestionGen(
            DivisionQuestionGen.DivisionPart.BOLUNEN,
            listOf(10, 10, 5),
            answerExact = true, id = 3048,
        ),
        // Geometric (1)
        ShapesGen(
            fractionIds = ShapeFraction.create(listOf(1.0, 0.5, 0.25)),
            answerExact = true, id = 3049,
        ),
        // Fraction (4)
        OperationGen(
            "a_b", listOf("2_15", "8_40"),
            operandRules = listOf(OperationGen.DISTINCT_VALUES),
            answerRules = listOf(OperationGen.UNIT_FRACTION),
            answerPrompt = "Birim kesri bulunuz",
            answerExact = true, id = 3050,
        ),
        OperationGen(
            "((a_b),(c_d)),(e_f)",
            listOf("1_20", "5_20", "1_20", "5_20", "1_20", "5_20"),
            operandRules = listOf(OperationGen.PROPER_FRACTION, OperationGen.DISTINCT_FRACTIONS),
            answerRules = OperationGen.SMALLEST_FRACTION,
            answerPrompt = "Hangisi en küçük kesirdir",
            answerExact = true, id = 3051,
        ),
        OperationGen(
            "((a_b),(c_d)),(e_f)",
            listOf("1_20", "5_20", "1_20", "5_20", "1_20", "5_20"),
            operandRules = listOf(OperationGen.PROPER_FRACTION, OperationGen.DISTINCT_FRACTIONS),
            answerRules = OperationGen.LARGEST_FRACTION,
            answerPrompt = "Hangisi en büyük kesirdir",
            answerExact = false, id = 3052,
        ),
        OperationGen(
            "((a_b),(c_d)),(e_f)",
            listOf("1_20", "5_20", "1_20", "5_20", "1_20", "5_20"),
            operandRules = listOf(OperationGen.PROPER_FRACTION, OperationGen.DISTINCT_FRACTIONS),
            answerRules = listOf(OperationGen.SORT_FRACTIONS_ASCENDING),
            answerPrompt = "Kesirleri küçükten büyüğe sıralayınız",
            answerExact = false, id = 3053,
        ),
    ).onEach { it.applyCategory("kutumatik_sinif3") }
}
