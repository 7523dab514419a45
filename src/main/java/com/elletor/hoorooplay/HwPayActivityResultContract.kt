/*
 * Activity result contract for a payment screen: the product id and price pair is passed to
 * HwPayAc as the "productId" and "price" extras, and the outcome is reduced to whether that screen
 * finished with RESULT_OK.
 */
package com.elletor.hoorooplay

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class HwPayActivityResultContract : ActivityResultContract<Pair<String, Int>, Boolean>() {
    override fun createIntent(context: Context, input: Pair<String, Int>): Intent {
        val intent = Intent(context, HwPayAc::class.java)
        intent.putExtra("productId", input.first)
        intent.putExtra("price", input.second)
        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        return resultCode == Activity.RESULT_OK
    }


}
