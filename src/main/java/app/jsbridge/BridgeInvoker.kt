/*
 * Turns a JavaScript bridge call into a reflective call on a registered subscriber method and
 * reports the outcome back to the calling handler. call picks the dispatch: an asynchronous call
 * posts an AsyncInvokeTask to the main handler and returns an empty response at once, while a
 * synchronous call runs invokeBridge inline. invokeBridge looks up the method by name and host,
 * then rejects it on thread-mode mismatch, missing required parameters or failed interceptors, and
 * otherwise invokes it. buildArgs maps the JSON payload onto the declared parameters.
 */
package app.jsbridge

import app.bridge.BridgeInfo
import app.bridge.BridgeMethodInfo
import app.bridge.DispatchMode
import app.bridge.ThreadMode as ThreadMode2
import app.bridge.jsbridge.result.JsonResponse
import app.bridge.jsbridge.result.Result
import app.bridge.jsbridge.result.Task
import app.bridge.util.AppUtils
import app.tools.log.helper.LogBuilder
import app.jsbridge.handler.BaseJsCallHandler
import app.jsbridge.handler.HandlerMarker
import app.jsbridge.result.BridgeError
import app.jsbridge.result.NoOpCallback
import app.web.bridge.WebBridge
import app.web.bridge.WebBridgeBase
import org.json.JSONArray
import org.json.JSONObject

object BridgeInvoker {

    /**
     * Runs invokeBridge later on the main thread, so its outcome reaches the page through
     * reportCall or reportResult rather than through call's return value.
     */
    class AsyncInvokeTask(
        val handler: BaseJsCallHandler,
        val methodName: String
    ) : Runnable {


        override fun run() {
            // A null result means a reflection exception, a missing argument default or a return
            // that is not a Result; it is reported as METHOD_RETURN_NULL.
            val result = invokeBridge(handler) ?: run {
                handler.reportResult(BridgeError.METHOD_RETURN_NULL)
                return
            }
            if (result is JsonResponse) {
                handler.reportCall(result)
            } else if (result is Task) {

                // The Task is registered under the method name and host before execute is called.
                HandlerRegistry.instance.putHandler(result, methodName, (handler as WebBridgeBase).host)
                result.execute()

                handler.reportResult(NoOpCallback.instance)
            }
        }

    }


    fun call(handler: BaseJsCallHandler): JsonResponse {

        BridgeSettings.instance.config.report()
        val methodName = handler.jsBridge.name

        // 执行桥接方法
        val jsonResponse: JsonResponse
        if (handler.callMode == DispatchMode.ASYNC) {
            // The reply sent back at once is empty.
            AppUtils.INSTANCE.mainHandler().post(AsyncInvokeTask(handler, methodName))
            jsonResponse = JsonResponse.factory.empty()
        } else {
            val result = invokeBridge(handler)
            // Error responses built by invokeBridge, such as BRIDGE_NOT_FOUND, are JsonResponse
            // too, so they are returned here with a NoOpCallback report. A Task or null falls to
            // the else branch.
            if(result is JsonResponse){
                handler.reportResult(NoOpCallback.instance)
                jsonResponse = result
            }else{
                handler.reportResult(BridgeError.METHOD_RETURN_NULL)
                jsonResponse = JsonResponse.factory.create(BridgeError.METHOD_RETURN_NULL, null, null)
            }

        }
        return jsonResponse
    }

