/*
 * Stand-in for the maker's video engine SDK: com.ss.ttvideoengine.utils.Error (a player or loader error).
 */
package com.ss.ttvideoengine.utils;

/** Error of the video engine: a code and a description. */
public class Error {
    public final int code;
    public final String description;

    public Error(int code, String description) {
        this.code = code;
        this.description = description;
    }

    /** An error of the given domain (for example the player's own) with its code. */
    public Error(String domain, int code) {
        this(code, domain);
    }

    @Override
    public String toString() {
        return "Error{code=" + code + ", description=" + description + "}";
    }
}
