/*
 * Holds the ids of an exam and of its exam record, together with subject, grade and a retake flag,
 * and compares them by value across all five fields. The mask constructor resets chosen fields to
 * zero or false and backs the no-argument constructor. Subject cannot change after construction.
 */
package app.mocktest.fragment;

public final class MockInfo {
    public long examId;
    public long examRecordId;
    public final int subject;
    public int grade;
    public boolean retake;

    /**
     * Bits in mask drop the matching argument: 1 examId, 2 examRecordId, 4 subject, 8 grade, 0x10
     * retake. The default constructor's 31 sets all five bits.
     */
    public MockInfo(long examId, long examRecordId, int subject, int grade, boolean retake, int mask) {
        long examIdValue = (mask & 1) != 0 ? 0L : examId;
        long examRecordIdValue = (mask & 2) != 0 ? 0L : examRecordId;
        int subjectValue = (mask & 4) != 0 ? 0 : subject;
        int gradeValue = (mask & 8) != 0 ? 0 : grade;
        boolean retakeValue = (mask & 0x10) != 0 ? false : retake;
        this.examId = examIdValue;
        this.examRecordId = examRecordIdValue;
        this.subject = subjectValue;
        this.grade = gradeValue;
        this.retake = retakeValue;
    }

    public MockInfo() {
        this(0L, 0L, 0, 0, false, 31);
    }

    public MockInfo(long examId, long examRecordId, int subject, int grade, boolean retake) {
        this.examId = examId;
        this.examRecordId = examRecordId;
        this.subject = subject;
        this.grade = grade;
        this.retake = retake;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof MockInfo) {
                MockInfo other = (MockInfo) o;
                if (examId == other.examId && examRecordId == other.examRecordId && subject == other.subject
                        && grade == other.grade && retake == other.retake) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, so an object with every field
        // zero and retake true hashes to 1.
        int result = (((Long.hashCode(examId) * 31 + Long.hashCode(examRecordId)) * 31 + Integer.hashCode(subject)) * 31
                + Integer.hashCode(grade)) * 31;
        return result + (retake ? 1 : 0);
    }

    @Override
    public String toString() {
        return "MockInfo(examId=" + examId + ", examRecordId=" + examRecordId + ", subject=" + subject
                + ", grade=" + grade + ", retake=" + retake + ")";
    }
}
