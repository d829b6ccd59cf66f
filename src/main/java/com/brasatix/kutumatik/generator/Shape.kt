/*
 * Three shape constants with no fields or methods of their own.
 */
package com.brasatix.kutumatik.generator

enum class Shape {
    Daire,
    Dikdortgen,
    Kare
}
