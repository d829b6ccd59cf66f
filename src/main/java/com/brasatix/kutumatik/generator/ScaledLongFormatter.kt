package com.brasatix.kutumatik.generator

// Scales the number by 10^9 and writes it as a whole number
internal object ScaledLongFormatter : (Number) -> CharSequence {
    override operator fun invoke(value: Number): CharSequence =
        ((value.toDouble() * 1_000_000_000L).toLong()).toString()
}
