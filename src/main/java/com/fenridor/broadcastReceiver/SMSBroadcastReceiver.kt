/*
 * Receives SMS Retriever broadcasts and reports either a four-digit code or a timeout to one
 * registered listener. The listener must be set before the broadcast arrives, since results that
 * come while it is null are dropped without any callback.
 */
package com.fenridor.broadcastReceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

import java.util.regex.Matcher
import java.util.regex.Pattern

class SMSBroadcastReceiver : BroadcastReceiver() {

    //region load sms through broadcast
    interface SmsCodeListener {
        fun onCodeReceived(code: String)
        fun onTimeout()
    }

    /**
     * Holds a single listener; each setListener call replaces the previous one.
     */
    private var listener: SmsCodeListener? = null

    fun setListener(listener: SmsCodeListener) {
        this.listener = listener
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.extras
            // Extras are asserted non-null, so an SMS_RETRIEVED intent without extras throws here.
            val status = extras!![SmsRetriever.EXTRA_STATUS] as Status
            when (status.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    val message = extras[SmsRetriever.EXTRA_SMS_MESSAGE] as String
                    Log.i("Message", "MSG = $message")
                    // The first four-digit number in the message is taken as the code
                    val p: Pattern = Pattern.compile("\\d{4}")
                    val m: Matcher = p.matcher(message)
                    // A message with no four-digit run, such as "code 123", reports nothing;
                    // "12345" yields "1234".
                    if (m.find()) {
                        if (listener != null) {
                            val code = m.group(0)
                            listener!!.onCodeReceived(code)
                        }
                    }
                }

                // Status codes other than SUCCESS and TIMEOUT fall through the when without any
                // callback.
                CommonStatusCodes.TIMEOUT ->
                    // Automatic SMS retrieval timed out
                    if (listener != null && status.statusCode == CommonStatusCodes.TIMEOUT)
                        listener!!.onTimeout()
            }
        }
    }
    //endregion
}
