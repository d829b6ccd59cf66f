/*
 * Builds one fixed list of question generators and gives each of them the same license code. The
 * list mixes four generator types: OperationGen, DigitQuestionGen, RoundingGenerator and
 * RhythmGen. Each is set up only through named constructor arguments. Answer and question modes
 * are passed either as a single OperationGen constant or combined through
 * GeneratorViewFactory.createAnswerModes. Because QuestionBank2 is a Kotlin object, the list is
 * built once, and the init block then changes every element, so code reading questions finds
 * licenseCode already assigned. The same instances are handed to every reader, so a later change
 * to one of them is seen everywhere.
 */
package com.brasatix.kutumatik.exercises

import com.brasatix.kutumatik.generator.DigitQuestionGen
import com.brasatix.kutumatik.generator.OperationGen
import com.brasatix.kutumatik.generator.Question
import com.brasatix.kutumatik.generator.RhythmGen
import com.brasatix.kutumatik.generator.RoundingGenerator

/**
 * A Kotlin object, so the JVM initializes it once, when QuestionBank2 is first referenced. It runs
 * the questions initializer and then the init block, in source order. It takes no arguments, so
 * the set of generators and their settings is fixed for the life of the process. Only mutable
 * properties on the Question instances themselves can change afterwards, and such a change is
 * shared by every caller.
 */
