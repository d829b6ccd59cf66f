/*
 * Holds the second class's fixed catalogue of question generators and then tags every one of them
 * with a single license code. Each generator is set up entirely by its constructor arguments.
 * GeneratorViewFactory fetches this list through a supplier only when BuildConfig.siniflar
 * contains 2. It wraps each entry with class number 2 and its 1-based position, then chooses a
 * presenter from the generator's runtime type. Where an entry joins several answer modes,
 * createAnswerModes turns them into one comma-separated string. With a single mode, as in 2037 and
 * 2038, the name passes through unchanged, because joinToString places commas only between items.
 */
package com.brasatix.kutumatik.exercises

import com.brasatix.kutumatik.generator.FigureUnknownGen
import com.brasatix.kutumatik.generator.MultiIconGenerator
import com.brasatix.kutumatik.generator.OperationGen
import com.brasatix.kutumatik.generator.Question
import com.brasatix.kutumatik.generator.RepeatedSumGen
import com.brasatix.kutumatik.generator.RhythmGen
import com.brasatix.kutumatik.generator.RoundingGenerator
import com.brasatix.kutumatik.generator.ShapeFraction
import com.brasatix.kutumatik.generator.ShapesGen

/**
 * As a Kotlin object, the list and its license tagging are built once, when something first reads
 * this object. Position in the list matters: GeneratorViewFactory numbers items by index + 1 and
 * colours them by their overall index. So 2000 shows as 1 and 2039 as 40, and moving an entry
 * changes both its number and its colour. Entries 2033 to 2036 change only step, from 2 to 5.
 * Entry 2039 passes the fractions 1, 0.5 and 0.25 to ShapeFraction.filterIds.
 */
