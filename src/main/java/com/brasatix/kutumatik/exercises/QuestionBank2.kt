package com.brasatix.kutumatik.exercises

import com.brasatix.kutumatik.generator.DigitQuestionGen
import com.brasatix.kutumatik.generator.OperationGen
import com.brasatix.kutumatik.generator.Question
import com.brasatix.kutumatik.generator.RhythmGen
import com.brasatix.kutumatik.generator.RoundingGenerator

/**
 * Fixed bank of question generators for this exercise set. Each entry carries an id that is set by
 * hand and grows through the list: 4000 to 4026, then 4031 onward. Some numbers in that run are
 * skipped, for example 4027 to 4030, 4036, 4037, 4039, 4041, 4046, 4048, 4055 and 4057. Nothing in
 * this object checks that ids are unique, so a duplicate would only show up wherever ids are
 * looked up. When adding an entry, pick an id that is not already used in the list rather than
 * filling a gap by guesswork.
 */
object QuestionBank2 {
    val questions: List<Question> = listOf(
        OperationGen(
            format = "a",
            parentheses = listOf("1000_999999"), // bin milyon arası
            answerModes = OperationGen.getAnswerCountOver10(),
            questionModes = OperationGen.getModes(),
            questionText = "Binler bölüğünü bulunuz",
            showAnswerChoice = true,
            id = 4000
        ),
        OperationGen(
            format = "a",
            parentheses = listOf("1000_999999"), // bin milyon arası
            answerModes = OperationGen.getAnswerCountOver10(),
            questionModes = OperationGen.getModeOnesGroup(),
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
            maxIteration = 10,
            showAnswerChoice = true,
            id = 4008
        ),
        RoundingGenerator(
            minFixedNumber = 100,
            maxFixedNumber = 949,
            maxIteration = 100,
            showAnswerChoice = false,
            id = 4009
        ),

        OperationGen(
            format = "(a,b),c",
            parentheses = listOf("999_999999","999_999999","999_999999"),
            answerModes = OperationGen.getAnswerCountOver10(),
            questionModes = OperationGen.getAnswerUnitsDigit(),
            questionText = "En küçük olanı hangisidir",
            showAnswerChoice = true,
            id = 4010
        ),
        OperationGen(
            format = "(a,b),c",
            parentheses = listOf("999_999999","999_999999","999_999999"),
            answerModes = OperationGen.getAnswerCountOver10(),
            questionModes = OperationGen.getAnswerThousandsDigit(),
            questionText = "En büyük olanı hangisidir",
            showAnswerChoice = false,
            id = 4011
        ),
        OperationGen(
            format = "a,(b,c)",
            parentheses = listOf("100_999","100_999","100_999"),
            questionModes = GeneratorViewFactory.createAnswerModes(OperationGen.getAnswerMaxPart(),OperationGen.getModeOnlyOneOdd()),
            questionText = "Küçükten büyüğe sıralayınız",
            showAnswerChoice = false,
            id = 4012
        ),
        OperationGen(
            format = "aAb",
            parentheses = listOf("100_4999","100_4999"),
            answerModes = OperationGen.getAnswerModes(),
            showAnswerChoice = true,
            id = 4013,
        ),
        OperationGen(
            format = "aAb",
            parentheses = listOf("100_8999","1_9"),
            answerModes = OperationGen.regenerate(),
            showAnswerChoice = false,
            id = 4014,
        ),
        OperationGen(
            format = "aEb",
            parentheses = listOf("100_9999","100_9999"),
            answerModes = OperationGen.getAnswerModes(),
            showAnswerChoice = false,
            id = 4015,
        ),
        OperationGen(
            format = "a,(b,c)",
            parentheses = listOf("1_9","1_9","1_9"),
            answerModes = GeneratorViewFactory.createAnswerModes(
                OperationGen.getAnswerCountOver10(),OperationGen.getModeMaxAnswer100()),
            questionModes = GeneratorViewFactory.createAnswerModes(OperationGen.getAnswerMaxPart(),OperationGen.getModeOnlyOneOdd()),
            questionText = "Küçükten büyüğe sıralayınız",
            showAnswerChoice = true,
            id = 4016
        ),
        OperationGen(
            format = "axb",
            parentheses = listOf("100_300","10_90"),
            answerModes = GeneratorViewFactory.createAnswerModes(
                OperationGen.getAnswerModes()),
            questionModes =OperationGen.getAnswerTenthsUnits(),

            showAnswerChoice = true,
            id = 4017,
        ),
        OperationGen(
            format = "axb",
            parentheses = listOf("2_5","6_10"),
            answerModes = GeneratorViewFactory.createAnswerModes(
               OperationGen.getModeMaxAnswer10()
            ),
            questionText = "İşlemleri hesaplayınız ( Soldaki ve sağdaki soru ve cevapları inceleyin )",
            showAnswerChoice = false,
            id = 4018,
        ),
        OperationGen(
            format = "a*b",
            parentheses = listOf("100_999","1_9"),
            answerModes = GeneratorViewFactory.createAnswerModes(
                OperationGen.getModeSmallToLarge(),OperationGen.isFree()
            ),
            showAnswerChoice = true,
            id = 4019,
        ),
        OperationGen(
            format = "a*b",
            parentheses = listOf("10_99","1_9"),
            answerModes = GeneratorViewFactory.createAnswerModes(
                OperationGen.getModeSmallToLarge(),OperationGen.regenerate()
            ),
            showAnswerChoice = false,
            id = 4020,
        ),
        OperationGen(
            format = "a*b",
            parentheses = listOf("10_99","1_9"),
            answerModes = GeneratorViewFactory.createAnswerModes(
                OperationGen.getModeSmallToLarge(),OperationGen.getQuestionText()
            ),
            showAnswerChoice = false,
            id = 4021,
        ),
        OperationGen(
            format = "a*b",
            parentheses = listOf("10_199","1"),
            answerModes = GeneratorViewFactory.createAnswerModes(
                OperationGen.getAnswerPairMinFraction()
            ),
            showAnswerChoice = true,
            id = 4022,
        ),
        OperationGen(
            format = "a*b",
            parentheses = listOf("1_99","5"),
            answerModes = GeneratorViewFactory.createAnswerModes(
                OperationGen.getModeSmallToLarge()
            ),
            showAnswerChoice = true,
            id = 4023,
        ),
        OperationGen(
            format = "a*b",
            parentheses = listOf("1_99","25"),
            answerModes = GeneratorViewFactory.createAnswerModes(
                OperationGen.getModeSmallToLarge()
            ),
            showAnswerChoice = false,
            id = 4024,
        ),
        OperationGen(
            format = "a*b",
            parentheses = listOf("1_99","50"),
            answerModes = GeneratorViewFactory.createAnswerModes(
                OperationGen.getModeSmallToLarge()
            ),
            showAnswerChoice = false,
            id = 4025,
        ),
        RoundingGenerator(
            minFixedNumber = 10, maxFixedNumber = 99,
            minAnyNumber = 10, maxAnyNumber = 99,
            maxIteration = 10,
            mathOperation = "*",
            useMathOperation = true,
            showAnswerChoice = true,
            id = 4026
        ),


        OperationGen(
            format = "atb",
            parentheses = listOf("100_999","10_40"),
            answerModes = GeneratorViewFactory.createAnswerModes(
                OperationGen.getAnswerRemainder()
            ),
            questionModes = OperationGen.getModeOnlyOneEven(),
            questionText = "Bölümün basamak sayısını bulunuz",
            showAnswerChoice = true,
            id = 4031,
        ),
        OperationGen(
            format = "atb",
            parentheses = listOf("100_300","2_10"),
            answerModes = GeneratorViewFactory.createAnswerModes(
                OperationGen.getAnswerRemainder()
            ),
            questionModes = OperationGen.getModeOnlyOneEven(),
            questionText = "Bölümün basamak sayısını bulunuz",
            showAnswerChoice = false,
            id = 4032,
        ),
        OperationGen(
            format = "atb",
            parentheses = listOf("100_999","10_40"),
            answerModes = GeneratorViewFactory.createAnswerModes(
                OperationGen.getAnswerRemainder()
            ),
            questionModes = OperationGen.getModeOnlyOneEven(),
            questionText = "Bölümün basamak sayısını bulunuz",
            showAnswerChoice = false,
            id = 4033,
        ),
        OperationGen(
            format = "a÷b",
            parentheses = listOf("1_999","1"),
            answerModes = GeneratorViewFactory.createAnswerModes(
                OperationGen.getModeEvenEqual()
            ),
            showAnswerChoice = false,
            id = 4034,
        ),
        RoundingGenerator(
            minFixedNumber = 100, maxFixedNumber = 9999,
            minAnyNumber = 10, maxAnyNumber = 99,
            maxIteration = 10,
            mathOperation = "÷",
            useMathOperation = true,
            showAnswerChoice = false,
            id = 4035
        ),
        OperationGen(
            format = "((a_b),(c_d)),(e_f)",
            parentheses = listOf("1_20","5_20","1_20","5_20","1_20","5_20"),
            answerModes = GeneratorViewFactory.createAnswerModes(
                OperationGen.getAnswerCountOver10(),OperationGen.getAnswerPairMaxFraction()
            ),
            questionModes = GeneratorViewFactory.createAnswerModes(
                OperationGen.getModeNoResultZero()
            ),
            questionText = "Kesirleri küçükten büyüğe sıralayınız",
            showAnswerChoice = true,
            id = 4038,
        ),
        OperationGen(
            format = "((a_b),(c_d)),(e_f)",
            parentheses = listOf("1_20","5_20","1_20","5_20","1_20","5_20"),
            answerModes = GeneratorViewFactory.createAnswerModes(
                OperationGen.getAnswerCountOver10(),OperationGen.getModeTwoDivideMax()
            ),
            questionModes = GeneratorViewFactory.createAnswerModes(
                OperationGen.getModeNoResultZero()
            ),
            questionText = "Kesirleri küçükten büyüğe sıralayınız",
            showAnswerChoice = false,
            id = 4040,
        ),
        OperationGen(
            format = "a*(b_c)",
            parentheses = listOf("2_4","1_5","1_8"),
            answerModes = GeneratorViewFactory.createAnswerModes(
                OperationGen.getAnswerCountOver10(),OperationGen.getAnswerMaxPart(),
                OperationGen.getQuestionCount()
            ),
            questionText = "Verilen sayının basit kesir kadarını bulunuz",
            showAnswerChoice = true,
            id = 4042,
        ),
        OperationGen(
            format = "(a_b)+(c_d)",
            parentheses = listOf("1_20","5_20","1_20","5_20"),
            answerModes = GeneratorViewFactory.createAnswerModes(
                OperationGen.getAnswerCountOver10(),OperationGen.getAnswerPairMaxFraction()
            ),
            showAnswerChoice = true,
            id = 4043,
        ),
        OperationGen(
            format = "(a_b)-(c_d)",
            parentheses = listOf("1_20","5_20","1_20","5_20"),
            answerModes = GeneratorViewFactory.createAnswerModes(
                OperationGen.getAnswerCountOver10(),OperationGen.getAnswerModes(),OperationGen.getAnswerPairMaxFraction()
            ),
            showAnswerChoice = true,
            id = 4044,
        ),
        OperationGen(
            format = "a_b",
            parentheses = listOf("1_20","10"),
            answerModes = GeneratorViewFactory.createAnswerModes(),
            questionText = "Kesirleri virgüllü yazınız",
            showAnswerChoice = true,
            id = 4045,
        ),
        OperationGen(
            format = "a_b",
            parentheses = listOf("1_999","100"),
            answerModes = GeneratorViewFactory.createAnswerModes(),
            questionText = "Kesirleri virgüllü yazınız",
            showAnswerChoice = false,
            id = 4047,
        ),
        OperationGen(
            format = "a",
            parentheses = listOf("0_99.0_99"),
            answerModes = GeneratorViewFactory.createAnswerModes(
                OperationGen.getModeSmallToLarge()
            ),
            questionModes = OperationGen.getAnswerMergeValues(),
            questionText = "Tam kısmını belirtiniz",
            showAnswerChoice = true,
            id = 4049,
        ),
        OperationGen(
            format = "a",
            parentheses = listOf("0_99.0_99"),
            questionModes = OperationGen.getAnswerPlaceDigit(),
            questionText = "Ondabirler basamağını bulunuz",
            showAnswerChoice = false,
            id = 4050,
        ),
                OperationGen(
            format = "a",
            parentheses = listOf("0_99.0_99"),
            questionModes = OperationGen.getAnswerPairFractionSort(),
            questionText = "Yüzdebirler basamağını bulunuz",
            showAnswerChoice = false,
            id = 4051,
        ),
        OperationGen(
            format = "a;b",
            parentheses = listOf("1_9.0_99","1_9.0_99"),
            answerModes = GeneratorViewFactory.createAnswerModes(
                OperationGen.getAnswerCountOver10()),
            questionModes = GeneratorViewFactory.createAnswerModes((OperationGen.getAnswerUnitFraction())),
            questionText = "Ondalık sayılardan hangisi daha küçüktür",
            showAnswerChoice = true,
            id = 4052,
        ),
        OperationGen(
            format = "a;b",
            parentheses = listOf("1_9.0_99","1_9.0_99"),
            answerModes = GeneratorViewFactory.createAnswerModes(
                OperationGen.getAnswerCountOver10()),
            questionModes = GeneratorViewFactory.createAnswerModes((OperationGen.getModeLargeToSmall())),
            questionText = "Ondalık sayılardan hangisi daha büyüktür",
            showAnswerChoice = false,
            id = 4053,
        ),
        OperationGen(
            format = "a;b",
            parentheses = listOf("1_9.0_99","1_9.0_99"),
            answerModes = GeneratorViewFactory.createAnswerModes(OperationGen.getModeDistinctValues()),
            questionModes = GeneratorViewFactory.createAnswerModes((OperationGen.getAnswerUnitFraction())),
            questionText = "Ondalık sayılardan hangisi daha küçüktür",
            showAnswerChoice = false,
            id = 4054,
        ),
        OperationGen(
            format = "a;b",
            parentheses = listOf("1_9.0_99","1_9.0_99"),
            answerModes = GeneratorViewFactory.createAnswerModes(OperationGen.getModeDistinctValues()),
            questionModes = GeneratorViewFactory.createAnswerModes(OperationGen.getModeLargeToSmall()),
            questionText = "Ondalık sayılardan hangisi daha büyüktür",
            showAnswerChoice = false,
            id = 4056,
        ),
        OperationGen(
            format = "a",
            parentheses = listOf("1_9.1_9"),
            questionText = "Verilen sayıyı bölüm olarak yazınız (ör: ½)",
            showAnswerChoice = true,
            id = 4058,
        ),
        OperationGen(
            format = "a",
            parentheses = listOf("1_9.10_99"),
            questionText = "Verilen sayıyı bölüm olarak yazınız (ör: ½)",
            showAnswerChoice = false,
            id = 4059,
        ),

        RhythmGen(
            maxAnswer = 1000,
            outerProgressBars = 1,
            questionText = "Burasi silinecek",
            showAnswerChoice = false,
            id = 4060
        )
    )

    /**
     * Runs once, when the object is first accessed, after the questions list has been built. Every
     * generator in the bank gets the same license code. A generator added to the list is tagged
     * without any extra step. A Question built outside this list and never placed in it keeps
     * whatever license code it had.
     */
    init {
        // This assigns through the list's elements, so each generator object is changed in place.
        // Any other holder of the same Question instances sees the new license code too. The list
        // itself is read-only and its order and size are never changed here.
        questions.forEach { question ->
            question.licenseCode = "kutumatik_sinif4"
        }
    }
}
