/*
 * Supplies the network library with the app identity, version and device values read from
 * AppParams and AppLogConfig. It forwards the library's monitor events to EventDispatcher and
 * provides a built-in default domain configuration as JSON text. Each getter reads live values on
 * every call, so nothing is cached here; numeric fields are turned into strings with
 * String.valueOf.
 */
package app.integration;

import app.monitor.report.EventDispatcher;
import app.log.send.AppLogConfig;
import com.bytedance.common.utility.Logger;
import app.base.BaseApplication;
import app.applog.AppParams;
import npth.util.NpthUtils;
import network.depend.AbstractNetworkDepend;

import java.util.HashMap;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter to provide TTNet with required dependencies.
 */
public final class TtnetDependAdapter extends AbstractNetworkDepend {

  public static final TtnetDependAdapter INSTANCE = new TtnetDependAdapter();

  @Override
  public String getAppId() {
    // AppLogConfig's app id rendered as text for the library.
    return String.valueOf(AppLogConfig.getAppId());
  }

  @Override
  public String getAppName() {
    ((AppParams) BaseApplication.Companion.getInstance().getInfo()).getType();
    // A fixed name, whatever the app type.
    return "e_h_in";
  }

  @Override
  public String getChannel() {
    // The channel as stored in AppParams; loggerDebug compares resolvedChannel instead.
    return ((AppParams) BaseApplication.Companion.getInstance().getInfo()).channel;
  }

  @Override
  public String getDeviceId() {
    String deviceId = ((AppParams) BaseApplication.Companion.getInstance().getInfo()).getDeviceId();
    // A missing id becomes an empty string, never null.
    return deviceId == null ? "" : deviceId;
  }

  @Override
  public String getIId() {
    return AppLogConfig.getIid();
  }

  @Override
  public String getUserId() {
    return AppLogConfig.getUserId();
  }

  @Override
  public String getVersionCode() {
    return String.valueOf(((AppParams) BaseApplication.Companion.getInstance().getInfo()).versionCode);
  }

  @Override
  public String getVersionName() {
    return ((AppParams) BaseApplication.Companion.getInstance().getInfo()).versionName;
  }

  @Override
  public String getUpdateVersionCode() {
    return String.valueOf(((AppParams) BaseApplication.Companion.getInstance().getInfo()).updateVersionCode);
  }

  @Override
  public String getManifestVersionCode() {
    // Reports the same versionCode as getVersionCode; only getUpdateVersionCode reads
    // updateVersionCode.
    return String.valueOf(((AppParams) BaseApplication.Companion.getInstance().getInfo()).versionCode);
  }

  @Override
  public String getOpenUdid() {
    // fillSendParams writes the log parameters into a throwaway map, and only its openudid entry
    // is kept.
    HashMap<String, String> sendParams = new HashMap<>();
    AppLogConfig.fillSendParams(sendParams);
    String openUdid = sendParams.get("openudid");
    String oudId = openUdid == null ? "" : openUdid;

    // An absent value and one that NpthUtils.isInvalid rejects both yield an empty string.
    return NpthUtils.isInvalid(oudId) ? "" : oudId;
  }

