/*
 * Implements IPushService on top of a push SDK, a persistent WebSocket connection manager, and
 * Android's notification and settings screens. initPushSdk fills a Configuration.Builder from the
 * app's AppParams and reports each empty or non-positive field through reportError. It then
 * supplies defaults for unset builder parts, and only the first call in a process registers
 * services and starts the components for that process's role. The Ws methods forward to
 * PersistentConnManager.INSTANCE, and sendMsgByWs does nothing while that connection is down.
 * showNotification picks one of two notification-building paths by notifyId.
 */
package com.fenrozo.business.push

import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.text.TextUtils

import androidx.core.app.NotificationCompat

import app.homework.solve.R

import com.bytedance.common.utility.Logger
import com.bytedance.push.settings.AliveOnlineSettings
import com.fenrozo.commonbusiness.service.boe.IBoeConfigService
import com.fenrozo.commonbusiness.service.debug.IDebugService
import com.fenrozo.commonbusiness.service.push.IPushService
import com.fenrozo.commonbusiness.service.push.OnPersistentConnMsgListener

import app.base.page.ChannelConfig
import push.config.PushConfig
import push.init.DeviceIdCallback
import push.init.PushClickHandler
import push.init.PushStatsReporter
import app.push.persistent.PersistentConnManager
import app.common.result.DeviceIdHelper
import app.base.BaseApplication
import app.applog.AppParams as AppContextImpl
import app.util.MetaDataReader
import app.util.PushInitListener
import app.notification.NotificationChannelHelper
import app.notification.NotificationWrapper
import app.lib.net.client.PushInitExecutor
import sdk.ws.channel.SendCallback as WsCallback
import sdk.ws.channel.model.WsMessage as WsRequest
import lib.sdk.push.AppInfo
import lib.sdk.push.Configuration
import lib.sdk.push.DefaultLogSender
import lib.sdk.push.PushCore
import lib.sdk.push.PushEngine
import lib.sdk.push.PushManager
import lib.sdk.push.PushRuntimeHolder
import lib.sdk.push.api.ExtraConfig
import lib.sdk.push.api.ProviderKey
import lib.sdk.push.api.ReportStrategy
import lib.sdk.push.channel.ChannelFactory
import lib.sdk.push.channel.Interceptor
import lib.sdk.push.channel.InterceptorFactory
import lib.sdk.push.extra.DefaultExtraConfig
import lib.sdk.push.facade.AppFacade
import lib.sdk.push.keepalive.PersistentConnKeeper
import lib.sdk.push.log.PushLogger
import lib.sdk.push.message.DefaultMessageHandler
import lib.sdk.push.message.MessageHandler
import lib.sdk.push.network.NetworkRequester
import lib.sdk.push.notify.PushNotifier
import lib.sdk.push.provider.DefaultProvider
import lib.sdk.push.provider.extra.PushExtraConfig
import lib.sdk.push.settings.SettingsProvider
import lib.sdk.push.storage.DefaultMessageStorage
import app.service.registry.ServiceRegistry
import app.router.RouteBuilder
import app.process.ProcessUtils
import lib.support.push.lifecycle.AppHolder
import app.util.AppUtils
import lib.support.push.net.NetworkConstants
import lib.support.push.net.depend.PushChannelService
import lib.support.push.net.depend.PushDependService
import lib.support.push.service.registry.ServiceManager

/**
 * Keeps no state of its own; every shared value lives in singletons such as ChannelConfig,
 * PushManager, PushEngine, NotificationChannelHelper and PersistentConnManager.
 */
class PushServiceImpl : IPushService {

    override fun initPushSdkDeferred() {
        // Only the main process registers a DeviceIdCallback; any other process returns without
        // doing anything.
        if (ProcessUtils.isMainProcess(BaseApplication.instance)) {
            DeviceIdHelper.INSTANCE.addListener(DeviceIdCallback(), false)
        }
    }

