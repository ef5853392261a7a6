/*
 * Handles the outcome of a bookmark toggle started by ToggleFavoriteAction. It holds the icon, the
 * new state and the question index captured at tap time. If the user has since moved to another
 * question, it only logs. On failure it puts back the earlier icon and shows an error toast. On
 * success it shows one of two toasts depending on whether the item was bookmarked or unbookmarked.
 */
package app.practice.quiz.testing;

import android.widget.ImageView;
import android.widget.Toast;

import app.base.BaseApplication;
import com.outline.text.builder.LogBuilder;
import app.homework.solve.R;
import app.toast.ToastUtils;

import com.bytedance.common.utility.Logger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FavoriteToggleCallback extends Lambda implements Function1 {
    public final ImageView $icon;
    public final ToggleFavoriteAction this$0;
    public final boolean $selected;
    public final int $index;

    public FavoriteToggleCallback(ImageView icon, ToggleFavoriteAction action, boolean selected, int index) {
        super(1);
        this.$icon = icon;
        this.this$0 = action;
        this.$selected = selected;
        this.$index = index;
    }

    @Override
    public Object invoke(Object obj) {
        invoke(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean succeed) {
        // The activity's current index is compared with the index captured at tap time. For
        // example, a request for question 3 that returns while question 4 is shown is only logged,
        // and the icon is left alone.
        if (this.this$0.$activity.currentIndex != this.$index) {
            Logger.i("OnlinePractice", "currentSelect: " + this.this$0.$activity.currentIndex + " not equal request index : " + this.$index);
        } else if (!succeed) {
            // Restore the icon that was shown before the request
            this.$icon.setImageResource(this.$selected ? R.drawable.es : R.drawable.eq);
            LogBuilder.showToast(BaseApplication.Companion, R.string.a_m, ToastUtils.instance);
        } else if (this.$selected) {
            ToastUtils.showWithIcon(BaseApplication.Companion.getInstance(), BaseApplication.Companion.getInstance().getString(R.string.fj), R.drawable.v9, Toast.LENGTH_SHORT, app.toast.Gravity.DEFAULT);
        } else {
            ToastUtils toastUtils3 = ToastUtils.instance;
            BaseApplication application = BaseApplication.Companion.getInstance();
            LogBuilder.showToastInContext(BaseApplication.Companion, R.string.fs, toastUtils3, application, Toast.LENGTH_SHORT);
        }
    }
}
