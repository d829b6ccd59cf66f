package com.brasatix.kutumatik.math

import net.objecthunter.exp4j.ExpressionBuilder

// Evaluates typed answers and question texts: numbers, + - * / and the signs x, : and ÷, brackets.
object RationalCalculator {
    // Throws IllegalArgumentException on a text that is not an expression.
    fun evaluate(expression: String): Double =
        ExpressionBuilder(expression.replace('x', '*').replace(':', '/').replace('÷', '/'))
            .build().evaluate()
}
