/*
 * Stand-in for the maker's HTTP client (Retrofit fork): com.bytedance.retrofit2.client.Header.
 * The same class appears under the short name f.b.c0.c0.b, which extends this one.
 */
package com.bytedance.retrofit2.client;

/** One HTTP header: name a, value b. */
public class Header {
    public final String a;
    public final String b;

    public Header(String name, String value) {
        this.a = name;
        this.b = value;
    }

    @Override
    public String toString() {
        return a + ": " + b;
    }
}
