/*
 * Common contract for question generators: the counts, the text, the license state and
 * regeneration.
 */
package com.brasatix.kutumatik.generator

interface Question {
    val id: Int
    val questionCount: Int
    val questionText: String
    var isFree: Boolean
    var licenseCode: String
    var testColor: String
    fun regenerate(): Question
}