    /**
     * Checks run in order: lookup, thread mode, required parameters, interceptors, then
     * invocation. The first failure returns its error response.
     */
    fun invokeBridge(handler: BaseJsCallHandler): Result? {
        val methodName = handler.jsBridge.name
        val host = (handler as WebBridgeBase).host

        // 查找指定方法调用
        val bridgeInfo: BridgeInfo? = HandlerRegistry.instance.findMethod(methodName, host)

        if (bridgeInfo == null) {
            (handler as WebBridge).onBridgeNotFound()
            return JsonResponse.factory.create(BridgeError.BRIDGE_NOT_FOUND, null, null)
        }

        // 对比 BridgeInfo 的 ThreadMode 和 CallHandler 的 CallMode
        if (handler.callMode == DispatchMode.SYNC && bridgeInfo.methodInfo.threadMode == ThreadMode2.ASYNC) {
            return JsonResponse.factory.create(BridgeError.SYNC_CALL_ASYNC, null, null)
        }


        val methodInfo = bridgeInfo.methodInfo

        // 拿到 js 桥调用参数，和方法声明的参数，做一次比较
        val params = handler.jsBridge.payload


        // 检测是否缺少必传参数
        val errors = methodInfo.params
            .filter { it.required }
            .filter { params?.opt(it.name) == null }
            .map { it.name }
            .toTypedArray()

        if (errors.isNotEmpty()) {
            val o = JSONObject()
            val jsonArray = JSONArray()
            for (error in errors) {
                jsonArray.put(error)
            }
            o.put("params", jsonArray)
            if (BridgeSettings.instance.getConfig().debugEnabled) {
                LogBuilder.log("bytebridge-BridgeAgent", " - ", "params is error")
            }
            JsonResponse.factory.create(BridgeError.PARAMS_INCOMPATIBLE, null, o)
            return JsonResponse.factory.create(BridgeError.PARAMS_INCOMPATIBLE, null, o)
        }


        val chain = handler.interceptors

        // 需任一拦截器通过，否则拒绝调用
        val authorized = chain != null && chain.interceptors.any {
            it.intercept(bridgeInfo, handler)
        }
        if (!authorized) {
            return JsonResponse.factory.create(BridgeError.AUTH_FILED, null, null)
        }

        try {
            // 组装参数
            val args: Array<Any?> = buildArgs(methodInfo, params, handler)

            // Exceptions from invoke or buildArgs, such as a default of the wrong type, are
            // printed and turn into a null return.
            val value = methodInfo.method.invoke(bridgeInfo.subscriber, *args)
            return value as? Result
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }


    /**
     * Fills one slot per declared parameter. Position 0 reads from the payload, and position 1
     * injects the caller marker. Any other position, or an unmatched type, leaves the slot null.
     */
    fun buildArgs(c: BridgeMethodInfo, jsbParams: JSONObject?, marker: HandlerMarker): Array<Any?> {
        val params = c.params
        val args = arrayOfNulls<Any>(params.size)

        for (i in params.indices) {
            val e = params[i]

            val defaultValue = e.defaultValue
            val key = e.name

            when (e.position) {
                // 来自 js 调用参数
                0 -> {
                    val t = e.type

                    if (t == Int::class.javaPrimitiveType) {
                        args[i] = jsbParams?.optInt(key, defaultValue as Int) ?: defaultValue as Int
                    } else if (t == Long::class.javaPrimitiveType) {
                        var result: Long?
                        result = if (jsbParams == null) {
                            defaultValue as Long
                        } else {
                            // The value is read as a string and parsed. "42" gives 42, while a
                            // missing key gives "" and a non-numeric string fails to parse; both
                            // keep the default.
                            val value = jsbParams.optString(key)
                            var parsed = defaultValue as Long
                            try {
                                parsed = value.toLong()
                            } catch (e: NumberFormatException) {
                                // 解析失败时使用默认值
                            }
                            parsed
                        }
                        args[i] = result
                    } else if (t == Boolean::class.javaPrimitiveType) {
                        args[i] = jsbParams?.optBoolean(key, defaultValue as Boolean) ?: defaultValue as Boolean
                    } else if (t == String::class.java) {
                        args[i] = jsbParams?.optString(key, defaultValue as String) ?: defaultValue as String
                    } else if (t == Double::class.java) {
                        args[i] = jsbParams?.optDouble(key, defaultValue as Double) ?: defaultValue as Double
                    } else if (t == Float::class.java) {
                        // JSON has no float accessor, so the value is read as a double and
                        // narrowed.
                        args[i] = jsbParams?.optDouble(key, (defaultValue as Float).toDouble())?.toFloat() ?: defaultValue as Float
                    } else if (t == JSONObject::class.java) {
                        args[i] = when {
                            jsbParams == null -> JSONObject()
                            // This reserved key hands the whole payload object to the method
                            // instead of one field.
                            key == "__all_params__" -> jsbParams
                            else -> try {
                                jsbParams.optJSONObject(key) ?: JSONObject()
                            } catch (error: Exception) {
                                JSONObject()
                            }
                        }
                    } else if (t == JSONArray::class.java) {
                        args[i] = if (jsbParams == null) JSONArray() else try {
                            jsbParams.optJSONArray(key) ?: JSONArray()
                        } catch (error: Exception) {
                            JSONArray()
                        }
                    }
                }
                // 注入调用方
                1 -> {
                    args[i] = marker
                }
            }
        }
        return args
    }
}
