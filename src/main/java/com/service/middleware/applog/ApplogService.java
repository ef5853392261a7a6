/*
 * Service contract for logging events: onEvent overloads take an event name plus an optional
 * label, category, two long values, a boolean flag and a JSON extra, and
 * registerHeaderCustomCallback registers a Marker callback.
 */
package com.service.middleware.applog;

import android.content.Context;

import com.bytedance.news.common.service.manager.IService;

import app.ui.base.Marker;

import org.json.JSONObject;

public interface ApplogService extends IService {
  void onEvent(Context context, String event);

  void onEvent(Context context, String event, String label);

  void onEvent(Context context, String category, String event, String label, long value, long extValue);

  void onEvent(Context context, String category, String event, String label, long value, long extValue, JSONObject extra);

  void onEvent(Context context, String category, String event, String label, long value, long extValue, boolean flag);

  void onEvent(Context context, String category, String event, String label, long value, long extValue, boolean flag, JSONObject extra);

  void registerHeaderCustomCallback(Marker callback);
}
