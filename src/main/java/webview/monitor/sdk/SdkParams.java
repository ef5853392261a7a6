/*
 * Configuration for the SDK: page data, an overseas flag, and lists of blocked and allowed service
 * names.
 */
package webview.monitor.sdk;

import webview.monitor.data.MonitorData;

import java.util.List;

public class SdkParams
{
  public MonitorData data;
  public boolean overseas;
  public List<String> blockedServices;
  public List<String> allowedServices;
  
  /**
   * The lists are stored by reference, so later changes to the builder's lists are visible through
   * these fields.
   */
  public SdkParams(SdkParamsBuilder builder)
  {
    data = builder.data;
    overseas = builder.overseas;
    blockedServices = builder.blockedServices;
    allowedServices = builder.allowedServices;
  }
  
  public static class SdkParamsBuilder
  {
    public MonitorData data;
    public boolean overseas;
    public List<String> blockedServices;
    public List<String> allowedServices;
  }
}
