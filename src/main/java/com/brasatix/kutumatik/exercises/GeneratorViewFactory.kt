/*
 * Gathers the enabled classes' generators into one numbered list of ProgressLabel items. The init
 * block then gives each item a palette colour and possibly a free flag, and createView turns a
 * single generator into its matching Board. The class lists are read only through supplier lambdas
 * while items is being built.
 */
package com.brasatix.kutumatik.exercises

import android.content.Context
import com.brasatix.kutumatik.BuildConfig
import com.brasatix.kutumatik.presenter.Board
import com.brasatix.kutumatik.presenter.CircleGridPresenter
import com.brasatix.kutumatik.presenter.ColoredSequencePresenter
import com.brasatix.kutumatik.presenter.DivisionBoard
import com.brasatix.kutumatik.presenter.NumberBoard
import com.brasatix.kutumatik.presenter.NumericAnswerPresenter
import com.brasatix.kutumatik.presenter.OperationQuestionRenderer
import com.brasatix.kutumatik.presenter.PlainNumberPresenter
import com.brasatix.kutumatik.presenter.StandardQuestionRenderer
import com.brasatix.kutumatik.presenter.TextQuestionRenderer
import com.brasatix.kutumatik.generator.ColorPalette
import com.brasatix.kutumatik.generator.DigitQuestionGen
import com.brasatix.kutumatik.generator.DivisionQuestionGen
import com.brasatix.kutumatik.generator.FigureUnknownGen
import com.brasatix.kutumatik.generator.MultiIconGenerator
import com.brasatix.kutumatik.generator.OperationGen
import com.brasatix.kutumatik.generator.Question
import com.brasatix.kutumatik.generator.RepeatedSumGen
import com.brasatix.kutumatik.generator.RhythmGen
import com.brasatix.kutumatik.generator.RoundingGenerator
import com.brasatix.kutumatik.generator.ShapesGen
import com.brasatix.kutumatik.keypad.ProgressLabel
import com.brasatix.kutumatik.views.KutumatikLayout
import java.text.SimpleDateFormat

object GeneratorViewFactory {
    /**
     * Keeping each list behind a lambda means a disabled class's object is never touched from
     * here; only pairs whose number is in BuildConfig.siniflar survive the filter.
     */
    private val questionGroups: List<Pair<Int, () -> List<Question>>> =
        listOf(
            1 to { ClassOneQuestions.questions },
            2 to { ClassTwoQuestions.questions },
            3 to { QuestionBank.questions },
            4 to { QuestionBank2.questions },
        ).filter { BuildConfig.siniflar.contains(it.first) }

    /**
     * Numbering restarts for each class because mapIndexed runs inside flatMap: the first class
     * two entry gets position 1 even after the 29 class one items.
     */
    val items: List<ProgressLabel> = questionGroups.flatMap { (classNumber, supplier) ->
        supplier().mapIndexed { index, generator ->
            ProgressLabel(generator, classNumber, index + 1)
        }
    }

    init {
        // Colour follows the global index modulo the palette size, so with a five-colour palette
        // the sixth item, index 5, reuses the first colour.
        items.forEachIndexed { index, progressLabel ->
            progressLabel.generator.testColor = ColorPalette.colors[index % ColorPalette.colors.size]
            // Every generator is free before 2022-03-09
            val date = SimpleDateFormat("yyyyMMdd").parse("20220309")
            // isFree is forced to true only before the cutoff; after it, each generator keeps the
            // value it was constructed with.
            if(System.currentTimeMillis() < date.time) {
                progressLabel.generator.isFree = true
            }
        }
    }

    /**
     * Joins mode names with commas for answerModes, e.g. createAnswerModes("x", "y") gives "x,y"; with no
     * arguments it gives an empty string.
     */
    fun createAnswerModes(vararg modes: String) = modes.joinToString(",")

    fun createView(context: Context, layout: KutumatikLayout, gen: Question): Board<*> {
        // Branches are checked in order against the runtime type, and a generator of any other
        // type ends in NotImplementedError.
        val board = when(gen) {
            is OperationGen -> NumericAnswerPresenter(context, layout, gen)
            is MultiIconGenerator -> ColoredSequencePresenter(context, layout, gen)
            is RhythmGen -> CircleGridPresenter(context, layout, gen)
            is DigitQuestionGen -> NumberBoard(context, layout, gen)
            is RoundingGenerator -> PlainNumberPresenter(context, layout, gen)
            is RepeatedSumGen -> TextQuestionRenderer(context, layout, gen)
            is ShapesGen -> StandardQuestionRenderer(context, layout, gen)
            is FigureUnknownGen -> OperationQuestionRenderer(context, layout, gen)
            is DivisionQuestionGen -> DivisionBoard(context, layout, gen)
            else -> throw NotImplementedError()
        }
        println(gen)
        return board
    }
}