    override fun initPushSdk() {
        Logger.i("PushSdkInitHelper", "initPushSdk")

        PushInitExecutor.init(PushInitListener())

        val application = BaseApplication.instance
        // This value is cast to AppParams further down, so any other type here throws
        // ClassCastException.
        val appContext = application.info
        // builds from the test channels count as debug builds
        if (!ChannelConfig.initialized) {
            // The channel is read from manifest meta-data. ChannelConfig.initialized limits this
            // read to the first call, and later calls reuse the cached isDebugEnable.
            val channel = MetaDataReader.from(application).get("meta_umeng_channel")
            ChannelConfig.isDebugEnable = "local_test" == channel || "automation" == channel
            ChannelConfig.initialized = true
        }
        Logger.d("ChannelUtil", "isDebugEnable: ${ChannelConfig.isDebugEnable}")
        val debug = ChannelConfig.isDebugEnable
        val debugService = ServiceRegistry.getService(IDebugService::class.java)
        // The BOE switch of IDebugService selects which of two fixed hosts the SDK talks to.
        val host = if (debugService.isBoeEnabled()) {
            "http://push-boe.example"
        } else {
            "https://api.homework-app.example"
        }

        val appInfo = AppInfo()
        val appContextImpl = appContext as AppContextImpl
        // Identity and version fields are copied from AppParams, while appName is a fixed literal.
        appInfo.aid = appContextImpl.appId
        appInfo.appName = "e_h_in"
        appInfo.channel = appContextImpl.channel
        appInfo.updateVersionCode = appContextImpl.updateVersionCode
        appInfo.versionCode = appContextImpl.versionCode
        appInfo.versionName = appContextImpl.versionName

        val builder = Configuration.Builder(application, appInfo, host)
        builder.debuggable = debug
        builder.autoInit = true
        builder.processName = ProcessUtils.getProcessName(application)
        builder.clickListener = PushClickHandler(application)
        builder.eventCallback = PushStatsReporter()

        // Each failed check calls reportError with a message naming the field and its value. Zero
        // or negative numbers and empty strings both count as invalid; for example, an aid of 0
        // reports " aid {0} is invalid". A null appInfo skips every field check.
        val info = builder.appInfo
        if (info == null) {
            builder.reportError("appinfo is null")
        } else {
            if (info.aid <= 0) {
                builder.reportError(" aid {${info.aid}} is invalid")
            }
            if (TextUtils.isEmpty(info.appName)) {
                builder.reportError("appName {${info.appName}} is invalid")
            }
            if (TextUtils.isEmpty(info.versionName)) {
                builder.reportError("versionName {${info.versionName}} is invalid")
            }
            if (info.versionCode <= 0) {
                builder.reportError("versionCode {${info.versionCode}} is invalid")
            }
            if (info.updateVersionCode <= 0) {
                builder.reportError("updateVersionCode {${info.updateVersionCode}} is invalid")
            }
            if (TextUtils.isEmpty(info.channel)) {
                builder.reportError("channel {${info.channel}} is invalid")
            }
        }
        if (TextUtils.isEmpty(builder.host)) {
            builder.reportError("please set none empty host in builder constructor")
        }
        if (builder.eventCallback == null) {
            builder.reportError("please implement the event callback")
        }
        if (builder.clickListener == null) {
            builder.reportError("click event listener is null, you'll not receive the event when user click notifications.Please implement it.")
        }
        // Falls back to a second lookup when ProcessUtils returned an empty process name.
        if (TextUtils.isEmpty(builder.processName)) {
            builder.processName = AppUtils.getProcessName(builder.application)
        }
        // Each unset collaborator gets a default instance, so the log sender, message storage,
        // report strategy and extra config handed to Configuration are all non-null.
        if (builder.logSender == null) {
            val channel = builder.appInfo.channel
            builder.logSender = DefaultLogSender()
        }
        if (builder.messageStorage == null) {
            builder.messageStorage = DefaultMessageStorage()
        }
        if (builder.reportStrategy == null) {
            builder.reportStrategy = ReportStrategy.Default()
        }
        if (builder.extraConfig == null) {
            builder.extraConfig = DefaultExtraConfig()
        }
        // Built from the message storage chosen just above, so it has to come after the defaults
        // are filled in.
        val networkRequester = NetworkRequester(builder.messageStorage)
        PushLogger.info("init", "debuggable = ${builder.debuggable}")
        // Only debuggable builds log the app info and process name; a null appInfo logs an empty
        // string.
        if (builder.debuggable) {
            val appInfoForLog = builder.appInfo
            PushLogger.debug("init", if (appInfoForLog == null) "" else appInfoForLog.toString())
            PushLogger.debug("init", "process:\t" + builder.processName)
        }

        // The arguments are positional and include several explicit nulls plus the builder itself,
        // so their order must match the constructor's parameter order exactly.
        val configuration = Configuration(
            builder.application,
            builder.appInfo,
            builder.debuggable,
            builder.processName,
            builder.observer,
            builder.extensions,
            builder.eventCallback,
            networkRequester,
            builder.host,
            null,
            null,
            builder.logSender,
            null,
            builder.clickListener,
            null,
            builder.reportStrategy,
            builder.baseUrl,
            builder.limitAlive,
            builder.extraConfig,
            builder.pushExtraConfig,
            builder,
            null
        )

        val pushCore = PushManager.getInstance() as PushCore
        // getAndSet(true) returns the previous value, so only the first caller in this process
        // runs the setup below. Later calls still build a Configuration but do nothing with it.
        if (!pushCore.initialized.getAndSet(true)) {
            val pushExtraConfig = configuration.pushExtraConfig
            if (pushExtraConfig != null) {
                // The push extra config is registered as a service before its init() runs.
                ServiceManager.registerService(PushExtraConfig::class.java, pushExtraConfig)
                configuration.pushExtraConfig.init()
            }
            // Must be assigned before the following lines, which read the values back through
            // pushCore.configuration.
            pushCore.configuration = configuration
            PushLogger.logEnabled = configuration.logEnabled
            // baseUrl replaces NetworkConstants.baseUrl only when it is non-empty; otherwise the
            // existing value stays.
            if (!TextUtils.isEmpty(configuration.baseUrl)) {
                NetworkConstants.baseUrl = configuration.baseUrl
            }
            AppUtils.curProcessName = pushCore.configuration.processName
            AppHolder.setApp(pushCore.configuration.application)
            val appFacade = AppFacade(pushCore.configuration)
            // The engine singleton receives the same configuration and facade that the interceptor
            // factory registered below is built with.
            val engine = PushEngine.sInstance
            engine.configuration = configuration
            engine.appFacade = appFacade
            val channelFactory = ChannelFactory(pushCore.configuration)
            ServiceManager.registerService(PushDependService::class.java, Interceptor(configuration))
            ServiceManager.registerService(
                PushChannelService::class.java,
                InterceptorFactory(channelFactory, configuration, appFacade)
            )
            ServiceManager.registerService(MessageHandler::class.java, DefaultMessageHandler())
            ServiceManager.registerService(ExtraConfig::class.java, configuration.extraConfig)
            ServiceManager.registerService(ProviderKey::class.java, DefaultProvider())
            // The click listener is assigned to the notifier before its init() is called.
            PushNotifier.getInstance().clickListener = configuration.clickListener
            PushNotifier.getInstance().init(pushCore.configuration.application, channelFactory)
            // The process name selects the role. The process named exactly after the package
            // applies four fixed flags to AliveOnlineSettings, but only when limitAlive is set.
            // Names ending in ":pushservice" start the runtime holder and the persistent
            // connection keeper, and names ending in ":push" start only the keeper. Any other
            // process starts neither.
            if (TextUtils.equals(configuration.processName, pushCore.configuration.application.packageName)) {
                if (configuration.limitAlive) {
                    val settings = SettingsProvider.obtain(configuration.application, AliveOnlineSettings::class.java)
                    settings.b(false)
                    settings.a(false)
                    settings.c(true)
                    settings.d(false)
                }
            } else if (configuration.processName.endsWith(":pushservice")) {
                ((pushCore.getEngine() as PushEngine).getRuntimeHolder() as PushRuntimeHolder).start()
                PersistentConnKeeper.getInstance(pushCore.configuration.application).start()
            } else if (configuration.processName.endsWith(":push")) {
                PersistentConnKeeper.getInstance(pushCore.configuration.application).start()
            }
            // Runs in every process, after the role-specific setup above.
            PushEngine.getInitService().init()
        }
    }

