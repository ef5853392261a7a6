/*
 * Adds environment and debug headers to outgoing requests and exposes the same headers to the
 * keyboard UI through HeadersProviderHolder. All settings are read once, when the interceptor is
 * constructed, from the debug service and the channel meta-data. The interceptor path and the
 * registered provider both go through addDebugHeaders, so they add the same set.
 */
package app.integration

import app.base.BaseApplication
import app.base.page.ChannelConfig
import app.ui.keyboard.HeadersProvider
import app.ui.keyboard.HeadersProviderHolder
import app.util.MetaDataReader
import com.bytedance.common.utility.Logger
import com.bytedance.retrofit2.client.Header
import com.fenrozo.commonbusiness.service.debug.IDebugService
import f.b.c0.e0.a
import f.b.c0.e0.b
import f.b.c0.y

class DebugHeaderInterceptor : a {
    private val boeHeader: String?
    private val debugEnabled: Boolean
    private val ppeEnabled: Boolean
    private val extraDebugHeaders: String

    init {
        boeHeader = f.b.p.a.b.c(IDebugService::class.java).getBoeHeader()
        val context = BaseApplication.instance
        // The channel check runs once per process; ChannelConfig keeps the result, so later
        // instances reuse it instead of reading the meta-data again.
        if (!ChannelConfig.inited) {
            val channel =
                MetaDataReader.from(context).get("meta_umeng_channel")
            ChannelConfig.isDebugEnable =
                "local_test" == channel || "automation" == channel
            ChannelConfig.inited = true
        }

        Logger.d("ChannelUtil", "isDebugEnable: ${ChannelConfig.isDebugEnable}")
        debugEnabled = ChannelConfig.isDebugEnable
        ppeEnabled = f.b.p.a.b.c(IDebugService::class.java).usePPE()
        extraDebugHeaders = f.b.p.a.b.c(IDebugService::class.java).getExtraDebugHeaders()
        // The provider is registered only when debug or PPE mode is on, not for a BOE header
        // alone. It starts from an empty list, so its map holds just the added headers, with nulls
        // turned into empty strings.
        if (debugEnabled || ppeEnabled) {
            HeadersProviderHolder.INSTANCE.setProvider(object : HeadersProvider {
                override fun getHeaders(): Map<String, String> {
                    val headers: MutableList<Header> = ArrayList()
                    val extraHeaders = addDebugHeaders(headers)
                    val ret: MutableMap<String, String> = HashMap()
                    if (extraHeaders != null) {
                        for (header in extraHeaders) {
                            val key: String? = if (header.a != null) header.a else ""
                            val value: String? = if (header.b != null) header.b else ""
                            ret[key!!] = value!!
                        }
                    }
                    return ret
                }
            })
        }
    }

    /**
     * Replaces the request's list with the augmented copy and sends the rebuilt request on down
     * the chain.
     */
    override fun a(chain: a.a_2): y<*> {
        val chain = chain as b
        val request = chain.c
        val reqBuilder = request.d()
        reqBuilder.c = addDebugHeaders(request.c)
        return chain.a(reqBuilder.a())
    }

    /**
     * Returns a new list and leaves the input unchanged, or returns null when the input is null.
     * Headers are added in this order: the BOE header, then the PPE flag, then the debug pairs.
     */
    fun addDebugHeaders(extraHeaders: List<Header>?): List<Header>? {
        var result: ArrayList<Header>? = null
        if (extraHeaders != null) {
            result = ArrayList<Header>(extraHeaders)
            if (boeHeader != null) {
                result.add(Header("X-TT-ENV", boeHeader))
            }
            if (ppeEnabled) {
                result.add(Header("X-USE-PPE", "1"))
            }
            if (debugEnabled) {
                val debugHeaders = HashMap<String, String>()
                if (extraDebugHeaders.isNotEmpty()) {
                    try {
                        // Parsed as comma-separated key=value pairs, so "a=1, b = 2" gives a→1 and
                        // b→2. A pair without '=' throws and ends parsing but keeps the pairs read
                        // so far, and a repeated key keeps its last value.
                        for (header in extraDebugHeaders.split(",")) {
                            val keyAndValue = header.split("=")
                            debugHeaders[keyAndValue[0].trim()] =
                                keyAndValue[1].trim()
                        }
                    } catch (ignored: Throwable) {
                    }
                }
                for (entry in debugHeaders.entries) {
                    result.add(Header(entry.key, entry.value))
                }
            }
        }
        return result
    }
}
