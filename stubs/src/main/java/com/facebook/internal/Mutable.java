/*
 * Stand-in for the Facebook SDK's mutable holder (com.facebook.internal.Mutable).
 */
package com.facebook.internal;

/** A value that can be changed in place. */
public final class Mutable<T> {
    public T value;

    public Mutable(T value) {
        this.value = value;
    }
}
