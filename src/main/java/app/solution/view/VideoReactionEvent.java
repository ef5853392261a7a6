/*
 * Value object pairing an id with a type, with equality, hashing and a readable string that all
 * use both fields.
 */
package app.solution.view;

import com.outline.text.builder.LogBuilder;

public final class VideoReactionEvent {
    public final long id;
    public final int type;

    public VideoReactionEvent(long id, int type) {
        this.id = id;
        this.type = type;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof VideoReactionEvent) && this.id == ((VideoReactionEvent) obj).id && this.type == ((VideoReactionEvent) obj).type;
        }
        return true;
    }

    public int hashCode() {
        // The hash is 31 times the id's hash plus the type's hash, matching equals, which compares
        // exactly these two fields.
        return Integer.hashCode(this.type) + (Long.hashCode(this.id) * 31);
    }

    public String toString() {
        StringBuilder builder = LogBuilder.start("VideoReactionEvent(id=");
        builder.append(this.id);
        builder.append(", type=");
        return LogBuilder.finish(builder, this.type, ")");
    }
}
