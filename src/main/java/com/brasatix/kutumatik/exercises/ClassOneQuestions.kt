package com.brasatix.kutumatik.exercises

import com.brasatix.kutumatik.generator.FigureUnknownGen
import com.brasatix.kutumatik.generator.MultiIconGenerator
import com.brasatix.kutumatik.generator.OperationGen
import com.brasatix.kutumatik.generator.Question
import com.brasatix.kutumatik.generator.RhythmGen

/**
 * Class 1 question set; list order becomes display order and the numbering in
 * GeneratorViewFactory.items.
 */
object ClassOneQuestions {
    /**
     * The ids run 1000 to 1028 in list order; they stay unique within this list, and class 2 uses
     * the 2000 range, so the two sets never collide.
     */
    val questions: List<Question> = listOf(
        MultiIconGenerator(max = 10, addMinus = true, id = 1000),
        MultiIconGenerator(min = 10, max = 20, addMinus = false, id = 1001),
        MultiIconGenerator(min = 1, max = 20, addMinus = false, id = 1002),
        RhythmGen(min = 1, max = 50, div = 1, maxMultiplier = 1, addMinus = true, id = 1003),
        RhythmGen(min = 50, max = 100, div = 1, maxMultiplier = 1, addMinus = false, id = 1004),
        RhythmGen(min = 1, max = 50, div = 1, maxMultiplier = 2, addMinus = true, id = 1005),
        RhythmGen(min = 50, max = 100, div = 1, maxMultiplier = 2, addMinus = false, id = 1006),
        RhythmGen(min = 1, max = 50, div = 5, maxMultiplier = 1, addMinus = true, id = 1007),
        RhythmGen(min = 50, max = 100, div = 5, maxMultiplier = 1, addMinus = false, id = 1008),
        RhythmGen(min = 1, max = 100, div = 10, maxMultiplier = 1, addMinus = false, id = 1009),
        RhythmGen(min = 1, max = 100, div = 10, maxMultiplier = 2, addMinus = false, id = 1010),
        RhythmGen(min = 1, max = 20, div = 2, maxMultiplier = 1, addMinus = false, id = 1011),
        RhythmGen(min = 1, max = 20, div = 2, maxMultiplier = 2, addMinus = false, id = 1012),
        RhythmGen(min = 1, max = 20, reverse = false, div = 1, maxMultiplier = 1, addMinus = false, id = 1013),
        RhythmGen(min = 1, max = 20, reverse = false, div = 1, maxMultiplier = 2, addMinus = false, id = 1014),
        RhythmGen(min = 1, max = 20, reverse = false, maxMultiplier = 2, div = 2, addMinus = false, id = 1015),
        OperationGen(postfix = "(((a,b),c),d),e", valueRanges = listOf("1_20", "1_20", "1_20", "1_20", "1_20"),
            computeModeForAnswer = OperationGen.modeOnesX10,
            addMinus = true,
            description = "Kaç tanesi 10'dan büyüktür",
            id = 1016,
        ),
        MultiIconGenerator(
            min = 10, max = 20, addMinus = true, id = 1017
        ),
        OperationGen(
            postfix = "aAb",
            valueRanges = listOf("1_5", "1_5"),
            addMinus = true,
            id = 1018),
        OperationGen(
            postfix = "aAb",
            valueRanges = listOf("5_10", "5_10"),
            addMinus = false,
            id = 1019),
        OperationGen(
            postfix = "aAb",
            valueRanges = listOf("0_10", "0_10"),
            addMinus = false,
            id = 1020),
        OperationGen(
            postfix = "aAb",
            valueRanges = listOf("1_10", "1_10"),
            addMinus = true,
            id = 1021),
        OperationGen(
            postfix = "aAb",
            valueRanges = listOf("1_19", "1"),
            addMinus = false,
            id = 1022),
        FigureUnknownGen(
            question = "20+10",
            addMinus = true,
            id = 1023),
        OperationGen(
            postfix = "aAb",
            valueRanges = listOf("0_10", "0_10"),
            addMinus = true,
            id = 1024),
        OperationGen(
            postfix = "aEb",
            valueRanges = listOf("2_20", "1"),
            computeMode = OperationGen.answerModes,
            addMinus = true,
            id = 1025
        ),
        OperationGen(
            postfix = "aEb",
            valueRanges = listOf("2_20", "2"),
            computeMode = OperationGen.answerModes,
            addMinus = false,
            id = 1026
        ),
        OperationGen(
            postfix = "aEb",
            valueRanges = listOf("2_20", "3"),
            computeMode = OperationGen.answerModes,
            addMinus = false,
            id = 1027
        ),
        OperationGen(postfix = "aEb", valueRanges = listOf("1_20", "1_20"),
            computeMode = GeneratorViewFactory.join(OperationGen.modeTestColor, OperationGen.answerModes),
            addMinus = false,
            id = 1028),
    )

    /**
     * Runs after questions is built, so every generator in this list shares the class 1 licence
     * code; a generator added to the list picks it up without more code.
     */
    init {
        // Changes the same objects that GeneratorViewFactory.items wraps, so the code is in place
        // before any ProgressLabel reads it.
        questions.forEach {
            it.licenseCode = "kutumatik_sinif1"
        }
    }
}
