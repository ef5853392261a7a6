/*
 * Click action for one option in an ObdaLia card popup. It hands the option to the config's
 * listener and then dismisses the holder's popup window, the same steps PopupDismissAction takes
 * for a BaseCardViewHolder.
 */
package app.feed.card;

import android.view.View;
import android.widget.PopupWindow;

import app.bookmark.list.ItemActionCallback;

import com.fenrozo.common.uistandard.card.LCardView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PopupShowAction extends Lambda<Unit> implements Function1<Object, Unit> {
    public final PopupOption $popupOption;
    public final ObdaLiaViewHolder $this_run;
    public final PopupConfig config;

    public PopupShowAction(PopupOption popupOption, LCardView lCardView, ObdaLiaViewHolder obdaLiaViewHolder, PopupConfig popupConfig) {
        super(1);
        this.$popupOption = popupOption;
        this.$this_run = obdaLiaViewHolder;
        this.config = popupConfig;
    }

    @Override
    public Unit invoke(Object obj) {
        View view = (View) obj;
        // The listener must be non-null and an ItemActionCallback. The clicked view and the card
        // view argument are unused.
        PopupListener listener = this.config.listener;
        ((ItemActionCallback) listener).onItemAction(this.$popupOption);
        // The window is read at click time; a null window leaves nothing to dismiss.
        PopupWindow popupWindow = this.$this_run.popupWindow;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        return Unit.INSTANCE;
    }
}
