package app.homework.cropload;

import android.view.View;

import app.homework.solve.R;

import com.bytedance.common.utility.Logger;

import app.base.BaseApplication;
import app.cache.KevaRepo;
import app.cache.KevaRepoManager;
import app.solve.tip.OrientationTracker;
import app.solve.tip.SearchMode;
import app.solve.tip.TabDirection;
import app.view.VisibilityUtils;

public final class TryExampleTip {
    public final View verticalTip;
    public final View leftHorizoTip;
    public final View rightHorizoTip;
    public final KevaRepo prefs;
    public final OrientationTracker tipConfig;
    public SearchMode pageType;
    public boolean hintShown;
    public boolean hintPending;

    // Dựa vào các cờ đã lưu trong "default_sp" để quyết định có hiện gợi ý thử ví dụ hay không.
    public final boolean shouldShowTryHint() {
        // Returns false once either the dialog flag or the confirm flag is stored. With neither
        // stored, it returns true if this instance has already shown it; otherwise the hint must not
        // be stored as shown, the use count must exceed 1 and the finish count must be 0.
        if (!this.prefs.keva.getBoolean("submit_try_example_dialog_shown", false)
                && !this.prefs.keva.getBoolean("confirm_submit_try_example_hint_sp_key", false)) {

            if (!this.prefs.keva.getBoolean("shown_submit_try_example_hint_sp_key", false)
                    || !this.hintShown) {

                return this.prefs.keva.getInt("submit_use_count", 0) > 1
                        && !this.prefs.keva.getBoolean("shown_submit_try_example_hint_sp_key", false)
                        && this.prefs.keva.getInt("submit_finish_count", 0) == 0;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    public final void showTip() {

        // On SEARCH_PAGE nothing is shown and no flag is written.
        if (this.pageType == SearchMode.SEARCH_PAGE) {
            return;
        }

        this.hintPending = false;
        this.hintShown = true;
        // The flag is persisted before the direction is checked, so an unsupported direction still
        // counts as shown.
        this.prefs.keva.storeBoolean("shown_submit_try_example_hint_sp_key", true);

        TabDirection direction = this.tipConfig.orientation;
        // 0 is View.VISIBLE and 8 is View.GONE. At most one tip ends up visible. The default case
        // logs the direction and leaves every view as it was.
        switch (direction) {
            case VERTICAL:
                VisibilityUtils.setVisibility(this.verticalTip, View.VISIBLE);

                VisibilityUtils.setVisibility(this.leftHorizoTip, View.GONE);

                break;
            case LEFT_HORIZONTAL:
                VisibilityUtils.setVisibility(this.verticalTip, View.GONE);

                VisibilityUtils.setVisibility(this.leftHorizoTip, View.VISIBLE);

                break;
            // Returns early because it has already hidden the other two tips.
            case RIGHT_HORIZONTAL:
                VisibilityUtils.setVisibility(verticalTip, View.GONE);

                VisibilityUtils.setVisibility(this.leftHorizoTip, View.GONE);

                VisibilityUtils.setVisibility(this.rightHorizoTip, View.VISIBLE);

                return;
            default:
                String msgError = "unsupported tip direction: " + direction;
                Logger.e("submit-Search", msgError);
                return;
        }

        // Reached only from VERTICAL and LEFT_HORIZONTAL.
        VisibilityUtils.setVisibility(this.rightHorizoTip, View.GONE);
    }


    public TryExampleTip(View mainView, OrientationTracker tipConfig) {
        super();
        this.tipConfig = tipConfig;
        this.verticalTip = mainView.findViewById(R.id.a32);
        this.leftHorizoTip = mainView.findViewById(R.id.a38);
        this.rightHorizoTip = mainView.findViewById(R.id.a39);
        this.prefs = KevaRepoManager.INSTANCE.openRepo(BaseApplication.Companion.getInstance(), "default_sp");
        // Defaults to SEARCH_QUESTION, so showTip() proceeds until pageType is set to SEARCH_PAGE.
        this.pageType = SearchMode.SEARCH_QUESTION;
    }
}
