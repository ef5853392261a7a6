/*
 * Sets up the network stack and adds common data to requests and their logs. init settles the
 * channel flag once, registers dependencies and starts TTNet; outside the main process it passes
 * one extra argument. Every URL given to ttNetDepend gets region, language, carrier and timezone
 * parameters from buildCommonQuery before AppLogConfig.buildUrl. The device values come from lazy
 * properties filled once by NetworkInfoSupplier. addTimingInfo and addErrorCodes write into a
 * JSONObject the caller passes in, and they catch and print their failures.
 */
package app.integration

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.telephony.TelephonyManager
import app.base.BaseApplication
import app.base.page.ChannelConfig
import app.cache.KevaRepo
import app.cache.KevaRepoManager
import app.log.send.AppLogConfig
import app.log.send.CommonParamsProvider
import app.service.registry.ServiceRegistry
import app.process.ProcessUtils
import app.util.MetaDataReader
import app.lib.net.client.PushInitExecutor
import app.util.PushInitListener
import com.bytedance.common.utility.Logger
import com.bytedance.ttnet.TTNetInit
import com.fenrozo.commonbusiness.service.account.IUserService
import org.json.JSONException
import org.json.JSONObject
import java.util.Calendar
import java.util.Locale

object NetworkHelper {

    /**
     * Computes one device value picked by position, 0 to 3 as set by the companion constants; any
     * other position throws. Each value is the initializer of a lazy property, so it is read once
     * per process and later device changes are not seen.
     */
    private class NetworkInfoSupplier(private val position: Int) : Function0<String> {
        override fun invoke(): String {
            when (position) {
                CARRIER_REGION -> {
                    return try {
                        val mTelephonyManager = BaseApplication.instance.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                        // The operator code is URL-encoded. If the lookup or the cast throws, the
                        // fallback literal is encoded instead.
                        Uri.encode(mTelephonyManager.networkOperator)
                    } catch (t: Exception) {
                        val networkIos = "unkown"
                        Uri.encode(networkIos)
                    }
                }
                SYSTEM_LANGUAGE -> return try {
                    val config = Resources.getSystem().configuration
                    val locale = config.locale
                    Uri.encode(locale.language)
                } catch (t: Throwable) {
                    ""
                }
                SYSTEM_REGION -> return try {
                    val config = Resources.getSystem().configuration
                    val locale = config.locale
                    // This value is not URL-encoded. Language "en" with country "US" gives
                    // "en_US".
                    locale.language.lowercase(Locale.getDefault()) + '_' + locale.country.uppercase(Locale.getDefault())
                } catch (t: Throwable) {
                    ""
                }
                TIMEZONE -> return try {
                    // For example, "Europe/Paris" becomes "Europe%2FParis", because Uri.encode
                    // escapes '/'.
                    Uri.encode(Calendar.getInstance().timeZone.id ?: "")
                } catch (t: Exception) {
                    ""
                }

            }
            throw NullPointerException()
        }

        companion object {
            val CARRIER_REGION = 0
            val SYSTEM_LANGUAGE = 1
            val SYSTEM_REGION = 2
            val TIMEZONE = 3
        }
    }

    /**
     * The repo is opened by the first addTimingInfo call that reaches it and then reused.
     */
    private var cronetConfigCache: KevaRepo? = null

    /**
     * lazy(initializer) uses synchronized mode, so two threads reading at the same time still
     * compute the value once.
     */
    private val carrierRegion: String by lazy(NetworkInfoSupplier(NetworkInfoSupplier.CARRIER_REGION))

    private val systemRegion: String by lazy(NetworkInfoSupplier(NetworkInfoSupplier.SYSTEM_REGION))

    private val systemLanguage: String by lazy(NetworkInfoSupplier(NetworkInfoSupplier.SYSTEM_LANGUAGE))

    private val timezone: String by lazy(NetworkInfoSupplier(NetworkInfoSupplier.TIMEZONE))

