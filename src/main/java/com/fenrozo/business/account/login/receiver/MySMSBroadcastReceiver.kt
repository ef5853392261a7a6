/*
 * Listens for the SMS Retriever broadcast and hands its outcome to one listener held in the
 * companion object, so every receiver instance reports to whichever listener was set last. A
 * success passes the full message text with true, and a timeout passes an empty string with false.
 * Any other status code is only logged.
 */
package com.fenrozo.business.account.login.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.bytedance.common.utility.Logger
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class MySMSBroadcastReceiver : BroadcastReceiver() {
    companion object {
        /**
         * Shared by all instances; if nothing has been set when a broadcast arrives, the safe
         * calls below drop the result.
         */
        private var callback: SmsCodeListener? = null

        fun setCallback(callback: SmsCodeListener) {
            this.callback = callback
        }
    }

    override fun onReceive(context: Context?, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.extras
            val status = extras?.get(SmsRetriever.EXTRA_STATUS) as Status
            Logger.d("MySMSBroadcastReceiver", "onReceive, extras:$extras, status:$status")
            // Only SUCCESS and TIMEOUT are handled; any other status code falls through with
            // nothing passed on.
            when (status.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    val message = extras?.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String
                    Logger.d("MySMSBroadcastReceiver", "onReceive, SUCCESS, message:$message")
                    callback?.onCodeReceived(message, true)
                }
                CommonStatusCodes.TIMEOUT -> {
                    Logger.d("MySMSBroadcastReceiver", "onReceive, TIMEOUT")
                    // On timeout the code is an empty string, so listeners must check the flag and
                    // not the text.
                    callback?.onCodeReceived("", false)
                }
            }
        }
    }

    interface SmsCodeListener {
        fun onCodeReceived(code: String, success: Boolean)
    }
}
