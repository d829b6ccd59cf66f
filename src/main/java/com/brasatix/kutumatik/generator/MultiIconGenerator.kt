/*
 * Builds counting questions where each question is a row of one repeated icon. regenerate picks
 * questionCount symbols and draws a count for each as a multiple of step. It then gives every icon
 * in a row its own random color, so the three lists line up by index. formatRows, getStepCounts
 * and getColors only read these lists, so regenerate must run first, either directly, through
 * generate, or from init when no symbols are supplied. equals and hashCode cover every field,
 * including the drawn lists.
 */
package com.brasatix.kutumatik.generator

import lib.shared.core.model.Symbol
import base.common.core.util.Randomizer

/**
 * Multi-icon grouping question generator.
 */
class MultiIconGenerator(
    private val min: Int = 1,
    private val max: Int = 20,
    private val step: Int = 1,
    override val questionCount: Int = 8,
    private var symbols: List<Int> = mutableListOf(),
    private var symbolCounts: List<Int> = mutableListOf(),
    private var colors: List<List<Int>> = mutableListOf(),
    override var testColor: String = ColorPalette.defaultColor,
    override val questionText: String = if (step == 1) "Nesne sayısını bulunuz" else "${step}'erli gruplara ayrırlırsa kaç grup oluşur",
    override var isFree: Boolean = true,
    override var licenseCode: String = "",
    override val id: Int = 0
) : Question {

    init {
        // Supplied symbols are kept as given, so a stored question is rebuilt rather than drawn
        // again.
        if (symbols.isEmpty()) regenerate()
    }

    /**
     * Counts are multiples of step, so the division is exact: a count of 12 with step 3 gives 4
     * groups.
     */
    fun getStepCounts(): List<Int> = symbolCounts.map { it / step }

    // Each row repeats its symbol, the repeats separated by spaceCount spaces.
    fun formatRows(): List<String> =
        symbolCounts.mapIndexed { i, count ->
            val spaces = (0 until spaceCount).joinToString("") { " " }
            (0 until count).joinToString(spaces) { symbols[i].toChar().toString() }
        }

    fun getColors(): List<List<Int>> = colors

    fun generate(): Question {
        regenerate()
        return this
    }

    override fun regenerate(): MultiIconGenerator {
        symbols = Randomizer.pickRandom(Symbol.values().toList(), questionCount)
            .map { it.value.toInt() }
        // The count is drawn in units of step and multiplied back, which keeps every count a
        // multiple of step. A draw of zero becomes 1, so with min 1 and step 5 a zero draw yields
        // 5 icons instead of an empty row.
        symbolCounts = Randomizer.randomList(min / step, max / step, questionCount)
            .map { if (it == 0) 1 else it }
            .map { it * step }
        // There is one color per icon, so each inner list is exactly as long as its row's count.
        colors = symbolCounts.map { count ->
            List(count) { Randomizer.randomColor() }
        }
        return this
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MultiIconGenerator) return false
        return min == other.min && max == other.max && step == other.step &&
                questionCount == other.questionCount && symbols == other.symbols &&
                symbolCounts == other.symbolCounts && colors == other.colors &&
                testColor == other.testColor && questionText == other.questionText &&
                isFree == other.isFree && licenseCode == other.licenseCode && id == other.id
    }

    override fun hashCode(): Int {
        var result = min
        result = 31 * result + max
        result = 31 * result + step
        result = 31 * result + questionCount
        result = 31 * result + symbols.hashCode()
        result = 31 * result + symbolCounts.hashCode()
        result = 31 * result + colors.hashCode()
        result = 31 * result + testColor.hashCode()
        result = 31 * result + questionText.hashCode()
        result = 31 * result + (if (isFree) 1 else 0)
        result = 31 * result + licenseCode.hashCode()
        result = 31 * result + id
        return result
    }

    override fun toString(): String = "MultiIconGen(min=$min, max=$max, hesaplamaKacli=$step, " +
            "soruSayisi=$questionCount, simgeler=$symbols, simgeAdetleri=$symbolCounts, " +
            "renkler=$colors, testRengi=$testColor, soruText=$questionText, " +
            "isUcretsiz=$isFree, lisansKodu=$licenseCode, id=$id)"

    companion object {
        /**
         * With a value of 2, a row of three x icons reads x, two spaces, x, two spaces, x.
         */
        private const val spaceCount = 2
        fun getSpacing(): Int = spaceCount
    }
}
