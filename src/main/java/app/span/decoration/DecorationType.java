/*
 * Decoration kinds, each paired with the short string code that identifies it.
 */
package app.span.decoration;

public enum DecorationType {
    DIV("div"),
    SOUT("sout"),
    ULINE("uline"),
    SUP("sup"),
    SUB("sub"),
    IMG("img"),
    TEX("tex"),
    UPOINT("upoint"),
    EmphasisDot("emp"),
    UULINE("uuline"),
    DOTLINE("dotline"),
    DASHLINE("dashline");

    public final String code;

    DecorationType(String code) {
        this.code = code;
    }
}
