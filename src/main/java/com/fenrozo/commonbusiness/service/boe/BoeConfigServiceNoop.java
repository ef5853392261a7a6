/*
 * Config provider whose answers are always empty: an empty whitelist, an empty URL string and an
 * empty map, all taken from Kotlin's shared empty collections.
 */
package com.fenrozo.commonbusiness.service.boe;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.EmptyList;

public final class BoeConfigServiceNoop implements IBoeConfigService {

    @Override
    public List<String> getWhiteList() {
        // Kotlin's shared read-only empty list, so callers must not add to it.
        return EmptyList.INSTANCE;
    }

    @Override
    public String getBoeWsUrl() {
        return "";
    }

    @Override
    public Map<String, String> getUrlMap() {
        return MapsKt.emptyMap();
    }
}
