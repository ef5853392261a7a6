/*
 * Holds one answer choice for the input dialog: its text, hint, suffix, optional character cap and
 * type code, all fixed at construction. The nested Builder mirrors these fields as mutable ones,
 * with content starting as an empty string.
 */
package app.solution.answer;

public final class AnswerOption {
    public final boolean editable;
    public final String hint;
    public final String suffix;

    /**
     * 最大字符数
     */
    public final Integer maxLength;
    /**
     * The only non-final field, flipped by the click listeners as the user checks and unchecks
     * options.
     */
    public boolean selected;

    public final String content;

    public final int type;

    public AnswerOption(String content, boolean editable, String hint, String suffix, Integer maxLength, boolean selected, int type) {
        this.content = content;
        this.editable = editable;
        this.hint = hint;
        this.suffix = suffix;
        this.maxLength = maxLength;
        this.selected = selected;
        this.type = type;
    }


    public static final class Builder {
        public String content = "";
        public boolean editable;
        public String hint;
        public String suffix;
        public Integer maxLength;
        public boolean selected;
        public int type;
    }
}
