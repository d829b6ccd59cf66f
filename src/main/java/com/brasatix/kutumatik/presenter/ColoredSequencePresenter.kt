/*
 * Shows rows of icons, each icon in its own colour, and scores typed answers against per-row step
 * counts. buildCards colours the formatted rows and places them by index. countCorrect then checks
 * each answer box against the generator value with the same index.
 */
package com.brasatix.kutumatik.presenter

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import com.brasatix.kutumatik.generator.MultiIconGenerator
import com.brasatix.kutumatik.keypad.ExpressionViewBuilder
import com.brasatix.kutumatik.views.KutumatikLayout
import com.brasatix.kutumatik.views.StandartSoruCevapLayout
import com.brasatix.kutumatik.views.ChalkboardTV

/**
 * Presents coloured icon rows; the expected answer for row i is generator.getStepCounts()[i].
 */
class ColoredSequencePresenter(override val context: Context, override val layout: KutumatikLayout, override val generator: MultiIconGenerator) : Board<StandartSoruCevapLayout> {
    override val contentView: StandartSoruCevapLayout by lazy { StandartSoruCevapLayout(context) }

    /**
     * A blank answer yields null instead of false. An answer raises the tally only when
     * isNearlyEqual finds it close enough to the expected count.
     */
    override fun countCorrect(): Int {
        var sayac = 0
        checkAnswers({ index, cevapString ->
            if (cevapString == "") {
                null
            } else {
                val sonuc = isNearlyEqual(generator.getStepCounts()[index].toDouble(), ExpressionViewBuilder.evaluate(cevapString))
                if (sonuc) {
                    ++sayac
                }
                sonuc
            }
        }, Board.answerMarker)
        return sayac
    }

    override fun buildCards() {
        val questions = generator.formatRows()
        val questionViews = ArrayList<View>()
        questions.forEachIndexed { idx,q ->
            val question = ChalkboardTV(context)
            val spannable = SpannableString(q)
            // Icons are taken to be one character wide and spaced by getSpacing() characters. With
            // spacing 2, icon 0 is coloured at offset 0, icon 1 at 3 and icon 2 at 6. A span that
            // falls outside the text throws, and that icon stays uncoloured.
            generator.getColors()[idx].forEachIndexed { iconIndex, color ->
                try {
                    spannable.setSpan(ForegroundColorSpan(color), (1 + MultiIconGenerator.getSpacing()) * iconIndex, (1 + MultiIconGenerator.getSpacing()) * iconIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                } catch (e: Exception) {
                    //do nothing
                }
            }
            question.text = spannable
            question.setLineSpacing(1f, 1f)
            question.setPadding(5, 5, 5, 5)
            questionViews.add(question)
        }
        questionViews.forEachIndexed { index, questionView -> showQuestion(index, questionView, true) }
    }

}
