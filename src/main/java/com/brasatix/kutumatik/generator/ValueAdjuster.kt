package com.brasatix.kutumatik.generator

import java.math.BigDecimal
import java.util.concurrent.atomic.AtomicReference

internal class ValueAdjuster(
    val values: AtomicReference<List<Number>?>
) : () -> Unit {

    override operator fun invoke() = useFirstWholePart()

    // Gives every value the integer part of the first value, keeping its own fraction
    fun useFirstWholePart() {
        val intValue = values.get()!!.first().toInt()
        values.set(values.get()!!.map {
            BigDecimal.valueOf(it.toDouble()).add(BigDecimal.valueOf(intValue.toLong()))
                    .subtract(BigDecimal.valueOf(it.toLong())).toDouble()
        })
    }

}
