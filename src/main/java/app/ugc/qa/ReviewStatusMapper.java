package app.ugc.qa;

/**
 * Maps numeric status codes to event labels. Null and unlisted codes give "other".
 */
public final class ReviewStatusMapper {
    public static final String toAuditStatus(Integer num) {
        // Codes 20 and 25 map to inreview, 40 and 50 to pass, 30 and 35 to failed.
        if ((num == null || num.intValue() != 20) && (num == null || num.intValue() != 25)) {
            if ((num == null || num.intValue() != 40) && (num == null || num.intValue() != 50)) {
                if ((num == null || num.intValue() != 30) && (num == null || num.intValue() != 35)) {
                    return "other";
                }
                return "failed";
            }
            return "pass";
        }
        return "inreview";
    }

    /**
     * This mapping differs from toAuditStatus: 50 maps to failed, while 25 and 35 map to other.
     */
    public static final String toReviewStatus(Integer num) {
        if (num == null || num.intValue() != 20) {
            if ((num == null || num.intValue() != 30) && (num == null || num.intValue() != 50)) {
                return (num == null || num.intValue() != 40) ? "other" : "pass";
            }
            return "failed";
        }
        return "inreview";
    }
}
