/*
 * Checks that RationalCalculator.evaluate reads keypad answers (x and : as operators, fractions,
 * mixed sums, brackets and decimals) and throws IllegalArgumentException on empty, incomplete or
 * non-numeric text.
 */
package com.brasatix.kutumatik.math

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class RationalCalculatorTest {
    @Test
    fun readsTypedAnswersAndThrowsOnOtherText() {
        mapOf("7x4" to 28.0, "12:3" to 4.0, "1/8" to 0.125, "34 - 20" to 14.0, "1+1/2" to 1.5, "(2+3)*4" to 20.0, "3.5" to 3.5)
            .forEach { (text, value) -> assertEquals(text, value, RationalCalculator.evaluate(text), 0.0) }
        // Board.checkAnswers counts a throw as a wrong answer
        listOf("", "3/", "4x", "abc").forEach { assertThrows(it, IllegalArgumentException::class.java) { RationalCalculator.evaluate(it) } }
    }
}
