/*
 * Builds rows of circle views for a rhythm exercise and scores them. buildCards creates one circle
 * per generated number, keeps the right value in its tag and leaves the chosen positions blank and
 * bound to the keyboard. countCorrect walks the same circles and compares typed text with those
 * tags, so it needs buildCards to have run first.
 */
package com.brasatix.kutumatik.presenter

import android.content.Context
import android.graphics.Color
import com.brasatix.kutumatik.generator.RhythmGen
import com.brasatix.kutumatik.keypad.KeyboardConnector
import com.brasatix.kutumatik.views.KutumatikLayout
import com.brasatix.kutumatik.views.RitmikGenTV
import com.brasatix.kutumatik.views.StandartSoruCevapLayout

class CircleGridPresenter(override val context: Context, override val layout: KutumatikLayout, override val generator: RhythmGen) : Board<StandartSoruCevapLayout> {
    override val contentView: StandartSoruCevapLayout by lazy { StandartSoruCevapLayout(context) }

    /**
     * A row counts once, and only if every circle in it matches. Each mismatched circle turns
     * magenta and each matching one gets its own backColor back, so checking again clears earlier
     * marks.
     */
    override fun countCorrect(): Int {
        var sayac = 0
        contentView.standartSoruCevapBirimLays.forEach { birim ->
            var cevapTutmadi = false
            birim.soruLay.let { row ->
                for (i in 0 until row.childCount) {
                    val circle = row.getChildAt(i) as RitmikGenTV
                    if (circle.text == circle.tag) {
                        circle.setBack(circle.backColor)
                    } else {
                        circle.setBack(Color.MAGENTA)
                        cevapTutmadi = true
                    }
                }
            }
            if (!cevapTutmadi) sayac++
        }
        return sayac
    }

    override fun buildCards() {
        val changeIndexes = generator.createRandomBosSorular()
        val questions = generator.buildSoruLists()
        val cards = ArrayList<List<RitmikGenTV>>()

        questions.forEachIndexed { idx, q ->
            val questionViews = ArrayList<RitmikGenTV>()
            q.forEachIndexed { i, e ->
                val circle = RitmikGenTV(context)
                // Example: with blanks {1} for row [3, 5, 7], the circles show "3", "" and "7",
                // each tagged with its own value, and the row scores once "5" is typed.
                if (!changeIndexes[idx].contains(i)) {
                    circle.text = e.toString()
                } else {
                    circle.text = ""
                    circle.setTextColor(Color.BLACK)
                    KeyboardConnector.bindRitmikView(circle, context, idx)
                }
                circle.tag = e.toString()
                circle.backColor = Color.parseColor(generator.testColor)
                // Blank circles show the test colour dimmed, so they stand out as the ones to fill.
                if (changeIndexes[idx].contains(i)) circle.dimBack() else circle.setBack(circle.backColor)
                questionViews.add(circle)
            }
            cards.add(questionViews)
        }
        // Each card index must have a matching answer unit in contentView, since units are looked
        // up by the same index. When isIleri is false, each circle is inserted at position 0, so
        // the row appears reversed.
        cards.forEachIndexed { index, birim ->
            val standartSoruCevapBirimLay = contentView.standartSoruCevapBirimLays[index]
            standartSoruCevapBirimLay.soruLay.removeAllViews()
            birim.forEach { circle -> if (generator.isIleri) standartSoruCevapBirimLay.soruLay.addView(circle) else standartSoruCevapBirimLay.soruLay.addView(circle, 0) }
            standartSoruCevapBirimLay.removeCevapLay()
            contentView.circleTextViews.forEach { it.setBack(Color.parseColor(generator.testColor)) }
        }
    }

}
