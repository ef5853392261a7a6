/*
 * Click action for one option in a card's popup. It reports the chosen option to the config's
 * listener, then closes the holder's popup window. Because the listener runs first, the window's
 * dismiss handling happens after the option has been handled.
 */
package app.feed.card;

import android.view.View;
import android.widget.PopupWindow;

import app.bookmark.list.ItemActionCallback;

import com.fenrozo.common.uistandard.card.LCardView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PopupDismissAction extends Lambda<Unit> implements Function1<Object, Unit> {
    public final PopupOption $popupOption;
    public final BaseCardViewHolder $this_run;
    public final PopupConfig config;

    public PopupDismissAction(PopupOption popupOption, LCardView lCardView, BaseCardViewHolder baseCardViewHolder, PopupConfig popupConfig) {
        super(1);
        this.$popupOption = popupOption;
        this.$this_run = baseCardViewHolder;
        this.config = popupConfig;
    }

    @Override
    public Unit invoke(Object obj) {
        View view = (View) obj;
        // The config's listener must be set and be an ItemActionCallback. The clicked view and the
        // card view argument are not used.
        PopupListener listener = this.config.listener;
        ((ItemActionCallback) listener).onItemAction(this.$popupOption);
        // The window is read at click time, so the one closed is whatever the holder holds then;
        // null means there is nothing to dismiss.
        PopupWindow popupWindow = this.$this_run.popupWindow;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        return Unit.INSTANCE;
    }
}
