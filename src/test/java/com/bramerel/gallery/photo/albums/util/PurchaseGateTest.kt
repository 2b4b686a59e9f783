/*
 * Checks the gate that decides whether the app counts as paid. PreferenceHelper's subScriptionId
 * holds the owned product id, with an empty value meaning unpaid. PurchaseManager writes that id
 * from a store check or a purchase update, and only when the purchase has completed.
 * PreferenceHelper.init must run before getInstance, so it runs before each test.
 */
package com.bramerel.gallery.photo.albums.util

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PurchaseGateTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    /**
     * A getter, so each use calls getInstance after setUp has run init.
     */
    private val prefs get() = PreferenceHelper.getInstance()

    @Before
    fun setUp() = PreferenceHelper.init(context)

    /**
     * Builds a Purchase from its JSON for the lifetime product with an empty signature.
     * purchaseState 0 is read as purchased and 4 as pending.
     */
    private fun purchase(state: Int) =
        Purchase("""{"productId":"${PurchaseManager.productIdLifetime}","purchaseState":$state,"purchaseToken":"t","acknowledged":true}""", "")

    @Test
    fun startsUnpaidAndTheStoreCheckLeavesItUnpaid() {
        // as MyApplication does at every start: clear, then ask the store for owned products
        prefs.putSubScriptionId("")
        val manager = PurchaseManager(context)
        // The existing-purchase check runs only once the connection callback fires, and it stores
        // whatever id it reports.
        manager.startConnection { manager.checkExistingPurchases { prefs.putSubScriptionId(it) } }
        // Running the main looper delivers the queued billing callbacks before the id is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("", prefs.subScriptionId)
    }

    @Test
    fun theSubscriptionIdIsTheOneStored() {
        prefs.putSubScriptionId(PurchaseManager.productIdMonthlySub)
        assertEquals(PurchaseManager.productIdMonthlySub, prefs.subScriptionId)
        prefs.putSubScriptionId("")
        assertEquals("", prefs.subScriptionId)
    }

    @Test
    fun onlyACompletedPurchaseUnlocks() {
        val manager = PurchaseManager(context)
        val ok = BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build()
        val cancelled = BillingResult.newBuilder().setResponseCode(BillingResponseCode.USER_CANCELED).build()
        // A cancelled response is ignored even though the purchase inside it is marked as bought.
        manager.onPurchasesUpdated(cancelled, mutableListOf(purchase(0)))
        manager.onPurchasesUpdated(ok, mutableListOf(purchase(4))) // pending
        assertEquals("", prefs.subScriptionId)
        manager.onPurchasesUpdated(ok, mutableListOf(purchase(0)))
        // Only an OK response with a completed purchase stores the lifetime product id.
        assertEquals(PurchaseManager.productIdLifetime, prefs.subScriptionId)
    }
}
