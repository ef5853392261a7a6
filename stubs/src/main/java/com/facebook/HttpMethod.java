/*
 * Stand-in for the Facebook SDK's Graph request method (com.facebook.HttpMethod).
 */
package com.facebook;

/** HTTP method of a Graph request. */
public enum HttpMethod {
    GET, POST, DELETE
}
