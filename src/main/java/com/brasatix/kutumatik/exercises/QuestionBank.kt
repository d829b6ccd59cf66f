/*
 * Builds one fixed, ordered catalogue of question generators, each a Question subtype created with
 * its own difficulty settings and a numeric id. The generators are constructed in list order, and
 * then a single pass stamps every one with the same license code. Callers read only the finished
 * list, so every entry they see already carries that code. QuestionBank holds no other state.
 */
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
 * As a Kotlin object, QuestionBank builds its list once, on first access, and every caller then
 * shares the same instances. Because licenseCode is assigned on those shared objects, any later
 * change to an element's licenseCode is visible to every caller that reads the list.
 */
object QuestionBank {

    /**
     * The 54 entries carry ids 3000 through 3053 in list order, with no gaps or repeats. A new
     * entry appended with id 3054 keeps that run unbroken. Some entries have identical settings
     * and differ only by id: 3040 and 3042, 3041 and 3043, and 3044 and 3047. The ids keep them
     * distinct. For OperationGen, the number of range strings matches the number of letter
     * operands in the template. For example, "a,(b,c)" takes three strings and
     * "((a_b),(c_d)),(e_f)" takes six. onEach runs only after every constructor has finished and
     * returns the same list, so it overwrites any licenseCode set during construction.
     */
    val questions: List<Question> = listOf(
        // RhythmGen (6)
        RhythmGen(max = 1000, ritmikArtis = 1, isFree = true, id = 3000),
        RhythmGen(max = 1000, ritmikArtis = 1, bosSoruSayisi = 2, isFree = true, id = 3001),
        RhythmGen(max = 1000, ritmikArtis = 10, bosSoruSayisi = 1, isFree = false, id = 3002),
        RhythmGen(max = 1000, ritmikArtis = 10, bosSoruSayisi = 2, isFree = false, id = 3003),
        RhythmGen(max = 1000, ritmikArtis = 100, bosSoruSayisi = 1, isFree = true, id = 3004),
        RhythmGen(max = 1000, ritmikArtis = 100, bosSoruSayisi = 2, isFree = false, id = 3005),
        // DigitQuestionGen (3)
        DigitQuestionGen(3, 1, showAnswerChoice = true, id = 3006),
        DigitQuestionGen(3, 10, showAnswerChoice = false, id = 3007),
        DigitQuestionGen(3, 100, showAnswerChoice = false, id = 3008),
        // RoundingGenerator (3)
        RoundingGenerator(10, 94, step = 10, showAnswerChoice = true, id = 3009),
        RoundingGenerator(100, 949, step = 10, showAnswerChoice = false, id = 3010),
        RoundingGenerator(100, 949, step = 100, showAnswerChoice = false, id = 3011),
        OperationGen(
            "a,(b,c)", listOf("1_999", "1_999", "1_999"),
            questionModes = GeneratorViewFactory.createAnswerModes(OperationGen.DISTINCT_VALUES, OperationGen.SORT_ASCENDING),
            questionText = "Küçükten büyüğe sıralayınız",
            showAnswerChoice = true, id = 3012,
        ),
        RhythmGen(max = 100, ritmikArtis = 6, bosSoruSayisi = 2, min = 1, isFree = true, id = 3013),
        RhythmGen(max = 100, ritmikArtis = 7, bosSoruSayisi = 2, min = 1, isFree = true, id = 3014),
        RhythmGen(max = 100, ritmikArtis = 8, bosSoruSayisi = 2, min = 1, isFree = false, id = 3015),
        RhythmGen(max = 100, ritmikArtis = 9, bosSoruSayisi = 2, min = 1, isFree = false, id = 3016),
        // OperationGen (6)
        OperationGen(
            "((a,b),c),d", listOf("1_99", "1_99", "1_99", "1_99"),
            answerModes = OperationGen.ODD_NUMBER_CHOICE,
            questionText = "Hangi sayı TEK'tir",
            showAnswerChoice = true, id = 3017,
        ),
        OperationGen(
            "((a,b),c),d", listOf("1_99", "1_99", "1_99", "1_99"),
            answerModes = OperationGen.EVEN_NUMBER_CHOICE,
            questionText = "Hangi sayı ÇİFT'tir",
            showAnswerChoice = false, id = 3018,
        ),
        OperationGen("aAb", listOf("1_9", "1_9"), answerModes = OperationGen.STANDARD_OPERANDS, showAnswerChoice = true, id = 3019),
        OperationGen("aAb", listOf("10_100", "1_100"), answerModes = OperationGen.STANDARD_OPERANDS, showAnswerChoice = true, id = 3020),
        OperationGen("aAb", listOf("100_700", "1_300"), answerModes = OperationGen.STANDARD_OPERANDS, showAnswerChoice = false, id = 3021),
        OperationGen("[a+b]+c", listOf("0_100", "0_100", "0_100"), showAnswerChoice = true, id = 3022),
        // RoundingGenerator (4)
        RoundingGenerator(10, 94, 10, 94, step = 10, useMathOperation = true, showAnswerChoice = true, id = 3023),
        RoundingGenerator(100, 944, 100, 944, step = 10, useMathOperation = true, showAnswerChoice = true, id = 3024),
        RoundingGenerator(100, 944, 100, 944, step = 10, useMathOperation = true, showAnswerChoice = false, id = 3025),
        RoundingGenerator(100, 944, 100, 944, step = 100, useMathOperation = true, showAnswerChoice = false, id = 3026),
        // Operation/Figure (6)
        OperationGen("a+b", listOf("1_9", "1_9"), answerModes = OperationGen.SINGLE_DIGIT_RESULT, showAnswerChoice = true, id = 3027),
        OperationGen("a+b", listOf("1_9", "1_9"), answerModes = OperationGen.TWO_DIGIT_RESULT, showAnswerChoice = false, id = 3028),
        FigureUnknownGen("70+30+50", false, isFree = true, id = 3029),
        OperationGen("a-b", listOf("1_99", "1_9"), answerModes = OperationGen.STANDARD_OPERANDS, showAnswerChoice = true, id = 3030),
        OperationGen("a-b", listOf("1_99", "1_99"), answerModes = OperationGen.STANDARD_OPERANDS, showAnswerChoice = false, id = 3031),
        OperationGen("a-b", listOf("1_999", "1_999"), answerModes = OperationGen.STANDARD_OPERANDS, showAnswerChoice = false, id = 3032),
        // Rounding-with-op (4)
        OperationGen(
            "aEb", listOf("1_9", "1_9"),
            answerModes = GeneratorViewFactory.createAnswerModes(OperationGen.STANDARD_OPERANDS, OperationGen.SINGLE_DIGIT_RESULT),
            showAnswerChoice = true, id = 3033,
        ),
        OperationGen(
            "aEb", listOf("1_9", "1_9"),
            answerModes = GeneratorViewFactory.createAnswerModes(OperationGen.TWO_DIGIT_RESULT, OperationGen.STANDARD_OPERANDS),
            showAnswerChoice = false, id = 3034,
        ),
        RoundingGenerator(50, 99, 10, 49, step = 10, mathOperation = "E", useMathOperation = true, showAnswerChoice = true, id = 3035),
        RoundingGenerator(500, 999, 10, 499, step = 10, mathOperation = "E", useMathOperation = true, showAnswerChoice = false, id = 3036),
        // RepeatedSumGen
        RepeatedSumGen(isFree = true, id = 3037),
        // Product (6)
        OperationGen("aCb", listOf("10_99", "10_99"), answerModes = GeneratorViewFactory.createAnswerModes(OperationGen.STANDARD_OPERANDS), showAnswerChoice = true, id = 3038),
        OperationGen(
            "aCb", listOf("100_999", "2_9"),
            answerModes = GeneratorViewFactory.createAnswerModes(OperationGen.STANDARD_OPERANDS, OperationGen.BOUNDED_RESULT),
            showAnswerChoice = true, id = 3039,
        ),
        OperationGen("axb", listOf("1_99", "10"), answerModes = GeneratorViewFactory.createAnswerModes(OperationGen.STANDARD_OPERANDS), showAnswerChoice = false, id = 3040),
        OperationGen("axb", listOf("1_9", "100"), answerModes = GeneratorViewFactory.createAnswerModes(OperationGen.STANDARD_OPERANDS), showAnswerChoice = false, id = 3041),
        OperationGen("axb", listOf("1_99", "10"), answerModes = GeneratorViewFactory.createAnswerModes(OperationGen.STANDARD_OPERANDS), showAnswerChoice = false, id = 3042),
        OperationGen("axb", listOf("1_9", "100"), answerModes = GeneratorViewFactory.createAnswerModes(OperationGen.STANDARD_OPERANDS), showAnswerChoice = false, id = 3043),
        // Division (5)
        OperationGen(
            "a÷b", listOf("10_99", "2_9"),
            answerModes = GeneratorViewFactory.createAnswerModes(OperationGen.EXACT_DIVISION),
            questionText = "Sonuç nedir?",
            showAnswerChoice = true, id = 3044,
        ),
        OperationGen(
            "a÷b", listOf("10_99", "2_9"),
            questionModes = GeneratorViewFactory.createAnswerModes(OperationGen.REMAINDER_ANSWER),
            questionText = "Kalan nedir?",
            showAnswerChoice = true, id = 3045,
        ),
        OperationGen("a÷b", listOf("1_9", "1"), answerModes = GeneratorViewFactory.createAnswerModes(OperationGen.SINGLE_DIGIT_RESULT), showAnswerChoice = false, id = 3046),
        OperationGen(
            "a÷b", listOf("10_99", "2_9"),
            answerModes = GeneratorViewFactory.createAnswerModes(OperationGen.EXACT_DIVISION),
            questionText = "Sonuç nedir?",
            showAnswerChoice = true, id = 3047,
        ),
        DivisionQuestionGen(
            DivisionQuestionGen.DivisionPart.BOLUNEN,
            listOf(10, 10, 5),
            isFree = true, id = 3048,
        ),
        // Geometric (1)
        ShapesGen(
            simgelerForRandom = ShapeFraction.filterIds(listOf(1.0, 0.5, 0.25)),
            isFree = true, id = 3049,
        ),
        // Fraction (4)
        OperationGen(
            "a_b", listOf("2_15", "8_40"),
            answerModes = GeneratorViewFactory.createAnswerModes(OperationGen.DISTINCT_VALUES),
            questionModes = GeneratorViewFactory.createAnswerModes(OperationGen.UNIT_FRACTION),
            questionText = "Birim kesri bulunuz",
            showAnswerChoice = true, id = 3050,
        ),
        OperationGen(
            "((a_b),(c_d)),(e_f)",
            listOf("1_20", "5_20", "1_20", "5_20", "1_20", "5_20"),
            answerModes = GeneratorViewFactory.createAnswerModes(OperationGen.PROPER_FRACTION, OperationGen.DISTINCT_VALUES),
            questionModes = OperationGen.SMALLEST_VALUE,
            questionText = "Hangisi en küçük kesirdir",
            showAnswerChoice = true, id = 3051,
        ),
        OperationGen(
            "((a_b),(c_d)),(e_f)",
            listOf("1_20", "5_20", "1_20", "5_20", "1_20", "5_20"),
            answerModes = GeneratorViewFactory.createAnswerModes(OperationGen.PROPER_FRACTION, OperationGen.DISTINCT_VALUES),
            questionModes = OperationGen.LARGEST_VALUE,
            questionText = "Hangisi en büyük kesirdir",
            showAnswerChoice = false, id = 3052,
        ),
        OperationGen(
            "((a_b),(c_d)),(e_f)",
            listOf("1_20", "5_20", "1_20", "5_20", "1_20", "5_20"),
            answerModes = GeneratorViewFactory.createAnswerModes(OperationGen.PROPER_FRACTION, OperationGen.DISTINCT_VALUES),
            questionModes = GeneratorViewFactory.createAnswerModes(OperationGen.SORT_ASCENDING),
            questionText = "Kesirleri küçükten büyüğe sıralayınız",
            showAnswerChoice = false, id = 3053,
        ),
    ).onEach { it.licenseCode = "kutumatik_sinif3" }
}
