/*
 * Stand-in for the maker's HTTP client header pair (com.sdk.http.header.NameValuePair).
 */
package com.sdk.http.header;

/** One HTTP header. */
public final class NameValuePair {
    public final String name;
    public final String value;

    public NameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
