/*
 * Immutable triple of an int type id, an int position and an arbitrary payload object, all set
 * once by the constructor.
 */
package app.events.js;

public final class TaggedValue {

    public final Object payload;

    public final int position;

    public final int typeId;

    public TaggedValue(int typeId, int position, Object payload) {
        this.typeId = typeId;
        this.position = position;
        this.payload = payload;
    }
}
