/*
 * Stand-in for the maker's push SDK keep-alive settings interface (com.bytedance.push.settings.AliveOnlineSettings).
 */
package com.bytedance.push.settings;

/** Switches of the push keep-alive behaviour (the app obtains an implementation through its settings provider). */
public interface AliveOnlineSettings {
    void a(boolean enable);

    void b(boolean enable);

    void c(boolean enable);

    void d(boolean enable);
}
