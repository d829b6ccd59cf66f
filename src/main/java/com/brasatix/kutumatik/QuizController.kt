/*
 * Drives one quiz screen by keeping a position in GeneratorViewFactory.items and the Board built
 * for that item. LayoutFactory builds the KutumatikLayout once and wires its buttons to listeners
 * that call back into the controller. Previous, next and the picker all end in showQuestion, which
 * stores the position, swaps in a new Board and labels it. The check button passes through
 * CheckResultCallback, which either shows the count of correct answers or opens the purchase
 * dialog that drives BillingManager. session stays null until the first showQuestion, so listeners
 * reach it only through safe calls.
 */
package com.brasatix.kutumatik

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.Toast
import com.brasatix.kutumatik.exercises.GeneratorViewFactory
import com.brasatix.kutumatik.generator.Question
import com.brasatix.kutumatik.keypad.PrefKey
import com.brasatix.kutumatik.presenter.Board
import com.brasatix.kutumatik.views.KutumatikLayout

class QuizController(val activity: Activity) {
    /**
     * Position in GeneratorViewFactory.items; the move methods keep it from stepping past either
     * end.
     */
    private var index = 0
    /**
     * Replaced on every showQuestion; read at click time by the check, refresh and purchase paths.
     */
    var session: Board<*>? = null
        private set
    /**
     * LayoutFactory is the lazy initializer, so the views are made on the first getLayout call,
     * inside onCreate in MainActivity, and later calls return that same instance.
     */
    private val layoutLazy by lazy(LayoutFactory(this))

    fun getLayout(): KutumatikLayout = layoutLazy


    /**
     * Implements a function type so it can be passed straight to lazy.
     */
    class LayoutFactory(val quiz: QuizController) : () -> KutumatikLayout {
        override fun invoke(): KutumatikLayout {
            val layout = KutumatikLayout(quiz.activity)

            layout.solUstButton.apply {
                text = "Kontrol"
                setOnClickListener(CheckClickListener(this@LayoutFactory))
            }

            layout.sagUstButton.apply {
                text = "Yenile"
                setOnClickListener(RefreshClickListener(layout, this@LayoutFactory))
            }

            layout.altTextView.apply {
                text = "Sinif-Soru sec"
                setOnClickListener(PickerClickListener(layout, this@LayoutFactory))
            }

            // soll steps back and sagg steps forward through the item list.
            layout.soll.setOnClickListener(PreviousClickListener(layout, this@LayoutFactory))
            layout.sagg.setOnClickListener(NextClickListener(layout, this@LayoutFactory))

            return layout
        }

        class CheckClickListener(private val factory: LayoutFactory) : View.OnClickListener {
            override fun onClick(view: View?) {
                val quiz = factory.quiz
                val board = quiz.session
                val generator = board?.generator

                // The generator is taken from whatever session is current at the moment of the
                // click.
                CheckResultCallback(this).checkLicense(generator)
            }

            class CheckResultCallback(private val checkListener: CheckClickListener) {
                private fun refreshAltText() {
                    val quiz = checkListener.factory.quiz
                    quiz.session?.let {
                        // Writes the board's own count of correct answers into the bottom text.
                        it.updateAltText(it.countCorrect())
                    }
                }

                fun checkLicense(generator: Question?) {
                    val license = PrefKey.LISANS_

                    val purchase = PurchaseCallback(checkListener)

                    val quiz = checkListener.factory.quiz

                    val activity = quiz.activity
                    val licenseCode = quiz.session?.generator?.licenseCode

                    val code = licenseCode ?: ""

                    val contentResolver = quiz.activity.contentResolver

                    // Answers can only be checked for free tests or after a purchase
                    val int = license.getInt(activity, 0, code, contentResolver)
                    // Only an unlicensed and non-free test opens the purchase dialog; isFree of
                    // null counts as not free because of the != true test. Example: isFree false
                    // with a stored value of 0 opens the dialog, while a stored value of 1 shows
                    // the score.
                    if (int <= 0 && (generator?.isFree != true)) {
                        purchase.check()
                    } else {
                        refreshAltText()
                    }
                }

                class PurchaseCallback(private val checkClickListener: CheckClickListener) {
                    fun check() {
                        val quiz = checkClickListener.factory.quiz
                        quiz.showPurchaseDialog()
                    }
                }
            }
        }

        class RefreshClickListener(layout: KutumatikLayout, private val factory: LayoutFactory) : View.OnClickListener {
            override fun onClick(view: View?) {
                // Does nothing until a question has been shown.
                factory.quiz.session?.resetBoard()
            }
        }

        class PickerClickListener(private val layout: KutumatikLayout, private val factory: LayoutFactory) : View.OnClickListener {
            override fun onClick(view: View?) {
                val quiz = factory.quiz
                quiz.showPicker(quiz.activity, layout)
            }
        }

        class PreviousClickListener(private val layout: KutumatikLayout, private val factory: LayoutFactory) : View.OnClickListener {
            override fun onClick(view: View?) {
                val quiz = factory.quiz
                quiz.moveToPrevious(quiz.activity, layout)
            }
        }

        class NextClickListener(private val layout: KutumatikLayout, private val factory: LayoutFactory) : View.OnClickListener {
            override fun onClick(view: View?) {
                val quiz = factory.quiz
                quiz.moveToNext(quiz.activity, layout)
            }
        }
    }


