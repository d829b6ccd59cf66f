/*
 * Builds the first class's fixed list of question generators and then stamps one license code on
 * every entry. Each generator is set up entirely by its constructor arguments.
 * GeneratorViewFactory reads this list through a supplier and pairs each generator with class
 * number 1 and its 1-based position. It later picks a presenter for each generator by its type.
 * Ids run from 1000 to 1028 in list order, so list position and id move together.
 */
package com.brasatix.kutumatik.exercises

import com.brasatix.kutumatik.generator.FigureUnknownGen
import com.brasatix.kutumatik.generator.MultiIconGenerator
import com.brasatix.kutumatik.generator.OperationGen
import com.brasatix.kutumatik.generator.Question
import com.brasatix.kutumatik.generator.RhythmGen

/**
 * As a Kotlin object, the list and the init block are built once, on first access, and every
 * caller then shares that one list.
 */
object ClassOneQuestions {
    /**
     * Entry order fixes the number each item shows, because GeneratorViewFactory numbers items by
     * index + 1: id 1000 shows as 1 and id 1028 shows as 29. Entries 1025 to 1027 differ only in
     * the fixed second operand, "1", "2" and "3". The last entry calls
     * GeneratorViewFactory.createAnswerModes while this list is being built, so reaching this list
     * also initialises GeneratorViewFactory.
     */
    val questions: List<Question> = listOf(
        MultiIconGenerator(max = 10, isFree = true, id = 1000),
        MultiIconGenerator(min = 10, max = 20, isFree = false, id = 1001),
        MultiIconGenerator(min = 1, max = 20, isFree = false, id = 1002),
        RhythmGen(min = 1, max = 50, ritmikArtis = 1, bosSoruSayisi = 1, isFree = true, id = 1003),
        RhythmGen(min = 50, max = 100, ritmikArtis = 1, bosSoruSayisi = 1, isFree = false, id = 1004),
        RhythmGen(min = 1, max = 50, ritmikArtis = 1, bosSoruSayisi = 2, isFree = true, id = 1005),
        RhythmGen(min = 50, max = 100, ritmikArtis = 1, bosSoruSayisi = 2, isFree = false, id = 1006),
        RhythmGen(min = 1, max = 50, ritmikArtis = 5, bosSoruSayisi = 1, isFree = true, id = 1007),
        RhythmGen(min = 50, max = 100, ritmikArtis = 5, bosSoruSayisi = 1, isFree = false, id = 1008),
        RhythmGen(min = 1, max = 100, ritmikArtis = 10, bosSoruSayisi = 1, isFree = false, id = 1009),
        RhythmGen(min = 1, max = 100, ritmikArtis = 10, bosSoruSayisi = 2, isFree = false, id = 1010),
        RhythmGen(min = 1, max = 20, ritmikArtis = 2, bosSoruSayisi = 1, isFree = false, id = 1011),
        RhythmGen(min = 1, max = 20, ritmikArtis = 2, bosSoruSayisi = 2, isFree = false, id = 1012),
        RhythmGen(min = 1, max = 20, isIleri = false, ritmikArtis = 1, bosSoruSayisi = 1, isFree = false, id = 1013),
        RhythmGen(min = 1, max = 20, isIleri = false, ritmikArtis = 1, bosSoruSayisi = 2, isFree = false, id = 1014),
        RhythmGen(min = 1, max = 20, isIleri = false, bosSoruSayisi = 2, ritmikArtis = 2, isFree = false, id = 1015),
        OperationGen(format = "(((a,b),c),d),e", ranges = listOf("1_20", "1_20", "1_20", "1_20", "1_20"),
            questionModes = OperationGen.COUNT_OVER_10,
            showAnswerChoice = true,
            questionText = "Kaç tanesi 10'dan büyüktür",
            id = 1016,
        ),
        MultiIconGenerator(
            min = 10, max = 20, isFree = true, id = 1017
        ),
        OperationGen(
            format = "aAb",
            ranges = listOf("1_5", "1_5"),
            showAnswerChoice = true,
            id = 1018),
        OperationGen(
            format = "aAb",
            ranges = listOf("5_10", "5_10"),
            showAnswerChoice = false,
            id = 1019),
        OperationGen(
            format = "aAb",
            ranges = listOf("0_10", "0_10"),
            showAnswerChoice = false,
            id = 1020),
        OperationGen(
            format = "aAb",
            ranges = listOf("1_10", "1_10"),
            showAnswerChoice = true,
            id = 1021),
        OperationGen(
            format = "aAb",
            ranges = listOf("1_19", "1"),
            showAnswerChoice = false,
            id = 1022),
        FigureUnknownGen(
            islemText = "20+10",
            isFree = true,
            id = 1023),
        OperationGen(
            format = "aAb",
            ranges = listOf("0_10", "0_10"),
            showAnswerChoice = true,
            id = 1024),
        OperationGen(
            format = "aEb",
            ranges = listOf("2_20", "1"),
            answerModes = OperationGen.STANDARD_OPERANDS,
            showAnswerChoice = true,
            id = 1025
        ),
        OperationGen(
            format = "aEb",
            ranges = listOf("2_20", "2"),
            answerModes = OperationGen.STANDARD_OPERANDS,
            showAnswerChoice = false,
            id = 1026
        ),
        OperationGen(
            format = "aEb",
            ranges = listOf("2_20", "3"),
            answerModes = OperationGen.STANDARD_OPERANDS,
            showAnswerChoice = false,
            id = 1027
        ),
        OperationGen(format = "aEb", ranges = listOf("1_20", "1_20"),
            answerModes = GeneratorViewFactory.createAnswerModes(OperationGen.DISTINCT_VALUES, OperationGen.STANDARD_OPERANDS),
            showAnswerChoice = false,
            id = 1028),
    )

    /**
     * This block stays below the questions initializer because Kotlin runs property initializers
     * and init blocks in source order; placed above it, questions would not be assigned yet.
     */
    init {
        questions.forEach {
            // Every entry gets the class one code, replacing whatever value it held; the list
            // itself is read-only, so only the generators change.
            it.licenseCode = "kutumatik_sinif1"
        }
    }
}
