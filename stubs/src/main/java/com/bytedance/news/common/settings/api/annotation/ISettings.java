/*
 * Stand-in for the maker's settings SDK marker interface (com.bytedance.news.common.settings.api.annotation.ISettings).
 */
package com.bytedance.news.common.settings.api.annotation;

/** Marks an interface as a settings interface whose values come from the settings SDK. */
public interface ISettings {
    /** Takes newly fetched settings (null: reload the locally kept ones). */
    void updateSettings(f.b.w.a.b.g.d update);
}
