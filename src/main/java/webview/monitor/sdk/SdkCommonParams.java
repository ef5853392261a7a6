/*
 * Supplies the uploader's shared parameters. These come from SdkParams and carry no session id.
 */
package webview.monitor.sdk;

import monitor.event.Uploader;

import java.util.HashMap;
import java.util.Map;

public final class SdkCommonParams
  implements Uploader.CommonParams
{
  public final SdkParams params;
  
  public SdkCommonParams(SdkParams params)
  {
    this.params = params;
  }
  
  @Override
  public Map<String, String> getCommonParams()
  {
    Map<String, String> commonParams = new HashMap<>();
    // The map contains "oversea" only when the overseas flag is set. Otherwise it is returned
    // empty.
    if (params.overseas) {
      commonParams.put("oversea", "1");
    }
    return commonParams;
  }
  
  @Override
  public String getSessionId()
  {
    // The session id is always null here.
    return null;
  }
}
