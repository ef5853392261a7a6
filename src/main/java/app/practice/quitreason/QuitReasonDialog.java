/*
 * Shows a list of quiz quit reasons the user can tick and reports the ticked ones when the confirm
 * button is pressed. setReasons fills reasonItems and stores the onConfirm callback; createContent
 * inflates the layout, wires the confirm button and hands the same reasonItems list to
 * QuitReasonAdapter. Tapping a row runs QuitReasonToggleAction, which flips the item's flag,
 * redraws its check icon and calls UpdateConfirmState to enable or disable the confirm button.
 * View lookups share viewCache, which onDestroyView empties.
 */
package app.practice.quitreason;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.outline.text.builder.LogBuilder;
import app.homework.dialog.BaseDialogFragment;
import app.homework.solve.R;
import tracking.report.EventReporter;

import com.welsato.h.practice.proto.PB_Practice$QuizQuitReason;
import com.fenrozo.common.uistandard.textview.PressTextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 决定退出提示的dialog.
 */
public final class QuitReasonDialog extends BaseDialogFragment {
    /**
     * Binds reasonItems to rows; it holds the list passed in rather than a copy, so flags flipped
     * in rows are what getSelectedReasons later reads.
     */
    public static final class QuitReasonAdapter extends RecyclerView.Adapter {
        public final List<QuitReasonItem> items;
        public final Function0<Unit> onSelectionChanged;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.i1, parent, false);
            // Every row holder gets the same selection-changed callback, so any toggle recomputes
            // the confirm button state.
            return new QuitReasonViewHolder(view, this.onSelectionChanged);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            QuitReasonViewHolder viewHolder = (QuitReasonViewHolder) holder;
            QuitReasonItem item = this.items.get(position);
            // item must be set before updateCheckIcon, which reads it to choose the icon; recycled
            // holders get their item replaced here.
            viewHolder.item = item;
            viewHolder.reasonText.setText(item.getReason().reasonDesc);
            viewHolder.updateCheckIcon();
            // A fresh toggle listener is attached on each bind so it refers to the item now shown
            // in this recycled row.
            viewHolder.itemView.setOnClickListener(EventReporter.wrap(new QuitReasonToggleAction(viewHolder, item)));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public QuitReasonAdapter(List<QuitReasonDialog.QuitReasonItem> items, Function0<Unit> onSelectionChanged) {
            this.items = items;
            this.onSelectionChanged = onSelectionChanged;
        }
    }

    /**
     * Row holder whose item stays null until the first bind.
     */
    public static final class QuitReasonViewHolder extends RecyclerView.ViewHolder {

        public final TextView reasonText;

        public final ImageView checkIcon;

        public QuitReasonDialog.QuitReasonItem item;

        public final Function0<Unit> onSelectionChanged;

        /**
         * Draws s9 for a selected item and sa otherwise, including when no item is bound yet.
         */
        public final void updateCheckIcon() {
            QuitReasonItem item = this.item;
            ImageView icon;
            int drawableId;
            if (item != null && item.selected) {
                icon = this.checkIcon;
                drawableId = R.drawable.s9;
            } else {
                icon = this.checkIcon;
                drawableId = R.drawable.sa;
            }

            icon.setImageResource(drawableId);
        }

        public QuitReasonViewHolder(View itemView, Function0<Unit> onSelectionChanged) {
            super(itemView);
            this.onSelectionChanged = onSelectionChanged;
            this.reasonText = itemView.findViewById(R.id.wb);
            this.checkIcon = itemView.findViewById(R.id.wa);
        }
    }

    /**
     * Pairs one reason with a selection flag that QuitReasonToggleAction flips in place; because
     * equals and hashCode include that flag, an item's equality and hash change whenever it is
     * toggled.
     */
    public static final class QuitReasonItem {
        public final PB_Practice$QuizQuitReason reason;
        public boolean selected;

        public QuitReasonItem(PB_Practice$QuizQuitReason reason, boolean selected) {
            this.reason = reason;
            this.selected = selected;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof QuitReasonDialog.QuitReasonItem) {
                    QuitReasonDialog.QuitReasonItem item = (QuitReasonDialog.QuitReasonItem) other;
                    if (Intrinsics.areEqual(this.reason, item.reason) && this.selected == item.selected) {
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
            // The hash is reasonHash*31 plus 1 when selected: a reason hashing to 5 gives 155
            // unselected and 156 selected, and a null reason counts as 0.
            int hash = this.reason != null ? this.reason.hashCode() : 0;
            boolean isSelected = this.selected;
            int selectedHash = isSelected ? 1 : 0;
            return hash * 31 + selectedHash;
        }

        @Override
        public String toString() {
            StringBuilder builder = LogBuilder.begin("QuitReasonForView(reason=").append(this.reason).append(", selected=");
            return LogBuilder.finish(builder, this.selected, ")");
        }

        public final PB_Practice$QuizQuitReason getReason() {
            return this.reason;
        }
    }

    /**
     * Receives the selected reasons on confirm; it is set by setReasons and may stay null, in
     * which case confirm does nothing.
     */
    public Function1<? super List<PB_Practice$QuizQuitReason>, Unit> onConfirm;

    public HashMap viewCache;
    /**
     * Backing list shared with the adapter; it starts empty in the constructor and is appended to
     * and reordered only by setReasons.
     */
    public final List<QuitReasonItem> reasonItems;

    @Override
    public View _$_findCachedViewById(int id) {
        // Finds views under the fragment's root once per id; when getView() is null, as before the
        // view exists or after it is destroyed, it returns null without caching anything.
        if (viewCache == null) {
            viewCache = new HashMap<Integer, View>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View localView = getView();
            if (localView == null) {
                return null;
            } else {
                view = localView.findViewById(id);
                viewCache.put(id, view);
            }
        }
        return view;
    }

    @Override
    public void createContent(ViewGroup parent) {
        /**
         * 点击事件处理
         */
        final class ConfirmClickListener extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o1) {
                View view = (View) o1;
                // onConfirm is read at click time, so a callback set after createContent is still
                // used; it gets a new list of the currently ticked reasons.
                Function1<? super List<PB_Practice$QuizQuitReason>, Unit> callback = QuitReasonDialog.this.onConfirm;
                if (callback != null) {
                    callback.invoke(QuitReasonDialog.this.getSelectedReasons());
                }

                return Unit.INSTANCE;
            }

            public ConfirmClickListener() {
                super(1);
            }
        }


        // region add views defined in dialog layout: 填充布局
        LayoutInflater.from(parent.getContext()).inflate(R.layout.i0, parent, true);
        // endregion

        // region click to confirm: 添加确定按钮点击事件
        PressTextView btn = (PressTextView) _$_findCachedViewById(R.id.w_);
        btn.setOnClickListener(EventReporter.wrap(new ConfirmClickListener()));
        // endregion

        // region init quit reasons for recycler view: 初始化recycler view
        RecyclerView recycler = (RecyclerView) _$_findCachedViewById(R.id.w9);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));

        /**
         * 更新确定按钮状态: 当某一个原因被选择后启用按钮并更新颜色
         */
        final class UpdateConfirmState extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // anySelected becomes 1 if at least one item is ticked, else 0; an empty list
                // short-circuits to 0 without iterating. This runs only when a row is toggled,
                // since createContent does not call it.
                int anySelected;

                List<QuitReasonItem> reasonItems = QuitReasonDialog.this.reasonItems;
                search:
                {
                    Iterable items = reasonItems;
                    Collection collection;
                    if (items instanceof Collection) {
                        collection = (Collection) items;
                        if (collection.isEmpty()) {
                            anySelected = 0;
                            break search;
                        }
                    }

                    Iterator iterator = items.iterator();

                    do {
                        if (!iterator.hasNext()) {
                            anySelected = 0;
                            break search;
                        }
                    } while (!((QuitReasonItem) iterator.next()).selected);

                    anySelected = 1;
                }

                int colorRes;
                // Enabled state and text colour move together: b0 when something is ticked, b5
                // when nothing is.
                if (anySelected != 0) {
                    ((PressTextView) QuitReasonDialog.this._$_findCachedViewById(R.id.w_)).setEnabled(true);
                    colorRes = R.color.b0;
                } else {
                    ((PressTextView) QuitReasonDialog.this._$_findCachedViewById(R.id.w_)).setEnabled(false);
                    colorRes = R.color.b5;
                }
                PressTextView confirmButton = (PressTextView) QuitReasonDialog.this._$_findCachedViewById(R.id.w_);
                int color = EventReporter.getColor(colorRes);
                confirmButton.setTextColor(color);

                return Unit.INSTANCE;
            }

            public UpdateConfirmState() {
                super(0);
            }
        }

        QuitReasonAdapter adapter = new QuitReasonAdapter(this.reasonItems, new UpdateConfirmState());
        recycler.setAdapter(adapter);
        // endregion
    }

    @Override
    public void onCancelClicked() {
        // Cancelling only dismisses; onConfirm is not invoked.
        dismiss();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (viewCache != null) viewCache.clear();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache drops views of the destroyed layout, so a recreated view is searched
        // afresh instead of returning stale views.
        _$_clearFindViewByIdCache();
    }


    /**
     * Collects reasons whose flag is set, in the current shuffled display order; the list is empty
     * when none are ticked.
     */
    public final List<PB_Practice$QuizQuitReason> getSelectedReasons() {
        List<PB_Practice$QuizQuitReason> selectedReasons = new ArrayList();
        Iterable items = reasonItems;

        for (Object element : items) {
            if (((QuitReasonItem) element).selected) {
                selectedReasons.add(((QuitReasonItem) element).reason);
            }
        }

        return selectedReasons;
    }


    /**
     * Wraps each reason as an unselected item and appends it, so a second call adds to the items
     * already present rather than replacing them.
     */
    public final void setReasons(List<PB_Practice$QuizQuitReason> reasons, Function1<? super List<PB_Practice$QuizQuitReason>, Unit> onConfirm) {
        Iterator iterator = reasons.iterator();

        while (iterator.hasNext()) {
            PB_Practice$QuizQuitReason reason = (PB_Practice$QuizQuitReason) iterator.next();
            this.reasonItems.add(new QuitReasonItem(reason, false));
        }

        if (!reasonItems.isEmpty()) {
            // Shuffling gives the reasons a random display order on each call; confirm results
            // follow that order.
            Collections.shuffle(reasonItems);
        }

        this.onConfirm = onConfirm;
    }

    public QuitReasonDialog() {
        this.reasonItems = new ArrayList<QuitReasonItem>();
    }

}
