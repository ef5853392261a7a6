/*
 * Holds one text-search result with its id, title, detail entity and input. The constructor also
 * works out layout helpers: whether entity.videos starts with a non-empty string, a row height
 * from the measured title, and a duration summary. equals, hashCode and toString use only the four
 * constructor values.
 */
package app.search;

import app.base.BaseApplication;
import app.feed.card.TextMeasurer;
import app.item.data.SolutionDetail;
import app.time.TimeFormatter;

import com.bytedance.common.utility.Logger;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

/**
 * 搜索结果
 */
public final class SearchResult {

    public final long searchId;
    public final String title;
    public final SolutionDetail entity;
    public final String inputInfo;
    /**
     * Set from entity.videos; controls whether summary is filled.
     */
    public boolean hasKeywordHint;
    /**
     * Formatted entity.duration when hasKeywordHint holds, otherwise null.
     */
    public String summary;
    /**
     * Measured title height plus 12 dp, or 0 when the title is empty or measuring fails.
     */
    public int itemHeight;

    public final String getInputInfo() {
        return this.inputInfo;
    }

    public SearchResult(long searchId, String title, SolutionDetail entity, String inputInfo) {
        this.searchId = searchId;
        this.title = title;
        this.entity = entity;
        this.inputInfo = inputInfo;
        List<String> keywords = this.entity.videos;
        String keyword = null;
        int height = 0;
        if (keywords != null) {
            // Only a non-empty string from CollectionsKt.firstOrNull counts as a keyword hint.
            String candidate = CollectionsKt.firstOrNull(keywords);
            if (candidate != null && candidate.length() > 0) {
                keyword = candidate;
            }
        }
        this.hasKeywordHint = keyword != null;
        // Example: a measured title of 40 px at density 2.0 gives 40 + (int)(24.5) = 64.
        if (this.title.length() != 0) {
            try {
                height = TextMeasurer.INSTANCE.measureTextHeight(this.title)
                        + (int)(BaseApplication.Companion.getInstance().getResources().getDisplayMetrics().density * 12 + 0.5F);
            } catch (Exception e) {
                // Measuring errors are logged and the height stays 0 instead of failing the
                // constructor.
                Logger.e("TextSearchViewModel", "calculate height error", e);
            }
        }
        this.itemHeight = height;
        if (this.hasKeywordHint) {
            this.summary = TimeFormatter.formatDuration(this.entity.duration);
        }
    }

    /**
     * Compares searchId, title, entity and inputInfo. The derived fields come from these values
     * and the display density, so they are left out.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SearchResult) {
                SearchResult that = (SearchResult)other;
                if (this.searchId == that.searchId && Intrinsics.areEqual(this.title, that.title) && Intrinsics.areEqual(this.entity, that.entity) && Intrinsics.areEqual(this.inputInfo, that.inputInfo)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Each field's hash is added and then multiplied by 31, matching the four fields equals
        // compares; a null field adds 0.
        int result = Long.hashCode(this.searchId) * 31;
        String title = this.title;
        result = (result + (title != null ? title.hashCode() : 0)) * 31;
        SolutionDetail entity = this.entity;
        result = (result + (entity != null ? entity.hashCode() : 0)) * 31;
        String inputInfo = this.inputInfo;
        return result + (inputInfo != null ? inputInfo.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder().append("SearchResult(searchId=").append(this.searchId).append(", title=").append(this.title).append(", entity=").append(this.entity).append(", inputInfo=").append(this.inputInfo).append(")").toString();
    }
}
