/*
 * Holds an exam's id, subject, grade and attempted flag as a value type whose equals, hashCode and
 * toString cover all four fields. The mask constructor lets a caller reset chosen fields to zero
 * or false, and the no-argument constructor uses it to reset them all. Subject is fixed after
 * construction, while the other three fields can be reassigned.
 */
package app.mocktest.fragment;

public final class ExamInfo {
    public long examId;
    public final int subject;
    public int grade;
    public boolean attempted;

    /**
     * Each set bit in mask discards the matching argument: 1 examId, 2 subject, 4 grade, 8
     * attempted. With mask 5, examId and grade become 0, and only subject and attempted are kept.
     */
    public ExamInfo(long examId, int subject, int grade, boolean attempted, int mask) {
        long examIdValue = (mask & 1) != 0 ? 0L : examId;
        int subjectValue = (mask & 2) != 0 ? 0 : subject;
        int gradeValue = (mask & 4) != 0 ? 0 : grade;
        boolean attemptedValue = (mask & 8) != 0 ? false : attempted;
        this.examId = examIdValue;
        this.subject = subjectValue;
        this.grade = gradeValue;
        this.attempted = attemptedValue;
    }

    public ExamInfo() {
        this(0L, 0, 0, false, 15);
    }

    public ExamInfo(long examId, int subject, int grade, boolean attempted) {
        this.examId = examId;
        this.subject = subject;
        this.grade = grade;
        this.attempted = attempted;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ExamInfo) {
                ExamInfo other = (ExamInfo) o;
                if (examId == other.examId && subject == other.subject && grade == other.grade
                        && attempted == other.attempted) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = ((Long.hashCode(examId) * 31 + Integer.hashCode(subject)) * 31 + Integer.hashCode(grade)) * 31;
        return result + (attempted ? 1 : 0);
    }

    @Override
    public String toString() {
        return "ExamInfo(examId=" + examId + ", subject=" + subject + ", grade=" + grade + ", attempted="
                + attempted + ")";
    }
}
