/*
 * Value holding a tip's texts, its action, and its show and click callbacks, with equality and
 * hashing over all six final fields; any of them may be null.
 */
package app.popup.tip;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TipPayload {
    public final String action;
    public final String actionUri;
    public final Function1<Object, Unit> onClick;
    public final Function1<Object, Unit> onShow;
    public final String title;
    public final String desc;

    public TipPayload(
            String title,
            String desc,
            String actionUri,
            String action,
            Function1<Object, Unit> onShow,
            Function1<Object, Unit> onClick) {
        this.title = title;
        this.desc = desc;
        this.actionUri = actionUri;
        this.action = action;
        this.onShow = onShow;
        this.onClick = onClick;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TipPayload)) return false;
        TipPayload that = (TipPayload) other;
        // Intrinsics.areEqual is null-safe, so two null fields count as equal; the callbacks
        // compare by their own equals, which is identity for function objects that do not override
        // it.
        return Intrinsics.areEqual(title, that.title)
                && Intrinsics.areEqual(desc, that.desc)
                && Intrinsics.areEqual(actionUri, that.actionUri)
                && Intrinsics.areEqual(action, that.action)
                && Intrinsics.areEqual(onShow, that.onShow)
                && Intrinsics.areEqual(onClick, that.onClick);
    }

    @Override
    public int hashCode() {
        // Each null field adds 0, and each step multiplies by 31 before adding the next field's
        // hash, so equal payloads hash alike; a payload with all six fields null hashes to 0.
        int result = title != null ? title.hashCode() : 0;
        result = result * 31 + (desc != null ? desc.hashCode() : 0);
        result = result * 31 + (actionUri != null ? actionUri.hashCode() : 0);
        result = result * 31 + (action != null ? action.hashCode() : 0);
        result = result * 31 + (onShow != null ? onShow.hashCode() : 0);
        result = result * 31 + (onClick != null ? onClick.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The output lists title, desc, actionUri, action, onShow and onClick in that order and
        // writes null for absent fields, which makes it readable in logs.
        StringBuilder sb = new StringBuilder("TipPayLoad(");
        sb.append("title=").append(title).append(", ");
        sb.append("desc=").append(desc).append(", ");
        sb.append("actionUri=").append(actionUri).append(", ");
        sb.append("action=").append(action).append(", ");
        sb.append("onShow=").append(onShow).append(", ");
        sb.append("onClick=").append(onClick).append(")");
        return sb.toString();
    }
}
