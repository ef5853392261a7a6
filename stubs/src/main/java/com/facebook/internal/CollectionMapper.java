/*
 * Stand-in for the Facebook SDK's collection-staging helper types (com.facebook.internal.CollectionMapper).
 */
package com.facebook.internal;

import com.facebook.FacebookException;

import java.util.Iterator;

/** Types used to stage the values of a collection before a share. */
public final class CollectionMapper {
    private CollectionMapper() {
    }

    /** Told of a staging error. */
    public interface OnErrorListener {
        void onError(FacebookException exception);
    }

    /** Told when all values are staged. */
    public interface OnMapperCompleteListener extends OnErrorListener {
        void onComplete();
    }

    /** A keyed collection whose values are staged. */
    public interface Collection<T> {
        Iterator<T> keyIterator();

        Object get(T key);

        void set(T key, Object value, OnErrorListener onErrorListener);
    }
}
