package com.brasatix.kutumatik.view

/**
 * Both separators swap in one pass, e.g. "1,234.5" becomes "1.234,5".
 */
fun format(input:String):String =
    replaceSeparators(input)


// Swaps the separators: "." becomes "," and "," becomes ".", using "Ğ" as a temporary marker.
private fun replaceSeparators(input: String):String =
    input.replace(".","Ğ")
        .replace(",",".")
        .replace("Ğ",",")
