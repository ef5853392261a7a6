/*
 * Pairs a cache key with a function that builds a view from a Context. PreInflater and
 * PreInflateTask use the key to find the view list and the function to fill it. Equality, hash and
 * text cover both fields.
 */
package f.a.c.b.touch.inflate;

import android.content.Context;
import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PreInflateItem {
    public final String viewKey;
    public final Function1<Context, View> creator;

    @SuppressWarnings("unchecked")
    public PreInflateItem(String viewKey, Function1<? super Context, ? extends View> creator) {
        this.viewKey = viewKey;
        // The unchecked cast holds for calls: a function that accepts any Context and returns a
        // View subtype can stand where Context to View is expected.
        this.creator = (Function1<Context, View>) creator;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PreInflateItem) {
                PreInflateItem other = (PreInflateItem) o;
                if (Intrinsics.areEqual(this.viewKey, other.viewKey) && Intrinsics.areEqual(this.creator, other.creator)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String key = this.viewKey;
        int creatorHash = 0;
        int result;
        if (key != null) {
            result = key.hashCode();
        } else {
            result = 0;
        }

        // Combines the two as 31 times the key hash plus the creator hash, with null counting as
        // 0, e.g. key hash 2 and creator hash 5 give 67.
        result *= 31;
        Function1<Context, View> creator = this.creator;
        if (creator != null) {
            creatorHash = creator.hashCode();
        }

        return result + creatorHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("PreInflateItem(viewKey=");
        builder.append(this.viewKey);
        builder.append(", creator=");
        builder.append(this.creator);
        builder.append(")");
        return builder.toString();
    }
}
