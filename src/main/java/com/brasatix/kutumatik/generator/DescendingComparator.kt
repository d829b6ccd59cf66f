/*
 * Orders numbers from largest to smallest by comparing their negated Double values.
 */
package com.brasatix.kutumatik.generator

class DescendingComparator<T : Number> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int = compareValues(o1.toDouble() * -1, o2.toDouble() * -1)
}
