/*
 * List adapter item carrying one daily quiz entry. Its shared PRESENTER_CREATOR combines the view
 * holder factory and the layout factory for every item of this type.
 */
package unnamed;

import app.feed.presenter.AdapterItem;
import app.feed.presenter.ItemDelegate;

import com.welsato.h.model_practice.proto.Model_Practice$DailyQuizItem;

public final class DailyQuizPracticeViewItem extends AdapterItem {
    public static final ItemDelegate<DailyQuizPracticeViewItem> PRESENTER_CREATOR = ItemDelegate.Companion.create(
            DailyQuizPracticeViewItem$ViewHolderCreator.INSTANCE, DailyQuizPracticeViewItem$LayoutCreator.INSTANCE);
    public final Model_Practice$DailyQuizItem quizItem;

    public DailyQuizPracticeViewItem(Model_Practice$DailyQuizItem quizItem) {
        this.quizItem = quizItem;
    }

    /**
     * 每日一测详情数据实体
     */
    public final Model_Practice$DailyQuizItem getQuizItem() {
        return this.quizItem;
    }

    @Override
    public boolean isItemSame(Object o) {
        // Always false, so no item is reported as the same as another, whatever o is.
        return false;
    }
}
