/*
 * Stand-in for the maker's video engine SDK: com.ss.ttvideoengine.Resolution.
 * Video definitions; a video-info list is keyed by ordinal() - 1 (Undefine holds no stream, Auto is adaptive).
 */
package com.ss.ttvideoengine;

/** Video definition of one stream of a video model. */
public enum Resolution {
    Undefine(""),
    Standard("360p"),
    High("480p"),
    SuperHigh("720p"),
    ExtremelyHigh("1080p"),
    Auto("auto");

    private final String label;

    Resolution(String label) {
        this.label = label;
    }

    /** The stream definitions from lowest to highest (neither Undefine nor Auto). */
    public static Resolution[] getAllResolutions() {
        return new Resolution[]{Standard, High, SuperHigh, ExtremelyHigh};
    }

    /** Definition label ("480p") for the given track type. */
    public String toString(int type) {
        return label;
    }

    /** The definition with the given label ("480p"), or Undefine. */
    public static Resolution valueOfLabel(String label) {
        for (Resolution r : values()) {
            if (r.label.equalsIgnoreCase(label)) {
                return r;
            }
        }
        return Undefine;
    }
}
