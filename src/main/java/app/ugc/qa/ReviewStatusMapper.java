/*
 * Turns numeric review codes into text labels; null or unlisted codes give "other".
 */
package app.ugc.qa;

public final class ReviewStatusMapper {
    /**
     * The groups are 20 or 25 for "inreview", 40 or 50 for "pass", and 30 or 35 for "failed". For
     * example, 35 passes the first two checks and returns "failed".
     */
    public static final String toAuditStatus(Integer status) {
        if ((status == null || status.intValue() != 20) && (status == null || status.intValue() != 25)) {
            if ((status == null || status.intValue() != 40) && (status == null || status.intValue() != 50)) {
                if ((status == null || status.intValue() != 30) && (status == null || status.intValue() != 35)) {
                    return "other";
                }
                return "failed";
            }
            return "pass";
        }
        return "inreview";
    }

    /**
     * Narrower than toAuditStatus: 25 and 35 give "other" here, and 50 gives "failed" rather than
     * "pass".
     */
    public static final String toReviewStatus(Integer status) {
        if (status == null || status.intValue() != 20) {
            if ((status == null || status.intValue() != 30) && (status == null || status.intValue() != 50)) {
                return (status == null || status.intValue() != 40) ? "other" : "pass";
            }
            return "failed";
        }
        return "inreview";
    }
}