    override fun openSystemNotificationSettings(activity: Activity) {
        // The uid and the package are each put under two key names, and Android O and later also
        // get the platform's APP_PACKAGE extra.
        try {
            val intent = Intent()
            intent.putExtra("uid", activity.applicationInfo.uid)
            intent.putExtra("app_uid", activity.applicationInfo.uid)
            intent.putExtra("package", activity.packageName)
            intent.putExtra("app_package", activity.packageName)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("android.provider.extra.APP_PACKAGE", activity.packageName)
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.data = Uri.fromParts("package", activity.packageName, null as String?)
            }
            activity.startActivity(intent)
        } catch (e: java.lang.Exception) {
            // If the first screen cannot be started, the app details screen is tried next, then
            // the generic application settings; a failure of that last attempt is swallowed.
            try {
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                intent.data = Uri.parse("package:" + activity.packageName)
                activity.startActivity(intent)
            } catch (e2: java.lang.Exception) {
                try {
                    val intent = Intent("android.settings.APPLICATION_SETTINGS")
                    activity.startActivity(intent)
                } catch (e3: java.lang.Exception) {
                }
            }
        }
    }

    override fun openSubscribeNotificationSettings(context: Context, type: Int) {
        val isBoe = ServiceRegistry.getService(IDebugService::class.java).isBoeEnabled()

        // In BOE mode the URL comes from the map of IBoeConfigService, looked up by a fixed key,
        // and a missing entry becomes an empty string. String.format returns that empty string
        // unchanged.
        val defaultUrl = if (!isBoe)
            "https://x.homework-app.example/fe_page/app_push_settings/subscription_management?type=%d&source=0"
        else
            ServiceRegistry.getService(IBoeConfigService::class.java).getUrlMap()["https://x.cyrerio.com/fe_page/cyrerio_push_settings/subscription_management?type=%d&source=0"]
                ?: ""

        RouteBuilder.createHolder(
            context,
            String.format(defaultUrl, type)
        ).apply {
            // The opened page is told to hide its toolbar.
            intent.putExtra("intent_key_show_toolbar", false)
        }.open()
    }

    override fun addWsListener(listener: OnPersistentConnMsgListener) {
        PersistentConnManager.INSTANCE.addListener(listener)
    }

    override fun initWs(
        application: Application,
        wsUrl: String,
        accessKey: String
    ) {
        PersistentConnManager.INSTANCE.initWs(
            wsUrl,
            accessKey
        )
    }

    override fun isWsChannelConnected() = PersistentConnManager.INSTANCE.isConnected()

    override fun login(token: String) {
        PersistentConnManager.INSTANCE.login(token)
    }

    override fun logout() {
        PersistentConnManager.INSTANCE.logout()
    }

    override fun removeWsListener(listener: OnPersistentConnMsgListener) {
        PersistentConnManager.INSTANCE.removeListener(listener)
    }

    override fun sendMsgByWs(cmdId: Int, seqId: Long, route: String, payload: ByteArray) {
        // While the channel is not connected, the message is dropped: nothing is queued, logged or
        // reported back.
        if (isWsChannelConnected()) {
            val builder = WsRequest.WsRequestBuilder(1)
            builder.port = PushConfig.pushPort
            builder.expectResp = 1
            builder.request = payload
            builder.requestType = "pb"
            builder.route = route
            builder.seqId = seqId

            // The numeric ids are repeated as string headers; for example, cmdId 5 and seqId 42
            // become cmd=5 and seq_id=42.
            builder.headers.put("cmd", "$cmdId")
            builder.headers.put("seq_id", "$seqId")

            // X-Tt-Env is added only when the debug service returns a non-blank BOE header; a null
            // or whitespace-only value adds nothing.
            ServiceRegistry.getService(IDebugService::class.java).getBoeHeader()
                ?.takeIf { it.isNotBlank() }?.let {
                    builder.headers.put("X-Tt-Env", it)
                    Logger.d("PushServiceImpl", "X-Tt-Env:$it")
                }

            // x-use-ppe is added as "1" only when the debug service reports usePPE.
            if (ServiceRegistry.getService(IDebugService::class.java).usePPE()) {
                builder.headers.put("x-use-ppe", "1")
                Logger.d("PushServiceImpl", "x-use-ppe:1")
            }

            // The outcome of the send reaches only SendResultListener, which logs it.
            PersistentConnManager.INSTANCE.sendMessage(
                builder.build(),
                SendResultListener()
            )
        }
    }

    override fun showNotification(
        context: Context,
        notifyId: Int,
        title: String?,
        content: String?,
        intent: Intent?
    ) {
        // notifyId 1001 uses a wrapper on the "default_channel_id" channel with a vibration
        // pattern and sound. Every other id goes through a simpler builder, on the "push" channel
        // for Android O and later.
        if (notifyId == 1001) {
            val channelHelper = NotificationChannelHelper.instance
            val wrapper = NotificationWrapper(
                notifyId,
                "default_channel_id",
                title ?: "",
                content ?: "",
                R.drawable.ox
            ).apply {
                vibratePattern = NotificationWrapper.DEFAULTS.defaultVibratePattern
                soundUri = NotificationWrapper.DEFAULTS.defaultSoundUri
                // Uses requestCode 0 with FLAG_UPDATE_CURRENT, so PendingIntents whose intents
                // match under Intent.filterEquals share one instance and carry the newest extras.
                pendingIntent = PendingIntent.getActivity(
                    context, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            }

            val myNm = channelHelper.notificationManager
            val notification: Notification
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The channel is created once and remembered in channelHelper.channels, and later
                // calls reuse it. Because a created channel keeps its vibration and sound
                // settings, the values set here take effect only the first time. A null importance
                // or lockscreen visibility from the wrapper falls back to a fixed value.
                if (!channelHelper.channels.containsKey(wrapper.channelId) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val channel = NotificationChannel(wrapper.channelId, wrapper.channelId, wrapper.importance ?: 3)
                    channel.enableVibration(wrapper.enableVibration)
                    wrapper.vibratePattern?.let { channel.vibrationPattern = it }
                    wrapper.soundUri?.let {
                        channel.setSound(it, AudioAttributes.Builder().setUsage(5).setContentType(1).build())
                    }
                    channel.lockscreenVisibility = wrapper.lockscreenVisibility ?: 1
                    channelHelper.notificationManager.createNotificationChannel(channel)
                    channelHelper.channels.put("default_channel_id", channel)
                }
                // On Android O and later, sound and vibration come from the channel rather than
                // the builder.
                val builder = Notification.Builder(BaseApplication.instance, wrapper.channelId).apply {
                    setContentTitle(wrapper.title)
                    setContentText(wrapper.content)
                    setSmallIcon(wrapper.icon)

                    wrapper.pendingIntent?.apply { setContentIntent(this) }
                    setOngoing(wrapper.isEnabled)
                    setOnlyAlertOnce(wrapper.dismissed)
                    setAutoCancel(wrapper.vibrate)

                    setTicker(wrapper.title)
                }
                notification = builder.build()
                notification.flags = wrapper.priority
            } else {
                // Before Android O, setDefaults(0) clears the system defaults. Vibration and sound
                // are then set explicitly, falling back to the wrapper defaults or the system
                // notification ringtone.
                val builder = NotificationCompat.Builder(BaseApplication.instance, wrapper.channelId).apply {
                    setContentTitle(wrapper.title)
                    setContentText(wrapper.content)
                    setSmallIcon(wrapper.icon)

                    wrapper.pendingIntent?.apply { setContentIntent(this) }
                    setOngoing(wrapper.isEnabled)
                    setOnlyAlertOnce(wrapper.dismissed)
                    setAutoCancel(wrapper.vibrate)

                    setDefaults(0)
                    setVibrate(wrapper.vibratePattern ?: NotificationWrapper.DEFAULTS.defaultVibratePattern)
                    setSound(wrapper.soundUri ?: RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    setTicker(wrapper.title)
                }
                notification = builder.build()
                notification.flags = wrapper.priority
            }
            // Posted through the helper's notification manager rather than one fetched from the
            // context.
            myNm.notify(wrapper.notifyId, notification)
        } else {
            val pendingIntent = PendingIntent.getActivity(
                context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            // Before Android O, the constructor without a channel is used.
            val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Notification.Builder(context, "push")
            } else {
                Notification.Builder(context)
            }.apply {
                setSmallIcon(R.drawable.ox)
                setContentTitle(title)
                setContentText(content)
                setContentIntent(pendingIntent)
                setAutoCancel(true)
                setTicker(title)
            }

            val notification = builder.build()
            // Assigning flags replaces whatever flags the builder set, leaving only
            // FLAG_AUTO_CANCEL. The two lines after it then OR sound and lights into the existing
            // defaults.
            notification.flags = Notification.FLAG_AUTO_CANCEL

            notification.defaults = notification.defaults or Notification.DEFAULT_SOUND
            notification.defaults = notification.defaults or Notification.DEFAULT_LIGHTS

            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.notify(notifyId, notification)
        }
    }

    /**
     * Logs each request passed to onSendResult.
     */
    class SendResultListener : WsCallback {
        override fun onSendResult(request: WsRequest?, result: Boolean) {
            Logger.d("PushServiceImpl", "$request")
        }
    }

}
