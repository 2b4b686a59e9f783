/*
 * Talks to the store through one billing client built with this object as its purchase listener.
 * startConnection has to report success before checkExistingPurchases or initiatePurchase can
 * reach the store. The result of a purchase sheet comes back through onPurchasesUpdated, which
 * records the product and acknowledges it, and endConnection releases the client.
 */
package com.bramerel.gallery.photo.albums.util

import android.app.Activity
import android.content.Context
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams

/**
 * The app's purchases through the billing library: the lifetime product and the monthly
 * subscription. A purchased product's id is stored as the subscription id
 * (PreferenceHelper.putSubScriptionId), which is what unlocks the paid features.
 */
class PurchaseManager(private val context: Context) : PurchasesUpdatedListener {

    companion object {
        const val productIdLifetime = "lifetime"
        const val productIdMonthlySub = "monthly_subscription"
        private const val TAG = "PurchaseManager"
    }

    /**
     * Pending one-time purchases are allowed to arrive; the handlers below act only on those in
     * the PURCHASED state.
     */
    private val billingClient: BillingClient = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    /** Connects to the store; onReady runs once the connection is up. */
    fun startConnection(onReady: () -> Unit) {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                Log.d(TAG, "setup: ${result.responseCode}")
                // Any other setup code is only logged, so onReady does not run for it.
                if (result.responseCode == BillingClient.BillingResponseCode.OK) onReady()
            }

            override fun onBillingServiceDisconnected() {
                Log.d(TAG, "disconnected")
            }
        })
    }

    /** Calls onPurchased with the id of every product and subscription the user owns. */
    fun checkExistingPurchases(onPurchased: (String) -> Unit) {
        // Two independent asynchronous queries, so onPurchased may come from either one first and
        // runs once per owned product: owning lifetime and monthly_subscription gives two calls.
        for (type in listOf(BillingClient.ProductType.INAPP, BillingClient.ProductType.SUBS)) {
            val params = QueryPurchasesParams.newBuilder().setProductType(type).build()
            billingClient.queryPurchasesAsync(params) { result, purchases ->
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                        .forEach { purchase -> purchase.products.forEach(onPurchased) }
                }
            }
        }
    }

    /** Opens the store's purchase sheet for the product (productType INAPP or SUBS). */
    fun initiatePurchase(activity: Activity, productId: String, productType: String) {
        val product = QueryProductDetailsParams.Product.newBuilder()
            .setProductId(productId).setProductType(productType).build()
        val params = QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()
        // The answer arrives in a callback that may run off the main thread, which is why the
        // sheet is launched through runOnUiThread.
        billingClient.queryProductDetailsAsync(params) { result, details ->
            val productDetails = details.firstOrNull()
            // A failed query or an unknown product id ends here quietly, and no sheet opens.
            if (result.responseCode != BillingClient.BillingResponseCode.OK || productDetails == null) {
                Log.d(TAG, "no product $productId: ${result.responseCode}")
                return@queryProductDetailsAsync
            }
            val detailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
            // Subscriptions need an offer token, and the first offer is used; for an INAPP product
            // the list is null and no token is set.
            productDetails.subscriptionOfferDetails?.firstOrNull()?.let { detailsParams.setOfferToken(it.offerToken) }
            val flowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(listOf(detailsParams.build())).build()
            activity.runOnUiThread { billingClient.launchBillingFlow(activity, flowParams) }
        }
    }

    /** A completed purchase is stored as the subscription id and acknowledged. */
    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        if (result.responseCode != BillingClient.BillingResponseCode.OK || purchases == null) return
        for (purchase in purchases) {
            if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) continue
            // Only the first product id of the purchase is stored.
            purchase.products.firstOrNull()?.let { PreferenceHelper.getInstance().putSubScriptionId(it) }
            // The store refunds purchases left unacknowledged, so each new one is acknowledged
            // once.
            if (!purchase.isAcknowledged) {
                val params = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken).build()
                billingClient.acknowledgePurchase(params) { Log.d(TAG, "acknowledged: ${it.responseCode}") }
            }
        }
    }

    /**
     * Once ended, the client can't be connected again; a new PurchaseManager is needed.
     */
    fun endConnection() {
        billingClient.endConnection()
    }
}
