/*
 * Immutable value holding one course video impression: whether it was the first showing, plus the
 * video, chapter and subject ids as text. Equality and hashing cover all four fields and handle
 * null strings without failing. Two instances built from equal values therefore compare equal and
 * hash alike.
 */
package app.chapter.video.courseevent;

import kotlin.jvm.internal.Intrinsics;

public final class CourseEventInfo {
    public final boolean isFirstShow;
    public final String vid;
    public final String chapterId;
    public final String subject;

    public CourseEventInfo(boolean isFirstShow, String vid, String chapterId, String subject) {
        this.isFirstShow = isFirstShow;
        this.vid = vid;
        this.chapterId = chapterId;
        this.subject = subject;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CourseEventInfo)) {
            return false;
        }
        CourseEventInfo other = (CourseEventInfo) o;
        return this.isFirstShow == other.isFirstShow && Intrinsics.areEqual(this.vid, other.vid) && Intrinsics.areEqual(this.chapterId, other.chapterId) && Intrinsics.areEqual(this.subject, other.subject);
    }

    /**
     * Computed as ((first*31 + h(vid))*31 + h(chapterId))*31 + h(subject), where first is 1 or 0
     * and a null string hashes to 0. For example, true with all strings null gives 29791.
     */
    @Override
    public int hashCode() {
        int vidHash;
        int firstShowHash = this.isFirstShow ? 1 : 0;
        int result = firstShowHash * 31;
        String vid = this.vid;
        int chapterIdHash = 0;
        if (vid != null) {
            vidHash = vid.hashCode();
        } else {
            vidHash = 0;
        }
        int result2 = (result + vidHash) * 31;
        String chapterId = this.chapterId;
        if (chapterId != null) {
            chapterIdHash = chapterId.hashCode();
        }
        String subject = this.subject;
        return ((result2 + chapterIdHash) * 31) + (subject != null ? subject.hashCode() : 0);
    }

    /**
     * Output reads like "CourseEventInfo(isFirstShow=true, vid=v1, chapterId=3, subject=2)".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CourseEventInfo(isFirstShow=");
        sb.append(this.isFirstShow);
        sb.append(", vid=");
        sb.append(this.vid);
        sb.append(", chapterId=");
        sb.append(this.chapterId);
        sb.append(", subject=");
        sb.append(this.subject);
        sb.append(")");
        return sb.toString();
    }
}
