/*
 * Stand-in for the maker's video player UI SDK: a layer event of one type with an optional parameter
 * (the code also names it IdEvent, TypedEvent, CommonLayerEvent, SimpleVideoEvent, VCEvent and f.q.b.u.g.c).
 */
package app.media.player.video.event;

/** A layer event: its type and an optional parameter (a position, a speed, a gesture type...). */
public class VideoEvent implements LayerEvent {
    public final int type;
    public final Object params;

    public VideoEvent(int type) {
        this(type, null);
    }

    public VideoEvent(int type, Object params) {
        this.type = type;
        this.params = params;
    }

    @Override
    public int getType() {
        return type;
    }

    /** The type, as the layers that call it the event type read it. */
    public int getEventType() {
        return type;
    }

    /** The type, as the layers that call it the event id read it. */
    public int getId() {
        return type;
    }

    public Object getParams() {
        return params;
    }

    /** The parameter, as the layers that call it the event data read it. */
    public Object getData() {
        return params;
    }

    /** The parameter, as the layers that call it the event content read it. */
    public Object getContent() {
        return params;
    }

    @Override
    public String toString() {
        return "VideoEvent(type=" + type + ", params=" + params + ")";
    }
}
