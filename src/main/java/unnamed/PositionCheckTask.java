package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;

/**
 * Behaviour depends on kind. target must be a BaseLoadMoreModule and argument the layout manager
 * matching kind, or the casts throw ClassCastException.
 */
public final class PositionCheckTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public PositionCheckTask(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    // kind 0 checks a linear layout manager, kind 1 a staggered grid layout manager.
    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                if (((BaseLoadMoreModule) this.target).isFullScreen((LinearLayoutManager) this.argument) == true) {
                    ((BaseLoadMoreModule) this.target).mNextLoadEnable = true;
                    return;
                }
                return;
            case 1:
                int[] iArr = new int[((StaggeredGridLayoutManager) this.argument).getSpanCount()];
                ((StaggeredGridLayoutManager) this.argument).findLastCompletelyVisibleItemPositions(iArr);
                // mNextLoadEnable is set only when getTheBiggestNumber(iArr) + 1 differs from the
                // item count. For example, 9 and 10 leave it unset, while 7 and 10 set it.
                if (((BaseLoadMoreModule) this.target).getTheBiggestNumber(iArr) + 1 != ((BaseLoadMoreModule) this.target).baseQuickAdapter.getItemCount()) {
                    ((BaseLoadMoreModule) this.target).mNextLoadEnable = true;
                    return;
                }
                return;
            default:
                // Any other kind throws a NullPointerException.
                throw null;
        }
    }
}
