/*
 * Config contract that returns a string list, one URL string and a string-to-string URL map.
 */
package com.fenrozo.commonbusiness.service.boe;

import java.util.List;
import java.util.Map;

public interface IBoeConfigService {

    List<String> getWhiteList();

    String getBoeWsUrl();

    Map<String,String> getUrlMap();
}
