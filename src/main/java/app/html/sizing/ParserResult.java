/*
 * Holds three HTML strings, for question, answer and hint, and compares them by value. The
 * no-argument constructor sets all three to empty strings, while the other constructors keep their
 * arguments unless a mask bit replaces them. equals, hashCode and toString all look only at these
 * three fields, in the same order.
 */
package app.html.sizing;

import kotlin.jvm.internal.Intrinsics;

public final class ParserResult {
    public String questionHtml;
    public String answerHtml;
    public String hintHtml;

    /**
     * Mask 7 sets all three bits, so each field starts as "" and never as null.
     */
    public ParserResult() {
        this(null, null, null, 7);
    }

    public ParserResult(String questionHtml, String answerHtml, String hintHtml) {
        this.questionHtml = questionHtml;
        this.answerHtml = answerHtml;
        this.hintHtml = hintHtml;
    }

    /**
     * Each set bit in defaultMask replaces the matching argument with "": 1 for question, 2 for
     * answer and 4 for hint.
     */
    public ParserResult(String questionHtml, String answerHtml, String hintHtml, int defaultMask) {
        questionHtml = (defaultMask & 1) != 0 ? "" : questionHtml;
        answerHtml = (defaultMask & 2) != 0 ? "" : answerHtml;
        hintHtml = (defaultMask & 4) != 0 ? "" : hintHtml;
        this.questionHtml = questionHtml;
        this.answerHtml = answerHtml;
        this.hintHtml = hintHtml;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ParserResult) {
                ParserResult parserResult = (ParserResult) obj;
                if (Intrinsics.areEqual(this.questionHtml, parserResult.questionHtml) && Intrinsics.areEqual(this.answerHtml, parserResult.answerHtml) && Intrinsics.areEqual(this.hintHtml, parserResult.hintHtml)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.questionHtml;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.answerHtml;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.hintHtml;
        if (str3 != null) {
            i = str3.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public String toString() {
        StringBuilder w = new StringBuilder("ParserResult(questionHtml=");
        w.append(this.questionHtml);
        w.append(", answerHtml=");
        w.append(this.answerHtml);
        w.append(", hintHtml=");
        w.append(this.hintHtml);
        w.append(")");
        return w.toString();
    }
}
