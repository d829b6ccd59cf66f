package com.brasatix.kutumatik.generator

import base.common.core.util.Randomizer
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.pow
import kotlin.math.round

/**
 * Operations drawn from a pattern such as "aAb", "((a,b),c),d" or "a*(b_c)": the letters a–f take
 * their values from [ranges] in order ("lo_hi", "n" or a decimal "lo_hi.lo_hi"), and the
 * modes of both mode arguments (one set) shape the operands and pick the answer.
 */
class OperationGen(
    format: String,
    val ranges: List<String>,
    val answerModes: String = "",
    val questionModes: String = "",
    var questions: List<Operation> = listOf(),
    override val questionCount: Int = 8,
    override var testColor: String = ColorPalette.defaultColor,
    override val questionText: String = "İşlemleri yapınız",
    showAnswerChoice: Boolean = true,
    override var licenseCode: String = "",
    override val id: Int = 0
) : Question {
    // The free flag comes under the name the banks pass it by.
    override var isFree = showAnswerChoice
    val expressionPattern = format

    private val modes = (answerModes.split(LIST_SEPARATOR) + questionModes.split(LIST_SEPARATOR)).toSet()

    init {
        if (questions.isEmpty())
            regenerate()
    }

    override fun regenerate(): Question {
        questions = List(questionCount) { nextQuestion() }
        return this
    }

    fun createOperations(): List<Operation> = questions

    // The expected answer of each question, in the order of createOperations()
    fun answers(): List<Number> = questions.map(::answerOf)

    // The pattern filled with values drawn from the ranges; nothing is evaluated
    fun buildOperation(): Operation = build(ranges.map(::draw))

    private fun build(values: List<Number>): Operation =
        parse(expressionPattern, values).let { it as? Operation ?: Operation(it) }

    // Splits at the last operator outside brackets, so "a+b+c" is (a+b)+c
    private fun parse(pattern: String, values: List<Number>): Any {
        var depth = 0
        var split = -1
        pattern.forEachIndexed { i, c ->
            when (c) {
                '(', '[' -> depth++
                ')', ']' -> depth--
                !in 'a'..'f' -> if (depth == 0) split = i
            }
        }
        return when {
            split >= 0 -> Operation(parse(pattern.take(split), values), pattern[split].toString(), parse(pattern.drop(split + 1), values))
            pattern.length == 1 -> values[pattern[0] - 'a']
            else -> parse(pattern.substring(1, pattern.length - 1), values)
        }
    }

    // "3_7" → 3..7, "5" → 5; "1_9.0_99" → whole part 1..9 and two decimal digits 0..99 (3.07)
    private fun draw(range: String): Number {
        val parts = range.split(".")
        val whole = drawWhole(parts[0])
        if (parts.size == 1) return if (TENS_OPERANDS in modes) whole * 10 else whole
        val scale = 10.0.pow(parts[1].substringAfter("_").length)
        return (whole * scale + drawWhole(parts[1])) / scale
    }

    private fun drawWhole(range: String): Int =
        range.split("_").map(String::toInt).let { if (it.size == 1) it[0] else Randomizer.randomBetween(it[0], it[1]) }

    // Draws until the question keeps every rule; the banks' ranges meet their rules in a few draws
    private fun nextQuestion(): Operation {
        repeat(MAX_ATTEMPTS) {
            var values = ranges.map(::draw)
            if (SAME_WHOLE_PART in modes)
                values = AtomicReference<List<Number>?>(values).also { ValueAdjuster(it)() }.get()!!
            val q = build(values)
            val fractions = fractions(q)
            fractions.forEach {
                if (SAME_DENOMINATOR in modes) it.sag = fractions[0].sag
                if (SAME_NUMERATOR in modes) it.sol = fractions[0].sol
            }
            if (EXACT_DIVISION in modes) q.sol = (q.sol as Int) * (q.sag as Int)
            if (STANDARD_OPERANDS in modes && isBinary(q) && valueOf(q.sol) < valueOf(q.sag))
                q.sol = q.sag.also { q.sag = q.sol }
            if (fits(q)) return q
        }
        throw IllegalStateException("No question of $expressionPattern $ranges keeps the rules $modes")
    }

    private fun fits(q: Operation): Boolean {
        val values by lazy { items(q).map(::valueOf) }
        // the list's values, else the two operands of the top operation
        val operands by lazy { if (isBinary(q)) listOf(valueOf(q.sol), valueOf(q.sag)) else values }
        val distinct = { values.toSet().size == values.size }
        val rules = mapOf(
            DISTINCT_VALUES to { operands.toSet().size == operands.size },
            LARGEST_VALUE to distinct, SMALLEST_VALUE to distinct, SORT_ASCENDING to distinct,
            ODD_NUMBER_CHOICE to { values.count { it.toLong() % 2 == 1L } == 1 },
            EVEN_NUMBER_CHOICE to { values.count { it.toLong() % 2 == 0L } == 1 },
            PROPER_FRACTION to { fractions(q).all { valueOf(it.sol) < valueOf(it.sag) } },
            SINGLE_DIGIT_RESULT to { operands.sum() < 10 },
            TWO_DIGIT_RESULT to { operands.sum() >= 10 },
            BOUNDED_RESULT to { values.all { it <= 999 } },
            RESULT_AT_MOST_100 to { values.all { it <= 100 } },
            WHOLE_RESULT to { values.all(::isWhole) }
        )
        return modes.all { rules[it]?.invoke() ?: true }
    }

    private fun answerOf(q: Operation): Number {
        val values = items(q).map(::valueOf)
        val hundredths by lazy { Math.round(values[0] * 100).toInt() }
        return when {
            SORT_ASCENDING in modes -> combineParts(values.sortedWith(AscendingComparator()))
            LARGEST_VALUE in modes -> values.sortedWith(DescendingComparator()).first()
            SMALLEST_VALUE in modes -> values.sortedWith(AscendingComparator()).first()
            COUNT_OVER_10 in modes -> values.count { it > 10 }
            ODD_NUMBER_CHOICE in modes -> values.single { it.toLong() % 2 == 1L }
            EVEN_NUMBER_CHOICE in modes -> values.single { it.toLong() % 2 == 0L }
            REMAINDER_ANSWER in modes -> (q.sol as Int) % (q.sag as Int)
            QUOTIENT_DIGIT_COUNT in modes -> ((q.sol as Int) / (q.sag as Int)).toString().length
            THOUSANDS_GROUP in modes -> (q.sol as Int) / 1000
            ONES_GROUP in modes -> (q.sol as Int) % 1000
            WHOLE_PART in modes -> floor(values[0]).toInt()
            TENTHS_DIGIT in modes -> hundredths / 10 % 10
            HUNDREDTHS_DIGIT in modes -> hundredths % 10
            UNIT_FRACTION in modes -> 1.0 / valueOf(q.sag)
            // a whole value reached through fractions is given exactly (7/5 - 2/5 is 0.9999999999999999)
            else -> values.single().let { if (isWhole(it)) round(it) else it }
        }
    }

    private fun valueOf(node: Any): Double {
        if (node !is Operation) return (node as Number).toDouble()
        if (node.ortaIslem == "") return valueOf(node.sol)
        val l = valueOf(node.sol)
        val r = valueOf(node.sag)
        return when (formatOperator(node.ortaIslem)) {
            "+" -> l + r
            "-" -> l - r
            "*" -> l * r
            else -> if (WHOLE_QUOTIENT in modes && !node.isBlank) floor(l / r) else l / r
        }
    }

    private fun isBinary(q: Operation) = q.ortaIslem != "" && q.ortaIslem !in LIST_SEPARATORS

    // The values of a list pattern, or the whole expression as one item
    private fun items(node: Any): List<Any> =
        if (node is Operation && node.ortaIslem in LIST_SEPARATORS) items(node.sol) + items(node.sag) else listOf(node)

    private fun fractions(node: Any): List<Operation> = when {
        node !is Operation -> listOf()
        node.isBlank -> listOf(node)
        else -> fractions(node.sol) + fractions(node.sag)
    }

    private fun isWhole(v: Double) = abs(v - round(v)) < 1e-9

    /**
     * sol and sag are a Number, a String (a blank slot such as " ") or a nested Operation;
     * a lone operand has ortaIslem "" and its value in sol.
     */
    data class Operation(var sol: Any, val ortaIslem: String = "", var sag: Any = "") {
        val isCompound = ortaIslem in setOf("A", "E", "C")
        val isBlank = ortaIslem == "_"
    }

    companion object {
        const val LIST_SEPARATOR = ","
        const val DECIMAL_LIST_SEPARATOR = ";"
        private val LIST_SEPARATORS = setOf(LIST_SEPARATOR, DECIMAL_LIST_SEPARATOR)
        private const val MAX_ATTEMPTS = 1000

        // operands
        const val STANDARD_OPERANDS = "standardOperands"
        const val DISTINCT_VALUES = "distinctValues"
        const val TENS_OPERANDS = "tensOperands"
        const val SAME_WHOLE_PART = "sameWholePart"
        const val PROPER_FRACTION = "properFraction"
        const val SAME_DENOMINATOR = "sameDenominator"
        const val SAME_NUMERATOR = "sameNumerator"
        const val EXACT_DIVISION = "exactDivision"
        const val WHOLE_QUOTIENT = "wholeQuotient"
        // results (SINGLE/TWO_DIGIT are read on the operands' sum)
        const val SINGLE_DIGIT_RESULT = "singleDigitResult"
        const val TWO_DIGIT_RESULT = "twoDigitResult"
        const val BOUNDED_RESULT = "boundedResult"
        const val RESULT_AT_MOST_100 = "resultAtMost100"
        const val WHOLE_RESULT = "wholeResult"
        // answers
        const val SORT_ASCENDING = "sortAscending"
        const val LARGEST_VALUE = "largestValue"
        const val SMALLEST_VALUE = "smallestValue"
        const val COUNT_OVER_10 = "countOver10"
        const val ODD_NUMBER_CHOICE = "oddNumberChoice"
        const val EVEN_NUMBER_CHOICE = "evenNumberChoice"
        const val REMAINDER_ANSWER = "remainderAnswer"
        const val QUOTIENT_DIGIT_COUNT = "quotientDigitCount"
        const val THOUSANDS_GROUP = "thousandsGroup"
        const val ONES_GROUP = "onesGroup"
        const val WHOLE_PART = "wholePart"
        const val TENTHS_DIGIT = "tenthsDigit"
        const val HUNDREDTHS_DIGIT = "hundredthsDigit"
        const val UNIT_FRACTION = "unitFraction"

        // One part is itself; several become one number standing for the ordered list
        fun combineParts(parts: List<Double>): Double =
            parts.singleOrNull() ?: parts.joinToString(LIST_SEPARATOR, transform = ScaledLongFormatter).hashCode().toDouble()

        // The evaluator's operator for an operator code of the patterns
        fun formatOperator(op: String): String = when (op) {
            "+", "A", "T" -> "+"
            "-", "E" -> "-"
            "x", "*", "C" -> "*"
            "÷", ":", "t", "_" -> "/"
            else -> throw IllegalArgumentException("Unknown operator: $op")
        }
    }
}
