/*
 * Value holder for one loaded page: its question threads, whether more pages exist, and the
 * server's total count. Both loaders build it only from successful responses, and they replace a
 * null thread list with an empty one. equals and hashCode cover all three fields.
 */
package app.ugc.me.paging;

import com.welsato.h.model_ssugc.proto.Model_SSUGC$UgcQuestionThread;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LoadResult {
    public final boolean hasMore;
    public final List<Model_SSUGC$UgcQuestionThread> questionThreads;
    public final long total;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof LoadResult)) {
                return false;
            }
            LoadResult loadResult = (LoadResult) obj;
            // areEqual compares the lists element by element and treats two null lists as equal.
            if (!Intrinsics.areEqual(this.questionThreads, loadResult.questionThreads) || this.hasMore != loadResult.hasMore || this.total != loadResult.total) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<Model_SSUGC$UgcQuestionThread> list = this.questionThreads;
        int hashCode = (list != null ? list.hashCode() : 0) * 31;
        int hasMoreHash = this.hasMore ? 1 : 0;
        // Example: list hash h, hasMore true and total 5 give (h*31 + 1)*31 + 5, which is 961h +
        // 36. A null list counts as 0.
        return ((hashCode + hasMoreHash) * 31) + Long.hashCode(this.total);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("OnSuccessParam(questionThreads=");
        sb.append(this.questionThreads);
        sb.append(", hasMore=");
        sb.append(this.hasMore);
        sb.append(", total=");
        sb.append(this.total);
        sb.append(")");
        return sb.toString();
    }

    public LoadResult(List<Model_SSUGC$UgcQuestionThread> questionThreads, boolean hasMore, long total) {
        this.questionThreads = questionThreads;
        this.hasMore = hasMore;
        this.total = total;
    }

    public final List<Model_SSUGC$UgcQuestionThread> getQuestionThreads() {
        return this.questionThreads;
    }

    public final boolean getHasMore() {
        return this.hasMore;
    }
}
