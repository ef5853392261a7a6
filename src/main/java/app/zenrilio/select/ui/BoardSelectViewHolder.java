/*
 * Binds one board row. It shows the board name, follows the view model's selected board through a
 * per-holder observer to toggle the row's highlight, and turns clicks into a board selection via
 * BoardSelectClickHandler. The view model comes from the adapter's extras map, and IUserService is
 * resolved lazily through UserServiceLazy. Child views are looked up once and cached by id. The
 * observer only compares meaningfully after onBindItem has filled boardItem and viewModel.
 */
package app.zenrilio.select.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import app.base.BaseApplication;
import app.bookcatalog.BoardTree;
import app.feed.holder.BaseViewHolder2;
import app.feed.presenter.AdapterItem;
import app.homework.solve.R;
import tracking.report.EventReporter;
import com.outline.text.builder.LogBuilder;

import com.welsato.h.model_user.proto.Model_User$InBoard;
import com.fenrozo.business.practice.common.select.BoardSelectViewItem;
import com.fenrozo.commonbusiness.service.account.IUserService;

import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.LazyKt;
import kotlinx.android.extensions.LayoutContainer;

public final class BoardSelectViewHolder extends BaseViewHolder2 implements LayoutContainer {

    @Override
    public void onBindItem(AdapterItem adapterItem) {
        BoardSelectViewItem item = (BoardSelectViewItem)adapterItem;
        // A null item leaves the holder untouched, including any observer registration from an
        // earlier bind.
        if(item != null) {
            boardItem = item;
            Map extras = this.extras;
            Object extra = null;
            if(extras != null) {
                extra = extras.get(ZenriLioSelectViewModel.class);
            }

            // A value of another type under that key, or no extras at all, leaves viewModel null.
            // The observer is then not attached, and clicks change nothing.
            if(!(extra instanceof ZenriLioSelectViewModel)) {
                extra = null;
            }

            viewModel = (ZenriLioSelectViewModel)extra;
            TextView nameView = (TextView) findCachedView(R.id.tv_board_name);
            if(nameView != null) {
                nameView.setText(((IUserService)userService$delegate.getValue()).getBoardResId(item.getData().boardId));
            }
            ZenriLioSelectViewModel currentModel = viewModel;
            if(currentModel != null) {
                LiveData boardData = currentModel.getBoardLiveData();
                if(boardData != null) {
                    // Removing first lets a recycled holder register again under the new item's
                    // lifecycle owner. LiveData rejects the same observer added with a different
                    // owner.
                    boardData.removeObserver(boardObserver);
                }
            }

            ZenriLioSelectViewModel ownerModel = viewModel;
            if(ownerModel != null) {
                LiveData boardData = ownerModel.getBoardLiveData();
                if(boardData != null) {
                    // If the LiveData already holds a value and the owner is active, the observer
                    // fires at once, so the highlight matches the selection as soon as the row
                    // binds.
                    boardData.observe(item.getLifecycleOwner(), boardObserver);
                }
            }

            RelativeLayout itemLayout = (RelativeLayout) findCachedView(R.id.rl_board_item);
            if(itemLayout != null) {
                // A new handler per bind captures this item, so a recycled holder selects the
                // board it currently shows.
                itemLayout.setOnClickListener(EventReporter.wrapClickListener(new BoardSelectClickHandler(this, item)));
            }
        }

    }

    /**
     * Returns the child with the given id under containerView, or null when there is no container.
     * A lookup that found nothing stores null, and the next call treats that as a miss and
     * searches again.
     */
    public View findCachedView(int viewId) {
        if(viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View)viewCache.get(Integer.valueOf(viewId));
        if(view == null) {
            View root = containerView;
            if(root == null) {
                return null;
            }

            view = root.findViewById(viewId);
            viewCache.put(Integer.valueOf(viewId), view);
        }

        return view;
    }

    @Override
    public View getContainerView() {
        return this.containerView;
    }

    /**
     * true paints the row as selected: white name text and the selected background. false restores
     * the normal text colour resource and background. target is either this or null, so both
     * branches change only this holder's views.
     */
    public final void setHighlight(boolean selected) {
        BoardSelectViewHolder target = null;
        if(selected) {
            target = this;
        }

        if(target != null) {
            TextView nameView = (TextView) target.findCachedView(R.id.tv_board_name);
            if(nameView != null) {
                nameView.setTextColor(Color.WHITE);
            }

            RelativeLayout itemLayout = (RelativeLayout) target.findCachedView(R.id.rl_board_item);
            if(itemLayout != null) {
                itemLayout.setBackgroundResource(R.drawable.bg_board_item_selected);
            }
        } else {
            TextView nameView = (TextView) findCachedView(R.id.tv_board_name);
            if(nameView != null) {
                LogBuilder.setTextColorRes(BaseApplication.Companion, R.color.board_item_text_normal, nameView);
            }

            RelativeLayout itemLayout = (RelativeLayout) findCachedView(R.id.rl_board_item);
            if(itemLayout != null) {
                itemLayout.setBackgroundResource(R.drawable.bg_board_item_normal);
            }
        }

    }

    /**
     * Property metadata for the lazily delegated userService, filled in the static block.
     */
    public static final KProperty[] properties;
    /**
     * One observer instance per holder, so removeObserver in onBindItem detaches exactly what a
     * previous bind attached.
     */
    public final Observer<Model_User$InBoard> boardObserver;
    /**
     * Item from the latest bind. The observer reads its boardId on each change.
     */
    public BoardSelectViewItem boardItem;
    public ZenriLioSelectViewModel viewModel;
    /**
     * Lazily created map from view id to View, used by findCachedView.
     */
    public HashMap viewCache;
    public final View containerView;
    /**
     * Resolved on the first getValue through UserServiceLazy and reused for every later bind of
     * this holder.
     */
    public final Lazy userService$delegate;

    public BoardSelectViewHolder(View containerView) {
        super(containerView);
        this.containerView = containerView;
        this.userService$delegate = LazyKt.lazy(UserServiceLazy.instance);

        // Reads viewModel and boardItem when it runs, not when it is created, so each comparison
        // uses the latest bind.
        boardObserver = new Observer() {
            @Override
            public void onChanged(Object value) {
                BoardSelectViewHolder holder = BoardSelectViewHolder.this;
                ZenriLioSelectViewModel model = holder.viewModel;
                Integer selectedBoardId = null;
                if(model != null) {
                    LiveData boardData = model.getBoardLiveData();
                    if(boardData != null) {
                        Model_User$InBoard selected = (Model_User$InBoard)boardData.getValue();
                        if(selected != null) {
                            selectedBoardId = selected.getValue();
                        }
                    }
                }

                Integer itemBoardId = null;
                BoardSelectViewItem item = BoardSelectViewHolder.this.boardItem;
                if(item != null) {
                    BoardTree data = item.getData();
                    if(data != null) {
                        itemBoardId = data.boardId;
                    }
                }

                // Highlight follows Intrinsics.areEqual on the selected board's value and this row's
                // boardId. A missing view model or item puts null on that side.
                holder.setHighlight(Intrinsics.areEqual(selectedBoardId, itemBoardId));
            }
        };
    }

    static {
        // A single slot, holding the reference for the userService delegate.
        KProperty[] delegatedProperties = new KProperty[1];
        PropertyReference1Impl userServiceProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BoardSelectViewHolder.class), "userService",
                "getUserService()Lcom/fenrozo/commonbusiness/service/account/IUserService;");
        Reflection.property1(userServiceProperty);
        delegatedProperties[0] = userServiceProperty;
        properties = delegatedProperties;
    }
}
