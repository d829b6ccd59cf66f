package com.brasatix.kutumatik.generator

import lib.common.util.math.RandomNumbers

data class RepeatedSumGen(
    private var minSayi: Int = 1,
    private var maxSayi: Int = 20,
    private var maxYanyana: Int = 6,
    private var sayi_yanyanaLar: List<List<Int>> = listOf(),
    override var soruSayisi: Int = 8,
    private var cevapXlimi: Boolean = true,
    override var testRengi: String = ColorPalette.DEFAULT,
    override var soruText: String = "Tekrarlı toplamı, çarpım ile gösteriniz",
    override var isUcretsiz: Boolean = true,
    override var lisansKodu: String = "",
    override val id: Int = 0
) : Question {

    /**
     * Each row is [value, repeat count]. For example, [4, 3] becomes "4+ 4+ 4".
     */
    val yanyanaTekrarToplam: List<String>
        get() = sayi_yanyanaLar.map { pair -> (0 until pair[1]).map { _ -> pair.first() }.joinToString("+ ") }

    /**
     * For example, [4, 3] gives 12, which is the product the repeated sum stands for.
     */
    val sonuclar: List<Int>
        get() = sayi_yanyanaLar.map { it[0] * it[1] }

    val cevapXlimiURL: Boolean
        get() = cevapXlimi

    override fun regenerate(): Question {
        this.generate()
        return this
    }

    fun generate(): RepeatedSumGen {
        val sayilar = RandomNumbers.listBetween(this.minSayi, this.maxSayi, this.soruSayisi)
        // The repeat count comes from RandomNumbers.between with 2 as its lower bound. Only the
        // value is drawn from minSayi..maxSayi.
        this.sayi_yanyanaLar = sayilar.map { listOf(it, RandomNumbers.between(2, this.maxYanyana)) }
        return this
    }

    /**
     * The init runs after the constructor fields are set. A non-empty sayi_yanyanaLar that is
     * passed in is kept as it is.
     */
    init {
        if (this.sayi_yanyanaLar.isEmpty()) {
            this.generate()
        }
    }

    override fun toString(): String =
        "TekrarliToplamGen(minSayi=$minSayi, maxSayi=$maxSayi, maxYanyana=$maxYanyana, sayi_yanyanaLar=$sayi_yanyanaLar" +
                ", soruSayisi=$soruSayisi, cevapXlimi=$cevapXlimi, testRengi=$testRengi, soruText=$soruText" +
                ", isUcretsiz=$isUcretsiz, lisansKodu=$lisansKodu, id=$id)"
}