    fun init(application: Application) {
        // meta_umeng_channel is read only on the first call; the result is kept in ChannelConfig.
        if (!ChannelConfig.channelChecked) {
            ChannelConfig.performanceChannel = "performance" ==
                    MetaDataReader.from(application).getString("meta_umeng_channel", null)
            ChannelConfig.channelChecked = true
        }

        // The two p2 calls run only when the channel is not "performance".
        if (!ChannelConfig.performanceChannel) {
            p2.a.d.a().a = TtnetDependAdapter.INSTANCE
            p2.a.c.q().a(TtnetDependAdapter.INSTANCE)
        }
        //        net initialize
        TTNetInit.setTTNetDepend(TTNetDepend.INSTANCE)

        PushInitExecutor.init(PushInitListener())

        if (ProcessUtils.isMainProcess(application)) {
            TTNetInit.tryInitTTNet(application, application, ttNetDepend, ttNetEmptyDepend, null, true)
        } else {
            TTNetInit.tryInitTTNet(application, application, ttNetDepend, ttNetEmptyDepend, null, true,
                true)
        }
    }

    /**
     * URLs go through buildCommonQuery first and then AppLogConfig.buildUrl with the same flag.
     * Parameter maps go to CommonParamsProvider.
     */
    private val ttNetDepend = object : f.b.m.a.a.c.e.b<f.b.h0.h.b>() {

        override fun a(url: String, addCommonParams: Boolean): String {
            val rUrl = buildCommonQuery(url)
            return AppLogConfig.buildUrl(rUrl, addCommonParams)
        }

        override fun a(params: Map<String, String>?, addCommonParams: Boolean) {
            CommonParamsProvider.putCommonParams(params, addCommonParams)
        }
    }

    private val ttNetEmptyDepend = object : f.b.m.a.a.c.e.h<f.b.h0.h.b>() {}

    /**
     * 在 url 后拼接地区、语言、运营商和时区等公共查询参数
     */
    fun buildCommonQuery(url: String): String {
        val builder = StringBuilder(url)
        builder.append(if (url.indexOf('?') < 0) "?" else "&")

        val mUserService = ServiceRegistry.getService(IUserService::class.java)
        val context = BaseApplication.instance

        builder.append("region=")
        builder.append(mUserService.getUserRegion(context))

        builder.append("&app_lang=" + mUserService.getAppLang(context))
        builder.append("&content_lang=" + mUserService.getContentLang(context))
        val appLang = mUserService.getAppLang(context)
        // region, app_lang and content_lang are always added, while each later key is added only
        // when its value is non-empty.
        if (!appLang.isEmpty()) {
            builder.append("&app_language=" + appLang)
        }
        val sysLang = systemLanguage
        if (!sysLang.isEmpty()) {
            builder.append("&sys_language=" + sysLang)
        }
        val carrierRegion = carrierRegion
        if (!carrierRegion.isEmpty()) {
            builder.append("&carrier_region=" + carrierRegion)
        }
        val sysRegion = systemRegion
        if (!sysRegion.isEmpty()) {
            // The single system region value fills both app_region and sys_region.
            builder.append("&app_region=" + sysRegion)
            builder.append("&sys_region=" + sysRegion)
        }
        val timezone = timezone
        if (!timezone.isEmpty()) {
            builder.append("&timezone_name=" + timezone)
        }
        return builder.toString()
    }

