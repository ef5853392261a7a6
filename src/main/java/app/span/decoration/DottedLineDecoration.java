/*
 * Dashed line with equal dash and gap lengths, both from f.b.l0.k.a.g.a.a for 2. They are set
 * before any draw builds the paint.
 */
package app.span.decoration;

import latex.atom.platform.AppContext;

public final class DottedLineDecoration extends DashedLineDecoration {

    public DottedLineDecoration(int start, int end) {
        super(start, end);
        dashOn = f.b.l0.k.a.g.a.a(AppContext.instance.getContext(), 2);
        dashOff = f.b.l0.k.a.g.a.a(AppContext.instance.getContext(), 2);
    }
}
