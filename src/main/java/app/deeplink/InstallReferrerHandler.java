/*
 * Handles the result of the Play install referrer connection. On response code 0 it reads the
 * referrer details and stores two things in DeepLinkState: the deep link parsed from the referrer
 * URL, and a parameter map that includes the click and install-begin timestamps. It then ends the
 * connection. AppsFlyerConversionHandler falls back to these parameters for reporting, and
 * DeferredDeepLinkTask falls back to the deep link and the "pid" parameter.
 */
package app.deeplink;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.bytedance.common.utility.Logger;

import java.util.LinkedHashMap;
import java.util.Map;

public final class InstallReferrerHandler implements InstallReferrerStateListener {
  public final InstallReferrerClient referrerClient;
  public final DeepLinkParser referrerParser;

  public InstallReferrerHandler(DeepLinkParser referrerParser, InstallReferrerClient referrerClient) {
    this.referrerParser = referrerParser;
    this.referrerClient = referrerClient;
  }

  @Override
  public void onInstallReferrerServiceDisconnected() {
  }

  @Override
  public void onInstallReferrerSetupFinished(int responseCode) {
    // 0 is the library's OK response. Any other code skips straight to closing the connection.
    if(responseCode == 0) {
      ReferrerDetails details;
      try {
        details = this.referrerClient.getInstallReferrer();
      } catch (Throwable e) {
        // Closes the connection here and returns, so the close at the end of the method is not
        // reached.
        try {
          this.referrerClient.endConnection();
        } catch (Throwable endError) {
          Logger.e("InstallReferrerCall", "endConnection error", endError);
        }
        return;
      }

      String referrerUrl = details.getInstallReferrer();
      if(referrerUrl != null) {
        String deepLink = null;
        try {
          // If extraction throws, null is stored, which replaces any earlier referrer deep link.
          deepLink = this.referrerParser.extractDeepLink(referrerUrl);
        } catch (Exception e) {
          // the deep link stays null
        }

        Logger.i("InstallReferrerCall", "url=" + referrerUrl + ", dp=" + deepLink);
        DeepLinkState.referrerDeepLink = deepLink;
      }

      long clickTs = details.getReferrerClickTimestampSeconds();
      long installBeginTs = details.getInstallBeginTimestampSeconds();

      Map<String, String> params;
      try {
        if(referrerUrl != null) {
          params = this.referrerParser.parseParams(referrerUrl);
        } else {
          params = new LinkedHashMap<>();
        }
      } catch (Exception e) {
        params = new LinkedHashMap<>();
      }

      // Both timestamps are stored as decimal strings of seconds. They are added even when the URL
      // was null or could not be parsed.
      params.put("referrer_click", String.valueOf(clickTs));
      params.put("referrer_install_begin", String.valueOf(installBeginTs));

      for(Map.Entry<String, String> entry : params.entrySet()) {
        Logger.d("InstallReferrerCall", "install referrer parameters: " + entry.getKey() + " to " + entry.getValue());
      }

      DeepLinkState.referrerParams = params;
    }

    // Runs for every response code; when getInstallReferrer threw, the connection was closed above.
    try {
      this.referrerClient.endConnection();
    } catch (Throwable e) {
      Logger.e("InstallReferrerCall", "endConnection error", e);
    }

  }
}
