/*
 * Answers real boards of the question banks from nothing but the text the views show, then checks
 * the best count PrefKey.GENN stores under each test id. The readers map turns one question unit
 * and the bottom label into the views to tap and the keys to type. For OperationGen entries,
 * answer() builds the right or a wrong answer from the generator's own operations. The four class
 * licences are set before every entry is walked, so the paid tests also score.
 */
package com.brasatix.kutumatik

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import com.brasatix.kutumatik.exercises.GeneratorViewFactory
import com.brasatix.kutumatik.generator.OperationGen
import com.brasatix.kutumatik.generator.OperationGen.Operation
import com.brasatix.kutumatik.generator.ShapeFraction
import com.brasatix.kutumatik.keypad.PrefKey
import com.brasatix.kutumatik.sinif3.R
import com.brasatix.kutumatik.views.StandartSoruCevapBirimLay
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QuestionTypesTest {
    private fun num(u: View, id: Int) = u.findViewById<TextView>(id).text.toString().toInt()
    private fun shown(u: StandartSoruCevapBirimLay) = texts(u.soruLay).joinToString("")
    /**
     * The number at the start of the label's second line, cut at the apostrophe; a second line of
     * "50'..." gives 50.
     */
    private fun step(label: String) = label.substringAfter("\n").substringBefore("'").toInt()
    /**
     * Wraps a reader of a single value into one answer for the unit's answer box.
     */
    private fun box(read: (StandartSoruCevapBirimLay, String) -> Any) =
        { u: StandartSoruCevapBirimLay, label: String -> listOf<Pair<View, String>>(u.cevapLay to "${read(u, label)}") }

    // The blank circles of a rhythm row, filled in from the step between two shown numbers
    private fun blanks(u: StandartSoruCevapBirimLay): List<Pair<View, String>> {
        // The row's circles in order; blanks are the ones with empty text.
        val row = (0 until u.soruLay.childCount).map { u.soruLay.getChildAt(it) as TextView }
        val n = { k: Int -> row[k].text.toString().toInt() }
        // The first two shown numbers fix the step; shown 12 at index 0 and 22 at index 2 give a
        // step of 5, so a blank at index 3 is 12 + 3 * 5 = 27.
        val (i, j) = row.indices.filter { row[it].text.isNotEmpty() }
        return row.indices.filter { row[it].text.isEmpty() }.map { row[it] to "${n(i) + (it - i) * (n(j) - n(i)) / (j - i)}" }
    }

    // One free test of each question type (test id to: the answers read off a question unit and the label)
    private val readers: Map<Int, (StandartSoruCevapBirimLay, String) -> List<Pair<View, String>>> = mapOf(
        1018 to box { u, _ -> num(u, R.id.ustSayi) + num(u, R.id.altSayi) },
        1000 to box { u, _ -> icons(u) },
        1003 to { u, _ -> blanks(u) },
        3006 to box { u, l -> shown(u).toInt() / step(l) % 10 * step(l) },
        2017 to box { u, l -> (shown(u).toInt() + step(l) / 2) / step(l) * step(l) },
        3037 to box { u, _ -> shown(u).split("+").let { "${it[0].trim()}x${it.size}" } },
        2039 to box { u, _ -> ShapeFraction.values().first { it.id == shown(u) }.fraction },
        1023 to box { u, _ -> num(u, R.id.sonuc) - (u.findViewById<TextView>(R.id.ustSayi).text.toString().toIntOrNull() ?: num(u, R.id.altSayi)) },
        3048 to box { u, _ -> num(u, R.id.bolen) * num(u, R.id.bolum) + num(u, R.id.kalan) },
        // the same type drawn side by side ("70+? = 100")
        2020 to box { u, _ -> shown(u).split("=").let { (l, r) -> r.trim().toInt() - Regex("\\d+").findAll(l).sumOf { it.value.toInt() } } },
    )

    @Test
    fun eachQuestionTypeIsAnsweredFromWhatTheBoardShows() {
        val a = start()
        val items = GeneratorViewFactory.items
        // Ten test ids cover nine generator classes, because one class serves two of the ids.
        assertEquals(9, readers.keys.map { id -> items.first { it.generator.id == id }.generator::class }.toSet().size)
        readers.forEach { (id, read) ->
            a.pick(items.indexOfFirst { it.generator.id == id })
            val label = a.label
            a.board.forEach { u -> read(u, label).forEach { (view, answer) -> type(view, answer) } }
            a.click(R.id.solUstButton)
            // Eight correct answers must store a best count of 8; the message names the id and the
            // label to show which type failed.
            assertEquals("$id: ${a.label}", 8, PrefKey.GENN.getInt(a, 0, "$id", a.contentResolver))
        }
    }

    // Rounding answers differ from each other; a division shows a divisor above its remainder
    @Test
    fun roundingAndDivisionRowsKeepTheirRules() {
        val a = start()
        a.pick(GeneratorViewFactory.items.indexOfFirst { it.generator.id == 2017 })
        // (x + 5) / 10 * 10 rounds to the nearest ten, so 47 gives 50; all eight results must
        // differ.
        val rounded = a.board.map { u -> (shown(u).toInt() + 5) / 10 * 10 }
        assertEquals("$rounded", 8, rounded.toSet().size)
        a.pick(GeneratorViewFactory.items.indexOfFirst { it.generator.id == 3048 })
        // Three boards in a row, each checked before the next refresh.
        repeat(3) {
            a.board.forEach { u -> assertTrue(num(u, R.id.kalan) < num(u, R.id.bolen)) }
            a.click(R.id.sagUstButton)
        }
    }

    @Test
    fun rhythmCheckMarksEachRow() {
        val a = start()
        a.pick(GeneratorViewFactory.items.indexOfFirst { it.generator.id == 1003 })
        // The test expects a single blank in each row of test 1003; only row 0 is filled in.
        val (circle, answer) = blanks(a.board[0]).single()
        type(circle, answer)
        a.click(R.id.solUstButton)
        val colour = { v: View -> (v.background as GradientDrawable).color!!.defaultColor }
        // After checking, only the row left blank keeps a MAGENTA circle.
        assertNotEquals(Color.MAGENTA, colour(circle))
        assertEquals(Color.MAGENTA, colour(blanks(a.board[1]).single().first))
    }

    /**
     * A whole value types as an integer (3.0 gives "3"), anything else with six decimals and a "."
     * under the ROOT locale (0.25 gives "0.250000").
     */
    private fun typed(v: Double) = if (v == Math.rint(v)) "${v.toLong()}" else "%.6f".format(Locale.ROOT, v)
    /**
     * Flattens list patterns at "," and ";", as OperationGen does.
     */
    private fun parts(op: Any): List<Any> = if (op is Operation && op.ortaIslem in setOf(",", ";")) parts(op.sol) + parts(op.sag) else listOf(op)
    // A part of a list as a value and as typed: a fraction a/b typed as "a/b"
    private fun part(p: Any): Pair<Double, String> = when {
        // A "_" node is a fraction, so 3 over 4 gives 0.75 and "3/4".
        p is Operation && p.isBlank -> (p.sol as Number).toDouble() / (p.sag as Number).toDouble() to "${p.sol}/${p.sag}"
        // Any other operation stands for its left side, where a lone operand keeps its value.
        p is Operation -> part(p.sol)
        else -> (p as Number).toDouble() to typed(p.toDouble())
    }

    // The answer question q asks for, as typed on the keypad, or a wrong one
    private fun answer(gen: OperationGen, q: Int, right: Boolean): String {
        if (OperationGen.SORT_ASCENDING !in gen.questionModes + gen.answerModes)
            // The wrong answer is the right one plus 1.
            return gen.answers()[q].toDouble().let { typed(if (right) it else it + 1) }
        // Parts are sorted by value and joined with ";"; the wrong answer reverses them, which
        // changes the order when there are two or more distinct values.
        val sorted = parts(gen.createOperations()[q]).map(::part).sortedBy { it.first }.map { it.second }
        return (if (right) sorted else sorted.reversed()).joinToString(";")
    }

    @Test
    fun everyEntryOfTheFourBanksOpensAndOperationsCheckTheirAnswer() {
        val a = start()
        (1..4).forEach { PrefKey.LISANS_.putInt(a, 1, "kutumatik_sinif$it", a.contentResolver) }
        GeneratorViewFactory.items.forEachIndexed { i, item ->
            if (i > 0) a.click(R.id.sagg)
            val gen = item.generator
            // The label must match the item's compact label, and all eight units must show a
            // question.
            assertEquals("$gen", item.buildCompactLabel(a), a.label)
            assertEquals("$gen", 8, a.board.count { it.soruLay.childCount > 0 })
            if (gen is OperationGen) {
                // Question 0 gets the right answer and question 1 a wrong one, so the stored count
                // must be exactly 1.
                val (right, wrong) = answer(gen, 0, true) to answer(gen, 1, false)
                type(a.board[0].cevapLay, right)
                type(a.board[1].cevapLay, wrong)
                a.click(R.id.solUstButton)
                assertEquals("$gen: $right / $wrong", 1, PrefKey.GENN.getInt(a, 0, "${gen.id}", a.contentResolver))
            }
        }
    }
}
