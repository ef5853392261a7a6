/*
 * Stand-in for the maker's push SDK frequency settings interface (com.bytedance.push.settings.LocalFrequencySettings).
 */
package com.bytedance.push.settings;

import java.util.List;

/** Stored push frequency configs: o() reads them, a() writes them. */
public interface LocalFrequencySettings {
    <T> List<T> o();

    void a(List<?> configs);
}
