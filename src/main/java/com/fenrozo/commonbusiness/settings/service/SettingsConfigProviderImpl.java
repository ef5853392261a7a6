/*
 * Builds the settings configuration on first request and caches it. getLazyConfig carries the
 * app's update version code as a string, and getConfig wires the app context, fetcher, URL setter,
 * store factory and device info into a SettingsConfig. Both getters are synchronized and build
 * only while their field is null, so concurrent first calls create a single instance.
 */
package com.fenrozo.commonbusiness.settings.service;

import com.bytedance.news.common.settings.SettingsConfigProvider;

import app.config.remote.BaseUrlSetter;
import app.config.remote.SettingsFetcher;
import app.config.remote.SpStoreFactory;
import app.base.BaseApplication;
import app.applog.AppParams;
import app.sdk.device.info.core.common.util.DeviceUtils;
import app.sdk.settings.core.api.LazyConfig;
import app.sdk.settings.core.api.SettingsConfig;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Provides the settings configuration and its lazy part.
 */
public final class SettingsConfigProviderImpl implements SettingsConfigProvider {

  public static final Companion Companion = new Companion(null);
  public LazyConfig lazyConfig;
  public SettingsConfig config;

  @Override
  public synchronized LazyConfig getLazyConfig() {
    // The version code is read once here; later calls return this cached value.
    if (this.lazyConfig == null) {
      String appVersion =
          String.valueOf(((AppParams) BaseApplication.Companion.getInstance().getInfo()).updateVersionCode);
      LazyConfig.Builder builder = new LazyConfig.Builder(null);
      builder.updateVersionCode = appVersion;
      this.lazyConfig = new LazyConfig(builder, null);
    }

    return this.lazyConfig;
  }

  @Override
  public synchronized SettingsConfig getConfig() {
    // Built once; later calls return the same config with the context and device info captured on
    // the first call.
    if (this.config == null) {
      SettingsConfig.Builder builder = new SettingsConfig.Builder();
      builder.context = ((AppParams) BaseApplication.Companion.getInstance().getInfo()).context;
      builder.fetcher = new SettingsFetcher();
      builder.urlSetter = new BaseUrlSetter();
      builder.storeFactory = new SpStoreFactory();
      builder.deviceInfo = DeviceUtils
          .getDeviceInfo(BaseApplication.Companion.getInstance());
      this.config = builder.build();
    }

    return this.config;
  }

  /**
   * Holds no members; its constructor ignores the marker argument.
   */
  public static final class Companion {

    public Companion(DefaultConstructorMarker marker) {
    }
  }
}
