package com.fenrozo.commonbusiness.service.boe;

import java.util.List;
import java.util.Map;

import l2.r.e;
import l2.r.h;

public final class BoeConfigServiceNoop implements IBoeConfigService {

    @Override
    public List<String> getWhiteList() {
        return h.g_3;
    }

    @Override
    public String getBoeWsUrl() {
        // Always the empty string, never null; this class reads no configuration.
        return "";
    }

    @Override
    public Map<String, String> getUrlMap() {
        return e.a();
    }
}
