package base.common.core.util

import kotlin.random.Random

// Random numbers, picks and colours for the question generators; every bound is inclusive.
object Randomizer {
    // A value from 1 to max, so a default step or blank count is never 0
    fun randomInt(max: Int): Int = randomBetween(1, max)

    fun randomBetween(min: Int, max: Int): Int = Random.nextInt(min, max + 1)

    /**
     * count values between min and max; they all differ while the range holds that many, and
     * repeat only when it does not.
     */
    fun randomList(min: Int, max: Int, count: Int): List<Int> {
        if (max - min + 1 < count) return List(count) { randomBetween(min, max) }
        val values = LinkedHashSet<Int>()
        while (values.size < count) values.add(randomBetween(min, max))
        return values.toList()
    }

    // count different items while the list holds that many
    fun <T> pickRandom(items: List<T>, count: Int): List<T> =
        randomList(0, items.size - 1, count).map { items[it] }

    // An opaque ARGB colour
    fun randomColor(): Int = (0xFF shl 24) or Random.nextInt(0x1000000)
}
