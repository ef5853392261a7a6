/*
 * Immutable pair of counts, chapters and videos, that the first-page response posts through
 * countLiveData and TitleObserver displays; equality and hashing both use the two fields.
 */
package app.subject.video;

public final class CountInfo {
    public final int chapterCount;
    public final int videoCount;

    public CountInfo(int chapterCount, int videoCount) {
        this.chapterCount = chapterCount;
        this.videoCount = videoCount;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so counts 2 and 5 hash to 2 * 31 + 5 = 67.
        return (Integer.hashCode(this.chapterCount) * 31) + Integer.hashCode(this.videoCount);
    }

    @Override
    public String toString() {
        return "TitleInfo(chapterCount=" + this.chapterCount + ", videoCount=" + this.videoCount + ")";
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference is equal at once; otherwise both counts must match.
        if (this != obj) {
            if (obj instanceof CountInfo) {
                CountInfo countInfo = (CountInfo) obj;
                if (this.chapterCount == countInfo.chapterCount) {
                    if (this.videoCount == countInfo.videoCount) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }
}
