/*
 * Stand-in for the maker's video engine SDK: com.ss.ttvideoengine.utils.TTVideoEngineLog.
 */
package com.ss.ttvideoengine.utils;

/** Switch of the engine's own logging. */
public final class TTVideoEngineLog {
    private static volatile boolean on;

    private TTVideoEngineLog() {
    }

    public static void turnOn(int type, int on) {
        TTVideoEngineLog.on = on != 0;
    }
}
