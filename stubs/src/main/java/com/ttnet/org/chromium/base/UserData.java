/*
 * Stand-in for the maker's network stack base interface (com.ttnet.org.chromium.base.UserData).
 */
package com.ttnet.org.chromium.base;

/** Data attached to a host object. */
public interface UserData {
}
