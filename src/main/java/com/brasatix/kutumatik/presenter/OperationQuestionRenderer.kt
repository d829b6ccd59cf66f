/*
 * Builds the cards for arithmetic questions with one hidden operand from a FigureUnknownGen, and
 * scores the typed answers. For each question index, buildCards makes a view and passes it to
 * showQuestion. When isAltAlta is set, the view is an inflated stacked layout with the top number,
 * bottom number, operator and result. Otherwise it is a horizontal row of three cells. In both
 * forms the hidden operand is drawn as a random icon. countCorrect evaluates each non-empty answer
 * with RationalCalculator and compares it through isNearlyEqual with generator.answers at the same
 * index, counting the matches.
 */
package com.brasatix.kutumatik.presenter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.brasatix.kutumatik.generator.FigureUnknownGen
import com.brasatix.kutumatik.math.RationalCalculator
import com.brasatix.kutumatik.sinif3.R
import com.brasatix.kutumatik.views.ChalkboardTV
import com.brasatix.kutumatik.views.KutumatikLayout
import com.brasatix.kutumatik.views.StandartSoruCevapLayout
import base.common.core.util.Randomizer
import shared.lib.core.icons.FontIcon

/**
 * Aritmetik işlem düzenini çizer.
 */
class OperationQuestionRenderer(
    override val context: Context,
    override val layout: KutumatikLayout,
    override val generator: FigureUnknownGen
) : Board<StandartSoruCevapLayout> {

    /**
     * Created once, on first access, and reused for every later access.
     */
    override val contentView: StandartSoruCevapLayout by lazy {
        StandartSoruCevapLayout(context)
    }

    override fun buildCards() {
        // One widget is made for each index below questionCount, so soruList, hiddenOperands and
        // results each need at least questionCount entries, or the indexing throws.
        val widgets = (0 until generator.questionCount).map { i ->
            if (generator.isAltAlta) {
                // Inflating with a null parent means the layout params of the XML root are not
                // applied.
                val view = LayoutInflater.from(context).inflate(R.layout.islem_altalta, null)
                val hidden = generator.hiddenOperands[i]

                val topNumberTV = view.findViewById<ChalkboardTV>(R.id.ustSayi)
                // Position 0 of a question's number list is the top operand and position 1 is the
                // bottom one.
                topNumberTV.text = generator.soruList[i][0].toString()
                // hiddenOperands marks which operand is hidden: 0 hides the top number, 1 the
                // bottom, any other value hides neither.
                if (hidden == 0) styleIcon(topNumberTV)

                val bottomNumberTV = view.findViewById<ChalkboardTV>(R.id.altSayi)
                bottomNumberTV.text = generator.soruList[i][1].toString()
                if (hidden == 1) styleIcon(bottomNumberTV)

                view.findViewById<ChalkboardTV>(R.id.sonuc).apply {
                    visibility = View.VISIBLE
                    // results holds each row's value; toInt drops any fractional part, so 12.0
                    // shows as 12.
                    text = generator.results[i].toInt().toString()
                }
                // Every row in this mode shows operators[0], whatever its index.
                view.findViewById<ChalkboardTV>(R.id.ortaIslem).text =
                    generator.operators[0].toString()
                view
            } else {
                // The row holds three cells in order: the text before the hidden operand, the
                // icon, and the text after it.
                val rowLayout = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
                val numbers = generator.soruList[i]
                val hidden = generator.hiddenOperands[i]

                val leftTV = ChalkboardTV(context).apply { applyDefaults() }
                val middleTV = ChalkboardTV(context).apply { applyDefaults() }
                val rightTV = ChalkboardTV(context).apply { applyDefaults() }

                leftTV.text = buildString {
                    // Numbers and operators before the hidden operand go left of it; e.g.
                    // numbers [3,4,5], operators [+,-], hidden 1 gives "3+" on the left.
                    for (idx in 0 until hidden) {
                        append(numbers[idx])
                        append(generator.operators[idx])
                    }
                }
                // The middle cell is always the hidden operand shown as a random icon, so
                // numbers[hidden] itself never appears.
                styleIcon(middleTV)
                // Starting at the hidden slot, each operator is followed by the number after it.
                // For numbers [3,4,5], operators [+,-], hidden 1, operatorCount 2 and result 2,
                // this gives "-5 = 2", so the row reads "3+" icon "-5 = 2".
                rightTV.text = buildString {
                    for (idx in hidden until generator.operatorCount) {
                        append(generator.operators[idx])
                        append(numbers[idx + 1])
                    }
                    append(" = ")
                    append(generator.results[i].toInt())
                }

                listOf(leftTV, middleTV, rightTV).forEach { rowLayout.addView(it) }
                rowLayout
            }
        }

        // Each widget goes to showQuestion with its list index and true.
        widgets.forEachIndexed { idx, view -> showQuestion(idx, view, true) }
    }


    override fun countCorrect(): Int {
        var counter = 0

        checkAnswers(
            isCorrect = { idx, cevap ->
                if (cevap == "") null
                else {
                    // The expected value comes from answers, not from the hidden operand in
                    // soruList.
                    val expected = generator.answers[idx].toDouble()
                    val match = isNearlyEqual(expected, RationalCalculator.evaluate(cevap))
                    if (match) counter++
                    match
                }
            },
            mark = Board.answerMarker
        )

        return counter
    }
//  yıldız, kalp gibi rastgele bir simgeyi ikon fontuyla gösterir
    private fun styleIcon(tv: ChalkboardTV) {
        // The font is loaded from assets on every call. If the asset is missing, createFromAsset
        // throws.
        tv.typeface = Typeface.createFromAsset(tv.context.assets, "fonts/fontawesome-webfont.ttf")
        val iconList = arrayOf(
            FontIcon.STAR, FontIcon.HEART, FontIcon.HOME, FontIcon.LEMON_ALT, FontIcon.ROCKET, FontIcon.CIRCLE,
            FontIcon.PLANE, FontIcon.STOP
        )
        // One icon is picked at random, and its glyph replaces whatever text the view held. In the
        // stacked layout, this overwrites the number that was set just before.
        tv.text = Randomizer.pickRandom(iconList.toList(), 1).first().glyph
        // Color.parseColor throws IllegalArgumentException if testColor is not a colour string it
        // can parse.
        tv.setTextColor(Color.parseColor(generator.testColor))
    }
}
