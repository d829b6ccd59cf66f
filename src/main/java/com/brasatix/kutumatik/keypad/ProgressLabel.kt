/*
 * Formats a progress line from the class number, the test number, the question text and the GENN
 * count stored under the generator's id. That count is shown as a whole percentage of
 * questionCount.
 */
package com.brasatix.kutumatik.keypad

import android.content.Context
import com.brasatix.kutumatik.generator.Question

// Progress line for a question set: class and test number, stored progress percentage and question text.
class ProgressLabel(val generator: Question, private val classNumber: Int, private val number: Int) {
    /**
     * With 7 stored for 20 questions, 7 * 100 / 20 = 35, so class 3, test 5 prints " 3/05 --> (
     * 35%)".
     */
    fun buildCompactLabel(context: Context): String =
        String.format(
            "%2d/%02d --> (%3d%%)\n%s", classNumber, number,
            PrefKey.GENN.getInt(
                context,
                0, generator.id.toString(), context.contentResolver
            ) * 100 / generator.questionCount,
            generator.questionText
        )

    /**
     * This differs from the compact label only by indenting the question text seven spaces.
     */
    fun buildLabel(context: Context): String =
        String.format(
            "%2d/%02d --> (%3d%%)\n       %s", classNumber, number,
            PrefKey.GENN.getInt(context, 0, generator.id.toString(), context.contentResolver) * 100 / generator.questionCount,
            generator.questionText
        )
}
