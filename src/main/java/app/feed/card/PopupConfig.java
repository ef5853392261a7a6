/*
 * Pairs the options of an item's long-press popup with the listener that handles a pick. Equality
 * and hashing look only at the options, so configs with different listeners compare equal.
 */
package app.feed.card;

import app.outline.StringBuilders;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class PopupConfig {
    public final PopupListener listener;
    public final List<PopupOption> options;

    public boolean equals(Object obj) {
        List<PopupOption> list;
        PopupConfig popupConfig = (PopupConfig) (!(obj instanceof PopupConfig) ? null : obj);
        if (popupConfig != null) {
            list = popupConfig.options;
        } else {
            list = null;
        }
        // Null-safe list comparison: two null option lists are equal, and non-null lists are
        // compared element by element through List.equals.
        return Intrinsics.areEqual(list, this.options);
    }

    public final List<PopupOption> getOptions() {
        return this.options;
    }

    /**
     * Options hash alone, null counting as 0; the listener is ignored, as in equals.
     */
    public int hashCode() {
        List<PopupOption> list = this.options;
        return list != null ? list.hashCode() : 0;
    }

    public String toString() {
        StringBuilder builder = StringBuilders.newBuilder("PopupConfig(options=");
        builder.append(this.options);
        builder.append(", listener=");
        builder.append(this.listener);
        builder.append(")");
        // Unlike equals and hashCode, the string form includes the listener.
        return builder.toString();
    }

    public PopupConfig(List<PopupOption> list, PopupListener popupListener) {
        this.options = list;
        this.listener = popupListener;
    }
}
