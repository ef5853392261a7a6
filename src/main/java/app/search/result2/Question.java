/*
 * Value holder for one recognized question in a search result: its id, a RectF region, its
 * solutions and a list of points. It compares and hashes by all four fields, and hasSolutions
 * tells whether any solution has videos.
 */
package app.search.result2;

import android.graphics.RectF;

import app.item.data.SolutionDetail;
import app.solution.data.SolutionEntity;
import com.outline.text.builder.LogBuilder;

import com.welsato.h.model_item_search.proto.Model_ItemSearch$SSPoint;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Question {
    public final Long questionId;
    public final RectF rect;
    public final List<SolutionEntity> solutions;
    public final List<Model_ItemSearch$SSPoint> points;

    // True if at least one solution carries a non-empty video list.
    public final boolean hasSolutions() {
        List<SolutionEntity> list = this.solutions;
        boolean found = false;
        // An empty list returns false at once. The list itself must not be null, because it is
        // iterated without a null check.
        if ((list instanceof Collection) && list.isEmpty()) {
            return false;
        }
        // Example: for solutions [A with no detail, B with one video], A is skipped and B sets
        // found, so the result is true.
        Iterator<SolutionEntity> it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            SolutionDetail detail = it.next().solutionItemEntity;
            // A solution with no detail, null videos or empty videos does not count.
            Collection<?> steps = detail != null ? detail.videos : null;
            boolean hasSteps = false;
            if (!(steps == null || steps.isEmpty())) {
                hasSteps = true;
            }
            // The first solution with videos ends the scan.
            if (!(!hasSteps)) {
                found = true;
                break;
            }
        }
        return found;
    }

    /**
     * Lists and rect are stored as given. Later changes to them show up in equals and hashCode, so
     * a Question used as a map key must not have them mutated.
     */
    public Question(Long questionId, List<SolutionEntity> solutions, RectF rect, List<Model_ItemSearch$SSPoint> points) {
        this.questionId = questionId;
        this.solutions = solutions;
        this.rect = rect;
        this.points = points;
    }

    /**
     * Two questions are equal when all four fields are equal, each compared with null-tolerant
     * equality, so lists match by content.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Question) {
                Question question = (Question) obj;
                if (Intrinsics.areEqual(this.questionId, question.questionId) && Intrinsics.areEqual(this.solutions, question.solutions) && Intrinsics.areEqual(this.rect, question.rect) && Intrinsics.areEqual(this.points, question.points)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        Long l = this.questionId;
        int i = 0;
        // Uses the usual 31-multiplier chain in field order, with 0 for any null field, which
        // keeps the hash consistent with equals.
        int hashCode = (l != null ? l.hashCode() : 0) * 31;
        List<SolutionEntity> list = this.solutions;
        int hashCode2 = (hashCode + (list != null ? list.hashCode() : 0)) * 31;
        RectF rect = this.rect;
        int hashCode3 = (hashCode2 + (rect != null ? rect.hashCode() : 0)) * 31;
        List<Model_ItemSearch$SSPoint> list2 = this.points;
        if (list2 != null) {
            i = list2.hashCode();
        }
        return hashCode3 + i;
    }

    public String toString() {
        return LogBuilder.newBuilder("Question(questionId=").append(this.questionId).append(", solutions=").append(this.solutions).append(", rect=")
                .append(this.rect).append(", points=").append(this.points).append(")").toString();
    }
}
