/*
 * Builds a fixed answer panel by inflating its body into itself, then exposes its eight circle
 * text views and eight answer-unit layouts as ordered lists. The init block forces inflation up
 * front, so the lazy lookups always search children that are already attached.
 */
package com.brasatix.kutumatik.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.brasatix.kutumatik.sinif3.R

class StandartSoruCevapLayout @JvmOverloads constructor(context: Context,attrs: AttributeSet? = null) :
    LinearLayout(context, attrs, 0) {

    /**
     * With attachToRoot true, inflate returns this layout itself, so standartLay is the root that
     * holds the inflated children.
     */
    val standartLay by lazy {
        LayoutInflater.from(context).inflate(R.layout.standart_sorucevap_govde,this,true)
    }

    /**
     * Index 0 maps to ctv1 through index 7 to ctv8, and a missing id or wrong view type fails the
     * cast on first access.
     */
    val circleTextViews by lazy {
        listOf(standartLay.findViewById<View>(R.id.ctv1) as CircleTextView,standartLay.findViewById<View>(R.id.ctv2) as CircleTextView,standartLay.findViewById<View>(R.id.ctv3) as CircleTextView,
            standartLay.findViewById<View>(R.id.ctv4) as CircleTextView,standartLay.findViewById<View>(R.id.ctv5) as CircleTextView,standartLay.findViewById<View>(R.id.ctv6) as CircleTextView,
            standartLay.findViewById<View>(R.id.ctv7) as CircleTextView,standartLay.findViewById<View>(R.id.ctv8) as CircleTextView)
    }

    /**
     * Same order as circleTextViews, st_scb1 at index 0 to st_scb8 at index 7.
     */
    val standartSoruCevapBirimLays by lazy {
        listOf(standartLay.findViewById<View>(R.id.st_scb1) as StandartSoruCevapBirimLay,standartLay.findViewById<View>(R.id.st_scb2) as StandartSoruCevapBirimLay,standartLay.findViewById<View>(R.id.st_scb3) as StandartSoruCevapBirimLay,
            standartLay.findViewById<View>(R.id.st_scb4) as StandartSoruCevapBirimLay,standartLay.findViewById<View>(R.id.st_scb5) as StandartSoruCevapBirimLay,standartLay.findViewById<View>(R.id.st_scb6) as StandartSoruCevapBirimLay,
            standartLay.findViewById<View>(R.id.st_scb7) as StandartSoruCevapBirimLay,standartLay.findViewById<View>(R.id.st_scb8) as StandartSoruCevapBirimLay)
    }

    /**
     * Without this, the children would only appear when one of the lists was first read.
     */
    init {
        // inflate the body right away
        standartLay
    }
}
