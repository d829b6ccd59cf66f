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
 * Class 2 question set; list order becomes display order and the numbering in
 * GeneratorViewFactory.items.
 */
object ClassTwoQuestions {
    /**
     * The ids run 2000 to 2039 in list order. Value ranges are written as "min_max" strings, or as
     * a single number when an operand is fixed, as with "1" and "0" for the aCb entries. Several
     * computeMode values are built with GeneratorViewFactory.join, and that call runs during this
     * list's initialisation. GeneratorViewFactory in turn reads this list lazily through its
     * supplier lambda, so the two objects can reference each other without a startup loop. Entries
     * 2011 and 2012 share the same settings and differ only by id, so they show as two separate
     * items.
     */
    val questions: List<Question> = listOf(
        RhythmGen(min = 1, max = 50, div = 2, maxMultiplier = 1, addMinus = true, id = 2000),
        RhythmGen(min = 1, max = 50, div = 2, maxMultiplier = 2, addMinus = true, id = 2001),
        RhythmGen(min = 50, max = 100, div = 2, maxMultiplier = 1, addMinus = true, id = 2002),
        RhythmGen(min = 50, max = 100, div = 2, maxMultiplier = 2, addMinus = false, id = 2003),
        RhythmGen(min = 1, max = 50, div = 5, maxMultiplier = 1, addMinus = true, id = 2004),
        RhythmGen(min = 1, max = 50, div = 5, maxMultiplier = 2, addMinus = false, id = 2005),
        RhythmGen(min = 50, max = 100, div = 5, maxMultiplier = 1, addMinus = true, id = 2006),
        RhythmGen(min = 50, max = 100, div = 5, maxMultiplier = 2, addMinus = false, id = 2007),
        RhythmGen(min = 1, max = 100, div = 10, maxMultiplier = 1, addMinus = true, id = 2008),
        RhythmGen(min = 1, max = 100, div = 10, maxMultiplier = 2, addMinus = false, id = 2009),
        RhythmGen(min = 1, max = 30, div = 3, maxMultiplier = 1, addMinus = true, id = 2010),
        RhythmGen(min = 1, max = 30, div = 3, maxMultiplier = 2, addMinus = false, id = 2011),
        RhythmGen(min = 1, max = 30, div = 3, maxMultiplier = 2, addMinus = false, id = 2012),
        RhythmGen(min = 1, max = 30, reverse = false, div = 3, maxMultiplier = 2, addMinus = true, id = 2013),
        RhythmGen(min = 1, max = 40, reverse = false, div = 4, maxMultiplier = 2, addMinus = false, id = 2014),
        OperationGen(postfix = "((a,b),c),d", valueRanges = listOf("1_100", "1_100", "1_100", "1_100"),
            computeMode = OperationGen.answerCountOver10, computeModeForAnswer = OperationGen.answerThousandsDigit,
            description = "En büyük olanı hangisidir",
            addMinus = true,
            id = 2015
        ),
        OperationGen(postfix = "((a,b),c),d", valueRanges = listOf("1_100", "1_100", "1_100", "1_100"),
            computeMode = OperationGen.answerCountOver10, computeModeForAnswer = OperationGen.answerUnitsDigit,
            description = "En küçük olanı hangisidir",
            addMinus = false,
            id = 2016
        ),
        RoundingGenerator(multiply = 10, addMinus = true, id = 2017),
        OperationGen(postfix = "aAb", valueRanges = listOf("1_50", "1_5"),
            addMinus = true, id = 2018),
        OperationGen(postfix = "aAb", valueRanges = listOf("1_50", "1_50"),
            computeMode = OperationGen.answerMinPart, addMinus = false, id = 2019),
        FigureUnknownGen("70+30", hideAnswer = false, addMinus = true, id = 2020),
        OperationGen(postfix = "aAb", valueRanges = listOf("1_10", "1_10"),
            computeMode = GeneratorViewFactory.join(OperationGen.answerMax, OperationGen.answerHundredthsUnits),
            addMinus = true,
            id = 2021
        ),
        OperationGen(postfix = "a+b", valueRanges = listOf("1_10", "1_10"),
            computeMode = GeneratorViewFactory.join(OperationGen.answerMax, OperationGen.answerHundredthsUnits),
            addMinus = true,
            id = 2022
        ),
        OperationGen(
            postfix = "a+b", valueRanges = listOf("1_50", "1_50"),
            computeMode = GeneratorViewFactory.join(OperationGen.answerIsInteger, OperationGen.answerHundredthsUnits), description = "Aşağıdaki toplamları zihinden yapınız",
            addMinus = false,
            id = 2023
        ),
        OperationGen(
            postfix = "aEb",
            valueRanges = listOf("6_100", "1_5"),
            computeMode = OperationGen.answerModes,
            addMinus = true,
            id = 2024
        ),
        OperationGen(
            postfix = "aEb",
            valueRanges = listOf("1_100", "1_100"),
            computeMode = OperationGen.answerModes,
            addMinus = true,
            id = 2025
        ),
        OperationGen(
            postfix = "aEb",
            valueRanges = listOf("1_100", "1_100"),
            computeMode = OperationGen.answerModes,
            addMinus = false,
            id = 2026
        ),
        OperationGen(
            postfix = "aEb", valueRanges = listOf("1_10", "1_10"),
            computeMode = GeneratorViewFactory.join(OperationGen.answerHundredthsUnits, OperationGen.modeTestColor, OperationGen.answerModes),
            addMinus = false,
            id = 2027
        ),
        RepeatedSumGen(max = 10, repeat = 5, shuffle = false, description = "Tekrarlı toplamları hesaplayınız",
            addMinus = true,
            id = 2028
        ),
        RepeatedSumGen(max = 10, repeat = 5, addMinus = false, id = 2029),
        OperationGen(postfix = "aCb", valueRanges = listOf("1_10", "1_5"),
            computeMode = OperationGen.answerModes,
            addMinus = true, id = 2030),
        OperationGen(postfix = "aCb", valueRanges = listOf("1_10", "1"),
            addMinus = true, id = 2031),
        OperationGen(postfix = "aCb", valueRanges = listOf("1_10", "0"),
            addMinus = true, id = 2032),
        MultiIconGenerator(
            iconSet = 2, addMinus = true, id = 2033),
        MultiIconGenerator(
            iconSet = 3, addMinus = true, id = 2034),
        MultiIconGenerator(
            iconSet = 4, addMinus = false, id = 2035),
        MultiIconGenerator(
            iconSet = 5, addMinus = false, id = 2036),
        OperationGen(
            postfix = "a÷b", valueRanges = listOf("1_20", "1_5"),
            computeMode = GeneratorViewFactory.join(OperationGen.answerRemainder), addMinus = true,
            id = 2037
        ),
        OperationGen(
            postfix = "a÷b", valueRanges = listOf("1_4", "1_5"),
            computeMode = GeneratorViewFactory.join(OperationGen.modeEvenHundredsBin),
            addMinus = false,
            id = 2038
        ),
        ShapesGen(
            fractions = ShapeFraction.filterIds(listOf(1.0, 1 / 2.0, 1 / 4.0)),
            addMinus = true,
            id = 2039,
        )
    )

    /**
     * Runs after questions is built, so every generator here shares the class 2 licence code. It
     * changes the same objects that GeneratorViewFactory.items wraps.
     */
    init {
        // Any generator later added to this list gets the same code with no extra step, since the
        // loop covers the whole list.
        questions.forEach {
            it.licenseCode = "kutumatik_sinif2"
        }
    }
}