  @Override
  public void sendAppMonitorEvent(String content, String type) {
    // content must be JSON object text. A parse or dispatch failure is printed and swallowed, so
    // the caller never sees an exception.
    try {
      if (Logger.debug()) {
        Logger.d("TTNetDependAdapter", "Get monitor json = " + content + " logType = " + type);
      }
      JSONObject jsonObject = new JSONObject(content);
      EventDispatcher.dispatch(type, jsonObject);
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }

  @Override
  public boolean loggerDebug() {
    // Debug mode in the Logger is enough. Otherwise the result depends on Intrinsics.areEqual with
    // "local_test" and resolvedChannel.
    return Logger.debug() || Intrinsics.areEqual("local_test",
        ((AppParams) BaseApplication.Companion.getInstance().getInfo()).resolvedChannel);
  }

  @Override
  public String getGetDomainDefaultJSON() {
    // Builds one JSON object in a fixed order. The whitespace is cosmetic, but every entry except
    // the last must end with a comma, so a new key goes before ttnet_url_dispatcher_enabled, or
    // that entry gains a comma.
    StringBuilder builder = new StringBuilder();
    builder.append("{\n     \"chromium_open\": 1,\n");
    // A JSON array, even with a single URL.
    builder.append(
        "        \"frontier_urls\": [\n            \"wss://frontier.cloudhub.example/ws/v2\"\n        ],\n");
    builder.append("        \"group_failure_tolerant_limit\": 15,\n");
    builder.append("        \"send_tnc_host_arrays\": [\n")
        .append("            \"dm.cloudhub.example\",\n")
        .append("            \"203.0.113.10\",\n")
        .append("            \"dm-sg-quic.cloudhub.example\"\n")
        .append("        ],\n");
    // share_cookie_host_list is one string of comma-separated hosts, each with a leading dot.
    builder.append("        \"share_cookie_host_list\": \".")
        .append("studyhelper.example")
        .append(",.")
        .append("quizhelper.example")
        .append("\",\n");
    builder.append("                \"ttnet_enable_cronet_request_report\": 1,\n");
    builder.append("        \"ttnet_h2_enabled\": 1,\n");
    // Each host maps to one string that holds a comma-separated address list, not a JSON array.
    builder.append("        \"ttnet_http_dns_addr\": {\n")
        .append("            \"dns.google.com\": \"8.8.4.4\",\n")
        .append("            \"i.cloudhub.example\": \"203.0.113.11,203.0.113.12,203.0.113.13,203.0.113.14\",\n")
        .append("            \"log.cloudhub.example\": \"203.0.113.11,203.0.113.12,203.0.113.13,203.0.113.14\"\n")
        .append("        },\n");
    builder.append("           \"ttnet_local_dns_time_out\": 2,\n");
    // These are per-host integer values; unlike the address maps, they are numbers, not strings.
    builder.append("        \"ttnet_min_dns_ttl\": {\n")
        .append("            \"dns.google.com\": 6000,\n")
        .append("            \"p16-media-cdn.example\": 600,\n")
        .append("            \"v16-media-cdn.example\": 600,\n")
        .append("            \"v16.mediacdn.example\": 600,\n")
        .append("            \"v21.mediacdn.example\": 600\n")
        .append("        },\n");
    // Each preconnect URL maps to an integer.
    builder.append("        \"ttnet_preconnect_urls\": {\n")
        .append("            \"https://api.quizhelper.example\": 3,\n")
        .append("            \"https://dns.google.com\": 1\n")
        .append("        },\n");
    builder.append("        \"ttnet_prefer_dns_addr\": {\n")
        .append(
            "            \"dns.google\": \"8.8.4.4,2001:4860:4860::8844,8.8.8.8,2001:4860:4860::8888\",\n")
        .append(
            "            \"dns.google.com\": \"8.8.4.4,2001:4860:4860::8844,8.8.8.8,2001:4860:4860::8888\"\n")
        .append("        },\n");
    builder.append("        \"ttnet_request_count_network_changed\": 20,\n");
    builder.append("        \"ttnet_request_retry_delay_interval_ms\": 500,\n");
    // Error codes are negative integers listed in a JSON array.
    builder.append("        \"ttnet_request_retry_error_list\": [\n")
        .append("            -21,\n")
        .append("            -106,\n")
        .append("            -109,\n")
        .append("            -7,\n")
        .append("            -126\n")
        .append("        ],\n");
    // The nested objects here each hold one integer setting.
    builder.append("        \"ttnet_socket_config\": {\n")
        .append("            \"triplicate_ip_numbers_less_than\": 2\n")
        .append("        },\n");
    builder.append("        \"ttnet_socket_pool_param\": {\n")
        .append("            \"used_idle_socket_timeout\": 90\n")
        .append("        },\n");
    builder.append("        \"ttnet_token_enabled\": 0,\n");
    // The final entry, written without a trailing comma before the closing brace.
    builder.append("        \"ttnet_url_dispatcher_enabled\": 1\n");
    builder.append("}");
    return builder.toString();
  }
}