    /**
     * At index 0 it shows a toast instead of moving below the first item.
     */
    private fun moveToPrevious(activity: Activity, layout: KutumatikLayout) {
        if (index != 0) {
            index -= 1
            showQuestion(activity, index, layout)
        } else {
            Toast.makeText(activity, "İlk testten öncesi yoktur", Toast.LENGTH_SHORT).show()
        }
    }

    private fun moveToNext(activity: Activity, layout: KutumatikLayout) {
        // Stops at the last index, size - 1; items is read on every click, so a change in
        // list size is picked up.
        if (index != GeneratorViewFactory.items.size - 1) {
            index += 1
            showQuestion(activity, index, layout)
        } else {
            Toast.makeText(activity, "Son testten sonrasi yoktur", Toast.LENGTH_SHORT).show()
        }
    }

    private fun showPicker(activity: Activity, layout: KutumatikLayout) {
        val listView = ListView(activity)
        val items = GeneratorViewFactory.items
        // Labels follow list order, so a ListView position equals the items index that
        // PickerItemClickListener uses.
        val mapped = items.map { it.buildLabel(listView.context) }

        val adapter = ArrayAdapter(activity, android.R.layout.simple_list_item_1, mapped)
        listView.adapter = adapter

        val builder = AlertDialog.Builder(activity)
        builder.setView(listView)
        val alert = builder.create()
        // The listener gets the dialog so it can close it before switching questions.
        val listener = PickerItemClickListener(alert, listView, this, activity, layout)

        listView.setOnItemClickListener(listener)
        alert.show()
    }

    fun setIndex(index: Int) {
        this.index = index
    }

    /**
     * position must lie inside items. The session is set before initBoard and before the license
     * lookup, because both read the new board.
     */
    fun showQuestion(activity: Activity, position: Int, kutumatikLayout: KutumatikLayout) {
        index = position
        // Stored here so MainActivity can resume at this page on the next launch.
        PrefKey.SON_SAYFA.putInt(activity, index, "", activity.contentResolver)
        val item = GeneratorViewFactory.items[index]
        val generator = item.generator
        val createView = GeneratorViewFactory.createView(activity, kutumatikLayout, generator)
        session = createView
        val label = item.buildCompactLabel(activity)

        kutumatikLayout.altTextView.text = label
        session?.initBoard()

        // Only an isFree of exactly false reaches the warning; null skips it here, unlike the
        // check path.
        if (generator.isFree == false) {
            // Same lookup as checkLicense, keyed by the current board's license code.
            val licenseCode = PrefKey.LISANS_.getInt(this.activity, 0, session?.generator?.licenseCode ?: "", this.activity.contentResolver)
            if (licenseCode <= 0 && (generator?.isFree != true)) {
                Toast.makeText(this.activity, "Merhaba, Bu testin cevaplarını kontrol edebilmeniz için satın almanız gerekmektedir", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Opened by the check path when a paid test has no stored license.
     */
    fun showPurchaseDialog() {
        val activity = this.activity
        val builder = AlertDialog.Builder(activity)
        val dialog = builder.create()
        dialog.setMessage("Merhaba,\nBu testin cevaplarını kontrol edebilmeniz için satın almanız gerekmektedir,\nDilediğiniz kadar soru üretip inceleyebilirsiniz")
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Satın Al", object : DialogInterface.OnClickListener {
            override fun onClick(dialogInterface: DialogInterface?, which: Int) {
                val board = session
                val generator = board?.generator
                val licenseCode = generator?.licenseCode

                // The license code is read when the button is clicked; DialogCallback starts the
                // purchase on the BillingManager it is handed.
                val billingManager = licenseCode?.let { BillingManager(activity, it, DialogCallback.instance::onResult) }
                if (billingManager != null) {
                    billingManager.connectBilling()
                } else {
                    // Shown when the current board has no license code or there is no session.
                    Toast.makeText(activity, "Hata: Lisans kodu girilmemis ürün satın alınamaz", Toast.LENGTH_LONG).show()
                }
            }
        })

        // Dialog buttons close the dialog on their own, so this listener needs no body.
        dialog.setButton(DialogInterface.BUTTON_NEUTRAL, "Kapat", NoOpClickListener.instance)

        dialog.show()
    }

    /**
     * Stateless, so one shared instance serves every dialog.
     */
    class NoOpClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        }

        companion object {
            val instance = NoOpClickListener()
        }

    }

    /**
     * Stateless holder for the billing result handler, shared through instance.
     */
    private class DialogCallback {
        fun onResult(billing: BillingManager) {
            billing.startPurchase()
        }

        companion object {
            val instance = DialogCallback()
        }
    }

    class PickerItemClickListener(private val dialog: AlertDialog, listView: ListView, private val quiz: QuizController, val activity: Activity, private val layout: KutumatikLayout) : AdapterView.OnItemClickListener {
        /**
         * The clicked row index is used directly as the items index.
         */
        override fun onItemClick(adapterView: AdapterView<*>?, view: View?, index: Int, id: Long) {
            dialog.dismiss()
            quiz.setIndex(index)
            quiz.showQuestion(activity, index, layout)
        }
    }

}