    /**
     * Nothing is written if either argument is null. The two try blocks are independent, so if
     * checkCronetPluginInstalled throws, the rest of the cronet keys are skipped but the timing
     * keys are still copied.
     */
    fun addTimingInfo(timing: f.b.h0.h.b?, jsonObject: JSONObject?) {
        val json = jsonObject

        if (timing == null || json == null) return
        try {
            json.put("nt_band_width", f.b.m.a.a.a.c.a.a.a())
            json.put("cdn_nt_band_width", f.b.m.a.a.a.a.b().a())
            json.put("cronet_open", f.b.h0.e.a.a(BaseApplication.instance).e())
            TTNetDepend.INSTANCE.checkCronetPluginInstalled()
            // This line is reached only after the check returns without throwing, so the key is
            // either true or absent.
            json.put("cronet_plugin_install", true)

            if (cronetConfigCache == null) {
                cronetConfigCache = KevaRepoManager.openRepo(
                    BaseApplication.instance, "cronet_config")
            }
            // When the repo is null the value is null, and JSONObject.put with null removes the
            // key.
            json.put("cronet_crash", cronetConfigCache?.let {
                it.keva.getBoolean("has_cronet_crash", false)
            })
            Logger.d("TTNetHelper", "tryAddCronetSwitchAndOther: jsonObject = $json")
        } catch (t: Throwable) {
            t.printStackTrace()
        }

        try {
            json.put("requestStart", timing.e)

            json.put("responseBack", timing.f_4)

            json.put("completeReadResponse", timing.g)

            json.put("requestEnd", timing.h)

            json.put("recycleCount", timing.i)

            // The timing_* keys and request_log are written only when v is 0; the other keys are
            // written in every case.
            if (timing.v == 0) {
                json.put("timing_dns", timing.j)
                json.put("timing_connect", timing.k)
                json.put("timing_ssl", timing.l)
                json.put("timing_send", timing.m)
                json.put("timing_waiting", timing.q)
                json.put("timing_receive", timing.o)
                json.put("timing_total", timing.r)
                json.put("timing_isSocketReused", timing.p)
                json.put("timing_totalSendBytes", timing.s)
                json.put("timing_totalReceivedBytes", timing.t)
                json.put("timing_remoteIP", timing.a_10)
                json.put("request_log", timing.x)
            }

            val reqInfo = timing.y
            if (reqInfo != null) json.put("req_info", reqInfo)

            json.put("download", timing.z)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * For example, "failed ErrorCode= -105 InternalErrorCode=3" gives cronet_error_code "-105" and
     * cronet_internal_error_code "3". After the prefix, spaces are skipped, '-' and digits are
     * collected, and any other character ends the scan.
     */
    fun addErrorCodes(throwable: Throwable?, jsonObject: JSONObject?) {
        if (throwable == null || jsonObject == null) return
        try {
            val exceptionMessage = throwable.message ?: ""

            // If f.b.g.e.k returns true for the message, nothing is added.
            if (f.b.g.e.k(exceptionMessage)) return
            val exceptionLength = exceptionMessage.length
            var start = exceptionMessage.indexOf("ErrorCode=")

            var sb = StringBuilder()
            val prefixLength = "ErrorCode=".length
            // At least one character must follow the prefix. Otherwise this key is skipped, but
            // the internal code is still searched for.
            if (start != -1 && start + prefixLength < exceptionLength) {
                start += prefixLength
                // return@loop leaves run and ends the scan, while return@forEachIndexed skips only
                // one character. Indices before start are visited but ignored.
                run loop@{
                    exceptionMessage.forEachIndexed { index, ch ->
                        if (index >= start) {
                            if (Character.isSpaceChar(ch)) return@forEachIndexed
                            if (ch == '-' || Character.isDigit(ch)) {
                                sb.append(ch)
                            } else return@loop
                        }
                    }
                }
                if (sb.isNotEmpty()) jsonObject.put("cronet_error_code", sb.toString())
            }
            sb = StringBuilder()
            // "InternalErrorCode=" contains "ErrorCode=", so a message with only
            // "InternalErrorCode=7" gives "7" for both keys.
            start = exceptionMessage.indexOf("InternalErrorCode=")
            val lastPrefixLength = "InternalErrorCode=".length
            if (start == -1 || start + lastPrefixLength >= exceptionLength) return
            start += lastPrefixLength
            run loop@{
                exceptionMessage.forEachIndexed { index, ch ->
                    if (index >= start) {
                        if (Character.isSpaceChar(ch)) return@forEachIndexed
                        if (ch == '-' || Character.isDigit(ch)) {
                            sb.append(ch)
                        } else return@loop
                    }
                }
            }
            if (sb.isNotEmpty()) jsonObject.put("cronet_internal_error_code", sb.toString())
        } catch (t: Throwable) {
            t.printStackTrace()
        }

    }


}
