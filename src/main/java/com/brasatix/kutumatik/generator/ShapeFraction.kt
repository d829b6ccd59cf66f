/*
 * Maps each one-character id to a fraction written as "numerator/denominator" and to a shape, so a
 * string of ids can stand for a set of shape-fraction symbols. fractionValue turns the fraction
 * text into a number through RationalCalculator. filterIds selects entries by that value or by
 * denominator and joins their ids into such a string.
 */
package com.brasatix.kutumatik.generator

import com.brasatix.kutumatik.math.RationalCalculator

enum class ShapeFraction(val id: String, val fraction: String, shape: Shape) {
    /**
     * Each id is a single, case-sensitive character ("A" and "a" are different entries), so a
     * joined id string can be split back into one entry per character.
     */
    _0("0", "1/8", Shape.Daire),
    _1("1", "0/1", Shape.Daire),
    _2("2", "1/1", Shape.Daire),
    _3("3", "0/3", Shape.Dikdortgen),
    _4("4", "1/3", Shape.Dikdortgen),
    _5("5", "2/3", Shape.Dikdortgen),
    _6("6", "3/3", Shape.Dikdortgen),
    _7("7", "0/3", Shape.Daire),
    _8("8", "1/3", Shape.Daire),
    _9("9", "2/3", Shape.Daire),
    _A("A", "0/4", Shape.Kare),
    _B("B", "0/5", Shape.Dikdortgen),
    _C("C", "0/2", Shape.Kare),
    _D("D", "0/6", Shape.Dikdortgen),
    _E("E", "0/8", Shape.Dikdortgen),
    _F("F", "0/2", Shape.Daire),
    _G("G", "0/4", Shape.Daire),
    _H("H", "0/6", Shape.Daire),
    _I("I", "0/8", Shape.Daire),
    _J("J", "1/4", Shape.Daire),
    _K("K", "2/4", Shape.Daire),
    _L("L", "3/4", Shape.Daire),
    _M("M", "4/4", Shape.Daire),
    _N("N", "1/6", Shape.Daire),
    _O("O", "2/6", Shape.Daire),
    _P("P", "3/6", Shape.Daire),
    _Q("Q", "4/6", Shape.Daire),
    _R("R", "5/6", Shape.Daire),
    _S("S", "6/6", Shape.Daire),
    _T("T", "1/8", Shape.Daire),
    _U("U", "2/8", Shape.Daire),
    _V("V", "3/8", Shape.Daire),
    _W("W", "4/8", Shape.Daire),
    _X("X", "5/8", Shape.Daire),
    _Y("Y", "6/8", Shape.Daire),
    _Z("Z", "7/8", Shape.Daire),
    _a("a", "1/2", Shape.Kare),
    _b("b", "1/4", Shape.Kare),
    _c("c", "2/4", Shape.Kare),
    _d("d", "3/4", Shape.Kare),
    _e("e", "4/4", Shape.Kare),
    _f("f", "2/4", Shape.Kare),
    _g("g", "1/6", Shape.Dikdortgen),
    _h("h", "2/6", Shape.Dikdortgen),
    _i("i", "3/6", Shape.Dikdortgen),
    _j("j", "4/6", Shape.Dikdortgen),
    _k("k", "5/6", Shape.Dikdortgen),
    _l("l", "6/6", Shape.Dikdortgen),
    _m("m", "1/5", Shape.Dikdortgen),
    _n("n", "2/5", Shape.Dikdortgen),
    _o("o", "3/5", Shape.Dikdortgen),
    _p("p", "1/8", Shape.Dikdortgen),
    _q("q", "2/8", Shape.Dikdortgen),
    _r("r", "3/8", Shape.Dikdortgen),
    _s("s", "4/8", Shape.Dikdortgen),
    _t("t", "5/8", Shape.Dikdortgen),
    _u("u", "6/8", Shape.Dikdortgen),
    _v("v", "7/8", Shape.Dikdortgen),
    _w("w", "8/8", Shape.Dikdortgen),
    _x("x", "1/2", Shape.Daire),
    _y("y", "2/2", Shape.Daire),
    _z("z", "0/1", Shape.Kare),
;
    /**
     * Recomputed from the fraction text on every access, with no caching.
     */
    val fractionValue: Double
        get() {
            return RationalCalculator.evaluate(fraction)
        }

    companion object {
        /**
         * A null filter lets every entry pass, while an empty fractionVal list lets none pass. The
         * denominator is compared as the text after the slash, so paydas 3 keeps _3 through _9 and
         * returns "3456789". fractionVal matches by exact Double equality.
         */
        fun filterIds(fractionVal: List<Double>? = null, paydas: Int? = null): String {
            return ShapeFraction.values()
                .filter { fractionVal?.contains(it.fractionValue) ?: true }
                .filter { paydas == null || paydas.toString() == it.fraction.split("/")[1] }
                .joinToString(""){ it.id }
        }
    }
}