object QuestionBank2 {
    /**
     * listOf keeps the written order and gives a read-only list, but the Question elements inside
     * it can still be mutated, as the init block below does. Each id is used by exactly one entry,
     * and ids do not follow list position. The ranges list has one string per operand letter in
     * format: "(a,b),c" takes three strings, "((a_b),(c_d)),(e_f)" takes six, and "a*b" takes two.
     * Some entries leave out answerModes or questionModes and so get the constructor defaults,
     * while 4045 and 4047 call createAnswerModes() with no arguments. 4020 and 4021 have identical
     * settings apart from id. Only the RhythmGen entry sets isFree.
     */
    val questions: List<Question> = listOf(
        OperationGen(
            format = "a",
            ranges = listOf("1000_999999"), // bin milyon arası
            answerModes = OperationGen.DISTINCT_VALUES,
            questionModes = OperationGen.THOUSANDS_GROUP,
            questionText = "Binler bölüğünü bulunuz",
            showAnswerChoice = true,
            id = 4000
        ),
        OperationGen(
            format = "a",
            ranges = listOf("1000_999999"), // bin milyon arası
            answerModes = OperationGen.DISTINCT_VALUES,
            questionModes = OperationGen.ONES_GROUP,
            questionText = "Birler bölüğünü bulunuz",
            showAnswerChoice = false,
            id = 4001
        ),


        DigitQuestionGen(
            numberOfDigits = 4,
            step = 1,
            showAnswerChoice = true,
            id = 4002,
        ),
        DigitQuestionGen(
            numberOfDigits = 4,
            step = 10,
            showAnswerChoice = true,
            id = 4003,
        ),
        DigitQuestionGen(
            numberOfDigits = 5,
            step = 100,
            showAnswerChoice = true,
            id = 4004,
        ),
        DigitQuestionGen(
            numberOfDigits = 5,
            step = 1000,
            showAnswerChoice = false,
            id = 4005,
        ),
        DigitQuestionGen(
            numberOfDigits = 6,
            step = 10000,
            showAnswerChoice = false,
            id = 4006 ),
        DigitQuestionGen(
            numberOfDigits = 6,
            step = 100000,
            showAnswerChoice = false,
            id = 4007,
        ),
        RoundingGenerator(
            minFixedNumber = 10,
            maxFixedNumber = 94,
            step = 10,
            showAnswerChoice = true,
            id = 4008
        ),
        RoundingGenerator(
            minFixedNumber = 100,
            maxFixedNumber = 949,
            step = 100,
            showAnswerChoice = false,
            id = 4009
        ),

        OperationGen(
            format = "(a,b),c",
            ranges = listOf("999_999999","999_999999","999_999999"),
            answerModes = OperationGen.DISTINCT_VALUES,
            questionModes = OperationGen.SMALLEST_VALUE,
            questionText = "En küçük olanı hangisidir",
            showAnswerChoice = true,
            id = 4010
        ),
        OperationGen(
            format = "(a,b),c",
            ranges = listOf("999_999999","999_999999","999_999999"),
            answerModes = OperationGen.DISTINCT_VALUES,
            questionModes = OperationGen.LARGEST_VALUE,
            questionText = "En büyük olanı hangisidir",
            showAnswerChoice = false,
            id = 4011
        ),
        OperationGen(
            format = "a,(b,c)",
            ranges = listOf("100_999","100_999","100_999"),
            questionModes = GeneratorViewFactory.createAnswerModes(OperationGen.DISTINCT_VALUES,OperationGen.SORT_ASCENDING),
            questionText = "Küçükten büyüğe sıralayınız",
            showAnswerChoice = false,
            id = 4012
        ),
        OperationGen(
            format = "aAb",
            ranges = listOf("100_4999","100_4999"),
            answerModes = OperationGen.STANDARD_OPERANDS,
            showAnswerChoice = true,
            id = 4013,
        ),
        OperationGen(
            format = "aAb",
            ranges = listOf("100_8999","1_9"),
            answerModes = OperationGen.STANDARD_OPERANDS,
            showAnswerChoice = false,
            id = 4014,
        ),
        OperationGen(
            format = "aEb",
            ranges = listOf("100_9999","100_9999"),
            answerModes = OperationGen.STANDARD_OPERANDS,
            showAnswerChoice = false,
            id = 4015,
        ),
        OperationGen(
            format = "a,(b,c)",
            ranges = listOf("1_9","1_9","1_9"),
            answerModes = GeneratorViewFactory.createAnswerModes(
                OperationGen.DISTINCT_VALUES,OperationGen.BOUNDED_RESULT),
            questionModes = GeneratorViewFactory.createAnswerModes(OperationGen.DISTINCT_VALUES,OperationGen.SORT_ASCENDING),
            questionText = "Küçükten büyüğe sıralayınız",
            showAnswerChoice = true,
            id = 4016
        ),
        OperationGen(
            format = "axb",
            ranges = listOf("100_300","10_90"),
            answerModes = GeneratorViewFactory.createAnswerModes(
                OperationGen.STANDARD_OPERANDS),
            questionModes =OperationGen.WHOLE_RESULT,

            showAnswerChoice = true,
            id = 4017,
        ),
        OperationGen(
            format = "axb",
            ranges = listOf("2_5","6_10"),
            answerModes = GeneratorViewFactory.createAnswerModes(
               OperationGen.BOUNDED_RESULT
            ),
            questionText = "İşlemleri hesaplayınız ( Soldaki ve sağdaki soru ve cevapları inceleyin )",
            showAnswerChoice = false,
            id = 4018,
        ),
        OperationGen(
            format = "a*b",
            ranges = listOf("100_999","1_9"),
            answerModes = GeneratorViewFactory.createAnswerModes(
                OperationGen.STANDARD_OPERANDS
            ),
            showAnswerChoice = true,
            id = 4019,
        ),
        OperationGen(
            format = "a*b",
            ranges = listOf("10_99","1_9"),
            answerModes = GeneratorViewFactory.createAnswerModes(
                OperationGen.STANDARD_OPERANDS
            ),
            showAnswerChoice = false,
            id = 4020,
        ),
        OperationGen(
            format = "a*b",
            ranges = listOf("10_99","1_9"),
            answerModes = GeneratorViewFactory.createAnswerModes(
                OperationGen.STANDARD_OPERANDS
            ),
            showAnswerChoice = false,
            id = 4021,
        ),
        OperationGen(
            format = "a*b",
            ranges = listOf("10_199","1"),
            answerModes = GeneratorViewFactory.createAnswerModes(
                OperationGen.STANDARD_OPERANDS
            ),
            showAnswerChoice = true,
            id = 4022,
        ),
        OperationGen(
            format = "a*b",
            ranges = listOf("1_99","5"),
            answerModes = GeneratorViewFactory.createAnswerModes(
                OperationGen.STANDARD_OPERANDS
            ),
            showAnswerChoice = true,
            id = 4023,
        ),
        OperationGen(
            format = "a*b",
            ranges = listOf("1_99","25"),
            answerModes = GeneratorViewFactory.createAnswerModes(
                OperationGen.STANDARD_OPERANDS
            ),
            showAnswerChoice = false,
            id = 4024,
        ),
        OperationGen(
            format = "a*b",
            ranges = listOf("1_99","50"),
            answerModes = GeneratorViewFactory.createAnswerModes(
                OperationGen.STANDARD_OPERANDS
            ),
            showAnswerChoice = false,
            id = 4025,
        ),
        RoundingGenerator(
            minFixedNumber = 10, maxFixedNumber = 99,
            minAnyNumber = 10, maxAnyNumber = 99,
            step = 10,
            mathOperation = "*",
            useMathOperation = true,
            showAnswerChoice = true,
            id = 4026
        ),


        OperationGen(
            format = "atb",
            ranges = listOf("100_999","10_40"),
            answerModes = GeneratorViewFactory.createAnswerModes(
                OperationGen.WHOLE_QUOTIENT
            ),
            questionModes = OperationGen.QUOTIENT_DIGIT_COUNT,
            questionText = "Bölümün basamak sayısını bulunuz",
            showAnswerChoice = true,
            id = 4031,
        ),
        OperationGen(
            format = "atb",
            ranges = listOf("100_300","2_10"),
            answerModes = GeneratorViewFactory.createAnswerModes(
                OperationGen.WHOLE_QUOTIENT
            ),
            questionModes = OperationGen.QUOTIENT_DIGIT_COUNT,
            questionText = "Bölümün basamak sayısını bulunuz",
            showAnswerChoice = false,
            id = 4032,
        ),
        OperationGen(
            format = "atb",
            ranges = listOf("100_999","10_40"),
            answerModes = GeneratorViewFactory.createAnswerModes(
                OperationGen.WHOLE_QUOTIENT
            ),
            questionModes = OperationGen.QUOTIENT_DIGIT_COUNT,
            questionText = "Bölümün basamak sayısını bulunuz",
            showAnswerChoice = false,
            id = 4033,
        ),
        OperationGen(
            format = "a÷b",
            ranges = listOf("1_999","1"),
            answerModes = GeneratorViewFactory.createAnswerModes(
                OperationGen.EXACT_DIVISION
            ),
            showAnswerChoice = false,
            id = 4034,
        ),
        RoundingGenerator(
            minFixedNumber = 100, maxFixedNumber = 9999,
            minAnyNumber = 10, maxAnyNumber = 99,
            step = 10,
            mathOperation = "÷",
            useMathOperation = true,
            showAnswerChoice = false,
            id = 4035
        ),
        OperationGen(
            format = "((a_b),(c_d)),(e_f)",
            ranges = listOf("1_20","5_20","1_20","5_20","1_20","5_20"),
            answerModes = GeneratorViewFactory.createAnswerModes(
                OperationGen.DISTINCT_VALUES,OperationGen.SAME_DENOMINATOR
            ),
            questionModes = GeneratorViewFactory.createAnswerModes(
                OperationGen.SORT_ASCENDING
            ),
            questionText = "Kesirleri küçükten büyüğe sıralayınız",
            showAnswerChoice = true,
            id = 4038,
        ),
        OperationGen(
            format = "((a_b),(c_d)),(e_f)",
            ranges = listOf("1_20","5_20","1_20","5_20","1_20","5_20"),
            answerModes = GeneratorViewFactory.createAnswerModes(
                OperationGen.DISTINCT_VALUES,OperationGen.SAME_NUMERATOR
            ),
            questionModes = GeneratorViewFactory.createAnswerModes(
                OperationGen.SORT_ASCENDING
            ),
            questionText = "Kesirleri küçükten büyüğe sıralayınız",
            showAnswerChoice = false,
            id = 4040,
        ),
        OperationGen(
            format = "a*(b_c)",
            ranges = listOf("2_4","1_5","1_8"),
            answerModes = GeneratorViewFactory.createAnswerModes(
                OperationGen.DISTINCT_VALUES,OperationGen.PROPER_FRACTION,
                OperationGen.WHOLE_RESULT
            ),
            questionText = "Verilen sayının basit kesir kadarını bulunuz",
            showAnswerChoice = true,
            id = 4042,
        ),
        OperationGen(
            format = "(a_b)+(c_d)",
            ranges = listOf("1_20","5_20","1_20","5_20"),
            answerModes = GeneratorViewFactory.createAnswerModes(
                OperationGen.DISTINCT_VALUES,OperationGen.SAME_DENOMINATOR
            ),
            showAnswerChoice = true,
            id = 4043,
        ),
        OperationGen(
            format = "(a_b)-(c_d)",
            ranges = listOf("1_20","5_20","1_20","5_20"),
            answerModes = GeneratorViewFactory.createAnswerModes(
                OperationGen.DISTINCT_VALUES,OperationGen.STANDARD_OPERANDS,OperationGen.SAME_DENOMINATOR
            ),
            showAnswerChoice = true,
            id = 4044,
        ),
        OperationGen(
            format = "a_b",
            ranges = listOf("1_20","10"),
            answerModes = GeneratorViewFactory.createAnswerModes(),
            questionText = "Kesirleri virgüllü yazınız",
            showAnswerChoice = true,
            id = 4045,
        ),
        OperationGen(
            format = "a_b",
            ranges = listOf("1_999","100"),
            answerModes = GeneratorViewFactory.createAnswerModes(),
            questionText = "Kesirleri virgüllü yazınız",
            showAnswerChoice = false,
            id = 4047,
        ),
        OperationGen(
            format = "a",
            ranges = listOf("0_99.0_99"),
            answerModes = GeneratorViewFactory.createAnswerModes(
                OperationGen.STANDARD_OPERANDS
            ),
            questionModes = OperationGen.WHOLE_PART,
            questionText = "Tam kısmını belirtiniz",
            showAnswerChoice = true,
            id = 4049,
        ),
        OperationGen(
            format = "a",
            ranges = listOf("0_99.0_99"),
            questionModes = OperationGen.TENTHS_DIGIT,
            questionText = "Ondabirler basamağını bulunuz",
            showAnswerChoice = false,
            id = 4050,
        ),
                OperationGen(
            format = "a",
            ranges = listOf("0_99.0_99"),
            questionModes = OperationGen.HUNDREDTHS_DIGIT,
            questionText = "Yüzdebirler basamağını bulunuz",
            showAnswerChoice = false,
            id = 4051,
        ),
        OperationGen(
            format = "a;b",
            ranges = listOf("1_9.0_99","1_9.0_99"),
            answerModes = GeneratorViewFactory.createAnswerModes(
                OperationGen.DISTINCT_VALUES),
            questionModes = GeneratorViewFactory.createAnswerModes((OperationGen.SMALLEST_VALUE)),
            questionText = "Ondalık sayılardan hangisi daha küçüktür",
            showAnswerChoice = true,
            id = 4052,
        ),
        OperationGen(
            format = "a;b",
            ranges = listOf("1_9.0_99","1_9.0_99"),
            answerModes = GeneratorViewFactory.createAnswerModes(
                OperationGen.DISTINCT_VALUES),
            questionModes = GeneratorViewFactory.createAnswerModes((OperationGen.LARGEST_VALUE)),
            questionText = "Ondalık sayılardan hangisi daha büyüktür",
            showAnswerChoice = false,
            id = 4053,
        ),
        OperationGen(
            format = "a;b",
            ranges = listOf("1_9.0_99","1_9.0_99"),
            answerModes = GeneratorViewFactory.createAnswerModes(OperationGen.SAME_WHOLE_PART),
            questionModes = GeneratorViewFactory.createAnswerModes((OperationGen.SMALLEST_VALUE)),
            questionText = "Ondalık sayılardan hangisi daha küçüktür",
            showAnswerChoice = false,
            id = 4054,
        ),
        OperationGen(
            format = "a;b",
            ranges = listOf("1_9.0_99","1_9.0_99"),
            answerModes = GeneratorViewFactory.createAnswerModes(OperationGen.SAME_WHOLE_PART),
            questionModes = GeneratorViewFactory.createAnswerModes(OperationGen.LARGEST_VALUE),
            questionText = "Ondalık sayılardan hangisi daha büyüktür",
            showAnswerChoice = false,
            id = 4056,
        ),
        OperationGen(
            format = "a",
            ranges = listOf("1_9.1_9"),
            questionText = "Verilen sayıyı bölüm olarak yazınız (ör: ½)",
            showAnswerChoice = true,
            id = 4058,
        ),
        OperationGen(
            format = "a",
            ranges = listOf("1_9.10_99"),
            questionText = "Verilen sayıyı bölüm olarak yazınız (ör: ½)",
            showAnswerChoice = false,
            id = 4059,
        ),

        RhythmGen(
            max = 1000,
            bosSoruSayisi = 1,
            questionText = "Burasi silinecek",
            isFree = false,
            id = 4060
        )
    )

    /**
     * This block must stay below the questions declaration. Kotlin runs property initializers and
     * init blocks top to bottom, so moving it higher would read questions before the list is
     * assigned. Because it runs during object initialization, no caller can obtain the list before
     * every element has been stamped.
     */
    init {
        // Every element, of whichever generator type, gets the same string. This overwrites any
        // licenseCode a generator set in its own constructor, and it requires licenseCode to be a
        // writable property on Question. Since the instances are shared, a later reassignment by
        // other code would replace this value for every user of the bank.
        questions.forEach { question ->
            question.licenseCode = "kutumatik_sinif4"
        }
    }
}
