/*
 * Times each network call and, when TimeCorrector is enabled, passes the elapsed-realtime stamps
 * taken on either side of the call, plus the value of the first X-H-Server-Time response header,
 * to TimeCorrector so it can update its offset.
 */
package app.integration

import android.os.SystemClock
import com.bytedance.retrofit2.client.Header
import f.b.c0.e0.a
import f.b.c0.e0.b
import f.b.c0.y

class ServerTimeInterceptor : a {

    override fun a(chain: a.a_2): y<*> {
        val mStartTime = SystemClock.elapsedRealtime()
        val request = (chain as b).c
        val response = chain.a(request)
        val mEndTime = SystemClock.elapsedRealtime()
        if(TimeCorrector.INSTANCE.isEnabled()) {
            for (nameValuePair in response.a.d as List<Header?>) {
                if (nameValuePair?.a.equals("X-H-Server-Time", ignoreCase = true)) {
                    var serverTime: String? = nameValuePair?.b
                    var serverTimeLong: Long? = null
                    // Only the first 13 characters are parsed; a shorter or non-numeric value
                    // yields null, which is still passed on.
                    if (serverTime != null && serverTime.length >= 13) {
                        serverTime = serverTime.substring(0, 13)
                        serverTimeLong = serverTime.toLongOrNull()
                    }
                    TimeCorrector.INSTANCE.updateOffset(
                        mStartTime,
                        mEndTime,
                        serverTimeLong
                    )
                    break
                }
            }
        }
        return response
    }
}
