package com.brasatix.kutumatik.generator

interface Question {
    val questionId: Int
    val questionCount: Int
    val questionText: String
    var isFree: Boolean
    var licenseCode: String
    var testColor: String
    fun regenerate(): Question
}
