/*
 * Stand-in for the maker's video engine SDK: com.ss.ttvideoengine.log.VideoEventListener.
 */
package com.ss.ttvideoengine.log;

/** Told when playback events are queued in VideoEventManager. */
public interface VideoEventListener {
    void onEvent();

    void onEventV2(String caller);
}
