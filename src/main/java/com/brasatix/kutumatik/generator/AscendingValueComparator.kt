/*
 * Ascending comparator that compares Number values after widening each to Double.
 */
package com.brasatix.kutumatik.generator

class AscendingValueComparator<T : Number> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int = compareValues(o1.toDouble(), o2.toDouble())
}
