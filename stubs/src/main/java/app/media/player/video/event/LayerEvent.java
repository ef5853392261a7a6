/*
 * Stand-in for the maker's video player UI SDK: the event the player and the layers send to the layers of a player
 * (the code also names it PlayerEvent, VideoEvent as an interface, and f.q.b.u.g.f).
 */
package app.media.player.video.event;

/** An event sent to the layers of a player; a layer takes the types it lists in getSubscribedEvents(). */
public interface LayerEvent {
    /** The event type. */
    int getType();
}
