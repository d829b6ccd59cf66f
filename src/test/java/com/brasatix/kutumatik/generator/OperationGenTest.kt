/*
 * Checks OperationGen's trees and answers through its public calls. A format string with letter
 * slots and one value or range per slot builds an Operation tree, and comma-joined mode constants
 * steer how values are drawn and what the answer is. Fixed values give an answer known in advance,
 * while ranges are drawn 50 times and each tree is checked for the property its mode promises.
 * Expected values are written as typed text and read by RationalCalculator, so both sides are
 * compared as doubles.
 */
package com.brasatix.kutumatik.generator

import com.brasatix.kutumatik.generator.OperationGen.Companion.combineParts
import com.brasatix.kutumatik.generator.OperationGen.Operation
import com.brasatix.kutumatik.math.RationalCalculator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class OperationGenTest {
    /**
     * A class name used as a value refers to its companion object, so mode constants read as
     * G.LARGEST_VALUE.
     */
    private val G = OperationGen

    // Fixed ranges ("12") make every question the same, so its answer is known
    private fun answer(format: String, values: String, modes: String, answerModes: String = "") =
        OperationGen(format, values.split(" "), answerModes, modes).answers()[0].toDouble()

    /**
     * Gives the generated tree rather than its answer, so tests can see which operands a mode
     * chose or rewrote.
     */
    private fun first(format: String, values: String, modes: String) =
        OperationGen(format, values.split(" "), modes).createOperations()[0]

    // Questions drawn from real ranges, many times over
    private fun drawn(format: String, ranges: String, modes: String) =
        List(50) { OperationGen(format, ranges.split(" "), modes) }.flatMap { it.createOperations().zip(it.answers()) }

    /**
     * Reads text the way a player types it, so fractions and decimals are expected exactly as the
     * answer box would give them.
     */
    private fun typed(s: String) = RationalCalculator.evaluate(s)

    /**
     * Collects every blank Operation node, walking sol then sag; in these formats those are the
     * a_b fractions, and a plain Number adds nothing.
     */
    private fun fractionsOf(op: Any): List<Operation> =
        if (op !is Operation) listOf() else if (op.isBlank) listOf(op) else fractionsOf(op.sol) + fractionsOf(op.sag)

    /**
     * Flattens the ',' and ';' separators into the values they join, left to right; any other node
     * must be a Number, or the cast throws.
     */
    private fun items(op: Any): List<Number> =
        if (op is Operation && op.ortaIslem in setOf(",", ";")) items(op.sol) + items(op.sag) else listOf(op as Number)

    @Test
    fun listAnswers() {
        assertEquals(40.0, answer("((a,b),c),d", "12 40 7 33", G.LARGEST_VALUE), 0.0)
        assertEquals(7.0, answer("((a,b),c),d", "12 40 7 33", G.SMALLEST_VALUE), 0.0)
        // Of 5 11 10 20 11, only 11, 20 and 11 are over 10, so the count is 3.
        assertEquals(3.0, answer("(((a,b),c),d),e", "5 11 10 20 11", G.COUNT_OVER_10), 0.0)
        assertEquals(7.0, answer("((a,b),c),d", "12 40 7 34", G.ODD_NUMBER_CHOICE), 0.0)
        assertEquals(40.0, answer("((a,b),c),d", "13 40 7 35", G.EVEN_NUMBER_CHOICE), 0.0)
        // a tie makes the largest ambiguous; two odd values leave no single answer: both are refused
        assertThrows(IllegalStateException::class.java) { answer("((a,b),c),d", "12 40 7 40", G.LARGEST_VALUE) }
        assertThrows(IllegalStateException::class.java) { answer("((a,b),c),d", "12 41 7 40", G.ODD_NUMBER_CHOICE) }
        // Over random draws, each list holds exactly one odd value and the answer is odd.
        drawn("((a,b),c),d", "1_99 1_99 1_99 1_99", G.ODD_NUMBER_CHOICE).forEach { (op, a) ->
            assertEquals(1, items(op).count { it.toInt() % 2 == 1 })
            assertEquals(1, a.toInt() % 2)
        }
    }

    @Test
    fun sortingCombinesThePartsInOrder() {
        // The values 12, 3 and 7 sort to 3, 7, 12 whatever their nesting in the format.
        val sorted = answer("a,(b,c)", "12 3 7", G.SORT_ASCENDING)
        assertEquals(combineParts(listOf(3.0, 7.0, 12.0)), sorted, 0.0)
        // The unsorted order must combine to a value more than 0.5 away, so the combined value
        // depends on order.
        assertNotEquals(combineParts(listOf(12.0, 3.0, 7.0)), sorted, 0.5)
        assertEquals(5.0, combineParts(listOf(5.0)), 0.0)
        // fractions typed as the keypad gives them: "1/4;1/3;2/3"
        assertEquals(combineParts(listOf("1/4", "1/3", "2/3").map(::typed)),
            answer("((a_b),(c_d)),(e_f)", "1 3 1 4 2 3", G.SORT_ASCENDING), 0.0)
        // The typed mixed number 3+2/5 is 17/5, the same double as 3.4.
        assertEquals(combineParts(listOf(typed("1/4"), typed("3+2/5"))), combineParts(listOf(0.25, 17.0 / 5)), 0.0)
    }

    @Test
    fun divisions() {
        // With this mode, 7 and 3 become the dividend 7*3 = 21, which is why the division is
        // exact.
        val exact = first("a÷b", "7 3", G.EXACT_DIVISION)
        assertEquals(21, exact.sol)
        // The answer is 21 ÷ 3 = 7.
        assertEquals(7.0, answer("a÷b", "7 3", "", G.EXACT_DIVISION), 0.0)
        drawn("a÷b", "10_99 2_9", G.EXACT_DIVISION).forEach { (op, a) ->
            assertEquals(0, (op.sol as Int) % (op.sag as Int))
            assertEquals(((op.sol as Int) / (op.sag as Int)).toDouble(), a.toDouble(), 0.0)
        }
        // 23 ÷ 5 leaves 3 with a whole quotient of 4.
        assertEquals(3.0, answer("a÷b", "23 5", G.REMAINDER_ANSWER), 0.0)
        assertEquals(4.0, answer("a÷b", "23 5", G.WHOLE_QUOTIENT), 0.0)
        // 250 / 12 gives 20, which has 2 digits, and 250 / 30 gives 8, which has 1 digit ('t'
        // formats as '/').
        assertEquals(2.0, answer("atb", "250 12", G.QUOTIENT_DIGIT_COUNT, G.WHOLE_QUOTIENT), 0.0)
        assertEquals(1.0, answer("atb", "250 30", G.QUOTIENT_DIGIT_COUNT, G.WHOLE_QUOTIENT), 0.0)
    }

    @Test
    fun fractions() {
        assertEquals(typed("1/3"), answer("a_b", "1 3", ""), 0.0)
        // The numerator 3 is replaced by 1, giving 1/8 = 0.125.
        assertEquals(0.125, answer("a_b", "3 8", G.UNIT_FRACTION), 0.0)
        // the larger fraction goes first, so the difference is 2/4 - 1/4
        assertEquals(2, (first("(a_b)-(c_d)", "1 4 2 4", G.STANDARD_OPERANDS).sol as Operation).sol)
        assertEquals(0.25, answer("(a_b)-(c_d)", "1 4 2 4", "", G.STANDARD_OPERANDS), 1e-9)
        // 7/5 - 2/5 is 0.9999999999999999 in doubles: a whole answer is given exactly
        assertEquals(1.0, answer("(a_b)-(c_d)", "7 5 2 5", ""), 0.0)
        // "a*(b_c)" keeps a and b/c apart: 2 * 4/2 is refused
        assertThrows(IllegalStateException::class.java) { answer("a*(b_c)", "2 4 2", "", G.DISTINCT_VALUES) }
        // Numerators come from 1..20 and denominators from 5..20, for three fractions.
        val sixFractions = "1_20 5_20 1_20 5_20 1_20 5_20"
        drawn("((a_b),(c_d)),(e_f)", sixFractions, "${G.PROPER_FRACTION},${G.DISTINCT_VALUES},${G.SMALLEST_VALUE}").forEach { (op, _) ->
            assertTrue(fractionsOf(op).all { (it.sol as Int) < (it.sag as Int) })
            // Values are compared as doubles, so 1/2 and 2/4 would count as one value.
            assertEquals(3, fractionsOf(op).map { (it.sol as Int).toDouble() / (it.sag as Int) }.toSet().size)
        }
        drawn("((a_b),(c_d)),(e_f)", sixFractions, "${G.SAME_DENOMINATOR},${G.SORT_ASCENDING}").forEach { (op, _) ->
            assertEquals(1, fractionsOf(op).map { it.sag }.toSet().size)
        }
        drawn("((a_b),(c_d)),(e_f)", sixFractions, "${G.SAME_NUMERATOR},${G.SORT_ASCENDING}").forEach { (op, _) ->
            assertEquals(1, fractionsOf(op).map { it.sol }.toSet().size)
        }
        // WHOLE_RESULT needs a*b to be divisible by c; for example, 3 * 2/6 gives 1.
        drawn("a*(b_c)", "2_4 1_5 1_8", "${G.DISTINCT_VALUES},${G.PROPER_FRACTION},${G.WHOLE_RESULT}").forEach { (op, a) ->
            val a1 = op.sol as Int
            val (b, c) = (op.sag as Operation).let { it.sol as Int to it.sag as Int }
            assertTrue(b < c && a1 * b % c == 0)
            assertEquals((a1 * b / c).toDouble(), a.toDouble(), 0.0)
        }
    }

    @Test
    fun decimals() {
        // The ranges give two decimal places, so the answer is between 1.00 and 9.99 in
        // hundredths.
        drawn("a", "1_9.0_99", "").forEach { (op, a) ->
            val hundredths = Math.round(a.toDouble() * 100)
            assertTrue(hundredths in 100..999)
            // "%02d" pads, so 305 hundredths becomes 3.05 and not 3.5.
            assertEquals(typed("${hundredths / 100}.${"%02d".format(hundredths % 100)}"), op.sol as Double, 0.0)
        }
        // With one decimal place, each answer is a whole number of tenths.
        drawn("a", "1_9.1_9", "").forEach { (_, a) -> assertEquals(typed("${Math.round(a.toDouble() * 10)}/10"), a.toDouble(), 0.0) }
        // 37.65 has the whole part 37, the tenths digit 6 and the hundredths digit 5.
        assertEquals(37.0, answer("a", "37.65", G.WHOLE_PART), 0.0)
        assertEquals(6.0, answer("a", "37.65", G.TENTHS_DIGIT), 0.0)
        assertEquals(5.0, answer("a", "37.65", G.HUNDREDTHS_DIGIT), 0.0)
        assertEquals(typed("0.7"), answer("a_b", "7 10", ""), 0.0)
        assertEquals(typed("3.05"), answer("a_b", "305 100", ""), 0.0)
        // SAME_WHOLE_PART makes both decimals share their integer part.
        drawn("a;b", "1_9.0_99 1_9.0_99", "${G.SAME_WHOLE_PART},${G.LARGEST_VALUE}").forEach { (op, _) ->
            assertEquals((op.sol as Double).toInt(), (op.sag as Double).toInt())
        }
    }

    @Test
    fun buildOperationMakesTheTreeWithoutEvaluating() {
        // A zero denominator is accepted because the tree is built without being evaluated.
        val mixed = OperationGen("aT(b_c)", listOf("2", "3", "0")).buildOperation()
        assertEquals(Operation(2, "T", Operation(3, "_", 0)), mixed)
        assertTrue((mixed.sag as Operation).isBlank)
        assertEquals(Operation(3, "_", 0), OperationGen("a_b", listOf("3", "0")).buildOperation())
        // Square brackets group like parentheses.
        assertEquals(Operation(Operation(1, "+", 2), "+", 3), OperationGen("[a+b]+c", listOf("1", "2", "3")).buildOperation())
        assertTrue(OperationGen("aEb", listOf("5", "2")).buildOperation().isCompound)
        assertEquals(Operation(4), OperationGen("a", listOf("4")).buildOperation())
        // Letter aliases map to four symbols: A to +, E to -, x and C to *, and ÷, : and t to /.
        assertEquals(listOf("+", "-", "+", "-", "*", "*", "*", "/", "/", "/"),
            listOf("+", "-", "A", "E", "x", "*", "C", "÷", ":", "t").map(OperationGen::formatOperator))
    }
}
