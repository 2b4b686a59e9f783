/*
 * Shows a Compose purchase screen and drives billing through PurchaseManager. onCreate opens the
 * billing connection and, once it is ready, restores any existing purchase by saving its product
 * id and moving on. The screen maps option 0 to a one-time lifetime product and option 1 to a
 * monthly subscription. The close action and checkAndMoveNext both branch on isFromInitialize:
 * they either return to the caller or open HomePageActivity.
 */
package com.bramerel.gallery.photo.albums.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.toArgb
import com.android.billingclient.api.BillingClient
import com.bramerel.gallery.photo.albums.Components.InAppPurchaseScreen
import com.bramerel.gallery.photo.albums.theme.Black
import com.bramerel.gallery.photo.albums.theme.SignInWithGoogleTheme
import com.bramerel.gallery.photo.albums.util.PreferenceHelper
import com.bramerel.gallery.photo.albums.util.PurchaseManager
import com.bramerel.gallery.photo.albums.util.Utills

class InAppPurchase : BaseActivity1() {
    /**
     * Read from the launching intent's "isFromInitialize" extra, defaulting to false; when true,
     * leaving this screen opens HomePageActivity.
     */
    private var isFromInitialize = false

    /**
     * Created in onCreate before the connection starts, and released in onDestroy.
     */
    private lateinit var purchaseManager: PurchaseManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeStatusBarColor(Black.toArgb(), false)
        fetchOfferings()
        purchaseManager = PurchaseManager(this)

        // The restore check runs only after the connection callback fires. Each restored product
        // id is saved as the subscription id, shown in a toast, and then passed on through
        // checkAndMoveNext.
        purchaseManager.startConnection {
            purchaseManager.checkExistingPurchases { productId ->
                PreferenceHelper.getInstance().putSubScriptionId(productId)
                Toast.makeText(this, "Restored purchase: $productId", Toast.LENGTH_LONG).show()
                checkAndMoveNext()
            }
        }

        isFromInitialize = intent.getBooleanExtra("isFromInitialize", false)

        setContent {
            SignInWithGoogleTheme(true) {
                serScreen1()

            }
        }
    }

    @Composable
    fun serScreen1() {
        // Index 0 buys the lifetime product as INAPP and index 1 buys the monthly plan as SUBS;
        // any other index does nothing. The trailing lambda handles the close action.
        InAppPurchaseScreen(onPurchaseClick = {
            when (it) {
                0 -> initiatePurchase(PurchaseManager.productIdLifetime, BillingClient.ProductType.INAPP)
                1 -> initiatePurchase(PurchaseManager.productIdMonthlySub, BillingClient.ProductType.SUBS)
            }
        }) {
            // Outside the initialization flow, closing behaves like back; otherwise it opens
            // HomePageActivity and carries over Utills.isFromSetting.
            if (!isFromInitialize) {
                onBackPressed()
            } else {
                startActivity(
                    Intent(this@InAppPurchase, HomePageActivity::class.java)
                        .putExtra(
                            "isFromSetting", Utills.isFromSetting
                        )
                )
            }
        }
    }


    private fun initiatePurchase(productId: String, productType: String) {
        purchaseManager.initiatePurchase(this, productId, productType)
    }

    override fun onDestroy() {
        purchaseManager.endConnection()
        super.onDestroy()
    }



    /**
     * Called after a restored purchase. It reports RESULT_OK to the caller and finishes, or, in
     * the initialization flow, starts HomePageActivity without finishing this activity.
     */
    fun checkAndMoveNext() {
        if (!isFromInitialize) {
            setResult(RESULT_OK)
            finish()
        } else {
            startActivity(
                Intent(
                    this@InAppPurchase,
                    HomePageActivity::class.java
                ).putExtra("isFromSetting", Utills.isFromSetting)
            )
        }
    }


    private fun fetchOfferings() {
    }


}
