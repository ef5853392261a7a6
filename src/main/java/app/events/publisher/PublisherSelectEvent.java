/*
 * Immutable event carrying a PB_Demand$OptionDetail result and a nullable Boolean telling whether
 * the user picked it; equals, hashCode and toString all cover both fields.
 */
package app.events.publisher;

import com.welsato.h.demand.proto.PB_Demand$OptionDetail;

import com.outline.text.builder.LogBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class PublisherSelectEvent {
    public final PB_Demand$OptionDetail result;
    /**
     * A boxed Boolean, so it has three states: true, false and null.
     */
    public final Boolean userPicked;

    public PublisherSelectEvent(PB_Demand$OptionDetail result, Boolean userPicked) {
        this.result = result;
        this.userPicked = userPicked;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PublisherSelectEvent) {
                PublisherSelectEvent publisherSelectEvent = (PublisherSelectEvent) obj;
                // Both comparisons use the null-safe Intrinsics.areEqual, so a null userPicked
                // equals only another null, never false.
                if (Intrinsics.areEqual(this.result, publisherSelectEvent.result) && Intrinsics.areEqual(this.userPicked, publisherSelectEvent.userPicked)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        PB_Demand$OptionDetail optionDetail = this.result;
        // Null fields count as 0, so a null result with userPicked true hashes to 0*31 +
        // Boolean.TRUE.hashCode(), which is 1231.
        int hashCode = (optionDetail != null ? optionDetail.hashCode() : 0) * 31;
        Boolean picked = this.userPicked;
        return hashCode + (picked != null ? picked.hashCode() : 0);
    }

    public String toString() {
        // The string starts from LogBuilder.start, and each label and value is then appended in
        // field order.
        StringBuilder builder = LogBuilder.start("PublisherSelectEvent(result=");
        builder.append(this.result);
        builder.append(", userPicked=");
        builder.append(this.userPicked);
        builder.append(")");
        return builder.toString();
    }
}
