/*
 * Wraps a Play Billing client for the single in-app product `sku`. The client is built lazily on
 * first access of `billingClient`, which registers this object as the purchase listener and starts
 * the connection; `onBillingSetupFinished` calls `onReady` only when setup returns code 0.
 * `startPurchase` queries the product details and launches the purchase flow. The results arrive
 * in `onPurchasesUpdated`, which consumes each purchased item and then writes a license value of 1
 * and the purchase token through `PrefKey`, keyed by `sku`. All user feedback goes through
 * `showMessage`, which both logs it and shows a toast.
 */
package com.brasatix.kutumatik

import android.app.Activity
import android.util.Log
import android.widget.Toast
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.brasatix.kutumatik.keypad.PrefKey

class BillingManager(
    val activity: Activity,
    val sku: String,
    private val onReady: (BillingManager) -> Unit
) : PurchasesUpdatedListener, BillingClientStateListener, SkuDetailsResponseListener {

    /**
     * Lazy, so building the client and starting the connection happen once, on the first read from
     * any method; a freshly built client is not ready, so `startConnection` runs then and reports
     * back to this object.
     */
    val billingClient: BillingClient by lazy {
        val builder = BillingClient.newBuilder(activity)
        builder.enablePendingPurchases()
        // Passing `this` routes purchase results to `onPurchasesUpdated` below.
        builder.setListener(this)

        val client = builder.build()
        if (!client.isReady)
            client.startConnection(this)

        client
    }

    fun startPurchase() {
        // Logs the stored license value for this sku, or 0 when nothing is stored yet.
        Log.i("billing", "sku: ${sku}, kayitliDeger: ${PrefKey.LISANS_.getInt(activity, 0, sku, activity.contentResolver)}")
        val skuList = ArrayList<String>()
        skuList.add(sku)
        val params = SkuDetailsParams.newBuilder()
        // Queries only this one sku, as a one-time (`inapp`) product.
        params.setSkusList(skuList).setType("inapp")
        billingClient.querySkuDetailsAsync(params.build(), object : SkuDetailsResponseListener {
            override fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: List<SkuDetails>?) {

                // Any nonzero response code ends the query with an error toast, shown on the UI
                // thread because this callback is not guaranteed to run there.
                if (billingResult.responseCode != 0) {
                    Log.e("billingg", billingResult.debugMessage)
                    activity.runOnUiThread {
                        showMessage("Satın alım işleminde bir hata oluştu: ${billingResult.debugMessage}")
                    }
                    return
                }
                // A null list and an empty list both fall to the else branch and show the same
                // "not reachable" error.
                if (!skuDetailsList.isNullOrEmpty()) {
                    for (skuDetails in skuDetailsList) {
                        val flowParams = BillingFlowParams.newBuilder().apply {
                            setSkuDetails(skuDetails)
                        }.build()

                        billingClient.launchBillingFlow(activity, flowParams)
                        billingClient.queryPurchases("inapp")
                    }
                } else {
                    Log.e("billing", "skuDetails size=0")
                    activity.runOnUiThread {
                        showMessage("Satın alım işleminde bir hata oluştu: satin alinabilecek nesnelere ulaşılamadı")
                    }
                }
            }
        })
    }

    /**
     * Reading the lazy property is enough to build the client and start the connection; later
     * calls do nothing further.
     */
    fun connectBilling() {
        billingClient
    }

    override fun onBillingServiceDisconnected() {
        showMessage("Ödeme sistemi şuanda geçerli değil")
    }

    /**
     * A null result is ignored; only code 0 hands this manager to `onReady`, and any other code
     * just shows a toast.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult?) {
        if (billingResult != null)
            when (billingResult.responseCode) {
                0 -> {
                    showMessage("GooglePlay Baglantisi saglandi")
                    onReady(this)
                }
                else -> showMessage("GooglePlay Baglantisi saglanamadi")
            }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult?, purchases: MutableList<Purchase>?) {
        Log.i("billing", "onPurchasesUpdated")
        if (billingResult != null) {
            // Failure toast covers both a nonzero code and a code 0 that arrives with a null
            // purchase list.
            if (billingResult.responseCode == 0 && purchases != null) {
                for (purchase in purchases) {
                    // Purchases in any state other than PURCHASED, such as pending, are logged and
                    // skipped, so they are neither consumed nor licensed.
                    if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
                        Log.i("billing", "purchaseState: ${purchase.purchaseState}")
                        continue
                    }
                    val builder = ConsumeParams.newBuilder()
                    builder.setPurchaseToken(purchase.purchaseToken)
                    billingClient.consumeAsync(builder.build(), object : ConsumeResponseListener {
                        override fun onConsumeResponse(bilResult: BillingResult, purchaseToken: String) {
                            Log.i("billing", "purchaseToken: $purchaseToken")
                            Log.i("billing", "responseCode: ${bilResult.responseCode}")
                            Log.i("billing", "debugMessage: ${bilResult.debugMessage}")
                            // Only consume codes 0 or 7 record the license (value 1) and token
                            // under this sku; any other code is just logged.
                            if (listOf<Int>(0, 7).contains(bilResult.responseCode)) {
                                PrefKey.LISANS_.putInt(activity, 1, sku, activity.contentResolver)
                                PrefKey.LISANSTOKEN_.putString(activity, purchaseToken, sku, activity.contentResolver)
                                showMessage("İşlem başarılı bir şekilde gerçekleşti")
                            }
                        }
                    })
                }
            } else {
                showMessage("İşlem başarısız oldu")
                Log.i("billing", "responseCodeee: ${billingResult.responseCode}")
                Log.i("billing", "debugMessageee: ${billingResult.debugMessage}")
            }
        }
    }

    /**
     * Every message is logged under the "billing" tag as well as shown as a long toast.
     */
    private fun showMessage(msg: String) {
        Log.i("billing", msg)
        Toast.makeText(activity, msg, Toast.LENGTH_LONG).show()
    }

    /**
     * Prints the result and list to standard output; `startPurchase` passes its own anonymous
     * listener instead of this one.
     */
    override fun onSkuDetailsResponse(billingResult: BillingResult?, skuDetailsList: MutableList<SkuDetails>?) {
        System.out.println(billingResult)
        System.out.println(skuDetailsList)
    }
}
