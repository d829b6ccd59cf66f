/*
 * Holds the fixed hex color strings that generators choose from, with green as the default.
 */
package com.brasatix.kutumatik.generator

/**
 * Predefined color palette used across generators.
 */
object ColorPalette {
    private const val GREEN = "#066633"
    private const val ORANGE = "#F29200"
    private const val RED = "#D2000A"

    val colors: List<String> = listOf(GREEN, ORANGE, RED)

    val defaultColor: String get() = GREEN
}
