/*
 * Stand-in for the maker's account SDK monitor adapter (com.ss.android.account.adapter.MonitorAdapter).
 * Monitor reports are accepted and dropped.
 */
package com.ss.android.account.adapter;

import org.json.JSONObject;

/** Takes the account SDK's monitor events; drops them. */
public class MonitorAdapter {
    public void a(String event, JSONObject data) {
    }
}