object ClassTwoQuestions {
    /**
     * The ids run 2000 to 2039 in list order. Value ranges are written as "min_max" strings, or as
     * a single number when an operand is fixed, as with "1" and "0" for the aCb entries. Several
     * answerModes values are built with GeneratorViewFactory.createAnswerModes, and that call runs during this
     * list's initialisation. GeneratorViewFactory in turn reads this list lazily through its
     * supplier lambda, so the two objects can reference each other without a startup loop. Entries
     * 2011 and 2012 share the same settings and differ only by id, so they show as two separate
     * items.
     */
    val questions: List<Question> = listOf(
        RhythmGen(min = 1, max = 50, ritmikArtis = 2, bosSoruSayisi = 1, isFree = true, id = 2000),
        RhythmGen(min = 1, max = 50, ritmikArtis = 2, bosSoruSayisi = 2, isFree = true, id = 2001),
        RhythmGen(min = 50, max = 100, ritmikArtis = 2, bosSoruSayisi = 1, isFree = true, id = 2002),
        RhythmGen(min = 50, max = 100, ritmikArtis = 2, bosSoruSayisi = 2, isFree = false, id = 2003),
        RhythmGen(min = 1, max = 50, ritmikArtis = 5, bosSoruSayisi = 1, isFree = true, id = 2004),
        RhythmGen(min = 1, max = 50, ritmikArtis = 5, bosSoruSayisi = 2, isFree = false, id = 2005),
        RhythmGen(min = 50, max = 100, ritmikArtis = 5, bosSoruSayisi = 1, isFree = true, id = 2006),
        RhythmGen(min = 50, max = 100, ritmikArtis = 5, bosSoruSayisi = 2, isFree = false, id = 2007),
        RhythmGen(min = 1, max = 100, ritmikArtis = 10, bosSoruSayisi = 1, isFree = true, id = 2008),
        RhythmGen(min = 1, max = 100, ritmikArtis = 10, bosSoruSayisi = 2, isFree = false, id = 2009),
        RhythmGen(min = 1, max = 30, ritmikArtis = 3, bosSoruSayisi = 1, isFree = true, id = 2010),
        RhythmGen(min = 1, max = 30, ritmikArtis = 3, bosSoruSayisi = 2, isFree = false, id = 2011),
        RhythmGen(min = 1, max = 30, ritmikArtis = 3, bosSoruSayisi = 2, isFree = false, id = 2012),
        RhythmGen(min = 1, max = 30, isIleri = false, ritmikArtis = 3, bosSoruSayisi = 2, isFree = true, id = 2013),
        RhythmGen(min = 1, max = 40, isIleri = false, ritmikArtis = 4, bosSoruSayisi = 2, isFree = false, id = 2014),
        OperationGen(format = "((a,b),c),d", ranges = listOf("1_100", "1_100", "1_100", "1_100"),
            answerModes = OperationGen.DISTINCT_VALUES, questionModes = OperationGen.LARGEST_VALUE,
            questionText = "En büyük olanı hangisidir",
            showAnswerChoice = true,
            id = 2015
        ),
        OperationGen(format = "((a,b),c),d", ranges = listOf("1_100", "1_100", "1_100", "1_100"),
            answerModes = OperationGen.DISTINCT_VALUES, questionModes = OperationGen.SMALLEST_VALUE,
            questionText = "En küçük olanı hangisidir",
            showAnswerChoice = false,
            id = 2016
        ),
        RoundingGenerator(step = 10, showAnswerChoice = true, id = 2017),
        OperationGen(format = "aAb", ranges = listOf("1_50", "1_5"),
            showAnswerChoice = true, id = 2018),
        OperationGen(format = "aAb", ranges = listOf("1_50", "1_50"),
            answerModes = OperationGen.WHOLE_RESULT, showAnswerChoice = false, id = 2019),
        FigureUnknownGen("70+30", isAltAlta = false, isFree = true, id = 2020),
        OperationGen(format = "aAb", ranges = listOf("1_10", "1_10"),
            answerModes = GeneratorViewFactory.createAnswerModes(OperationGen.RESULT_AT_MOST_100, OperationGen.TENS_OPERANDS),
            showAnswerChoice = true,
            id = 2021
        ),
        OperationGen(format = "a+b", ranges = listOf("1_10", "1_10"),
            answerModes = GeneratorViewFactory.createAnswerModes(OperationGen.RESULT_AT_MOST_100, OperationGen.TENS_OPERANDS),
            showAnswerChoice = true,
            id = 2022
        ),
        OperationGen(
            format = "a+b", ranges = listOf("1_50", "1_50"),
            answerModes = GeneratorViewFactory.createAnswerModes(OperationGen.WHOLE_RESULT, OperationGen.TENS_OPERANDS), questionText = "Aşağıdaki toplamları zihinden yapınız",
            showAnswerChoice = false,
            id = 2023
        ),
        OperationGen(
            format = "aEb",
            ranges = listOf("6_100", "1_5"),
            answerModes = OperationGen.STANDARD_OPERANDS,
            showAnswerChoice = true,
            id = 2024
        ),
        OperationGen(
            format = "aEb",
            ranges = listOf("1_100", "1_100"),
            answerModes = OperationGen.STANDARD_OPERANDS,
            showAnswerChoice = true,
            id = 2025
        ),
        OperationGen(
            format = "aEb",
            ranges = listOf("1_100", "1_100"),
            answerModes = OperationGen.STANDARD_OPERANDS,
            showAnswerChoice = false,
            id = 2026
        ),
        OperationGen(
            format = "aEb", ranges = listOf("1_10", "1_10"),
            answerModes = GeneratorViewFactory.createAnswerModes(OperationGen.TENS_OPERANDS, OperationGen.DISTINCT_VALUES, OperationGen.STANDARD_OPERANDS),
            showAnswerChoice = false,
            id = 2027
        ),
        RepeatedSumGen(maxSayi = 10, maxYanyana = 5, cevapXlimi = false, questionText = "Tekrarlı toplamları hesaplayınız",
            isFree = true,
            id = 2028
        ),
        RepeatedSumGen(maxSayi = 10, maxYanyana = 5, isFree = false, id = 2029),
        OperationGen(format = "aCb", ranges = listOf("1_10", "1_5"),
            answerModes = OperationGen.STANDARD_OPERANDS,
            showAnswerChoice = true, id = 2030),
        OperationGen(format = "aCb", ranges = listOf("1_10", "1"),
            showAnswerChoice = true, id = 2031),
        OperationGen(format = "aCb", ranges = listOf("1_10", "0"),
            showAnswerChoice = true, id = 2032),
        MultiIconGenerator(
            step = 2, isFree = true, id = 2033),
        MultiIconGenerator(
            step = 3, isFree = true, id = 2034),
        MultiIconGenerator(
            step = 4, isFree = false, id = 2035),
        MultiIconGenerator(
            step = 5, isFree = false, id = 2036),
        OperationGen(
            format = "a÷b", ranges = listOf("1_20", "1_5"),
            answerModes = GeneratorViewFactory.createAnswerModes(OperationGen.WHOLE_QUOTIENT), showAnswerChoice = true,
            id = 2037
        ),
        OperationGen(
            format = "a÷b", ranges = listOf("1_4", "1_5"),
            answerModes = GeneratorViewFactory.createAnswerModes(OperationGen.EXACT_DIVISION),
            showAnswerChoice = false,
            id = 2038
        ),
        ShapesGen(
            simgelerForRandom = ShapeFraction.filterIds(listOf(1.0, 1 / 2.0, 1 / 4.0)),
            isFree = true,
            id = 2039,
        )
    )

    /**
     * This block must stay below the questions initializer, because Kotlin runs initializers and
     * init blocks from top to bottom; moved above it, forEach would run before questions is
     * assigned.
     */
    init {
        // Runs over all 40 entries and mutates each generator in place. The list holds references,
        // so any later read of a generator from this list sees the new licenseCode; an empty list
        // would simply skip the loop.
        questions.forEach {
            // Class two entries carry "kutumatik_sinif2", which differs from the class one code,
            // so the two lists stay distinguishable by licenseCode. Any value set before this
            // point is replaced.
            it.licenseCode = "kutumatik_sinif2"
        }
    }
}
