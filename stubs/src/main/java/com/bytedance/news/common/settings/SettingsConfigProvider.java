/*
 * Stand-in for the maker's settings SDK service interface that supplies its configuration
 * (com.bytedance.news.common.settings.SettingsConfigProvider); the app implements it.
 */
package com.bytedance.news.common.settings;

import app.sdk.settings.core.api.LazyConfig;
import app.sdk.settings.core.api.SettingsConfig;

/** Gives the settings SDK its configuration and the part of it supplied late. */
public interface SettingsConfigProvider {
    SettingsConfig getConfig();

    LazyConfig getLazyConfig();
}
