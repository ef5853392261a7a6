/*
 * Multi-select dialog for subjects, which reports the chosen subject ids through onConfirm.
 * setSelectedTargets builds one DialogItem per subject id from UgcFilterConfig, marks those in the
 * caller's list and stores the callback. createContent inflates the same layout as the grade
 * dialog, caps the list container's height and wires the confirm button and the adapter, which
 * shares this dialog's items list. Row taps change items in place, and getSelectedTargetNums
 * collects the selected ids when the user confirms. Views looked up by id are cached until
 * onDestroyView clears the cache.
 */
package f.a.a.m.a.targetdialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.homework.dialog.BaseDialogFragment;
import app.homework.solve.R;
import app.ugc.filter.UgcFilterConfig;
import tracking.report.EventReporter;
import app.util.DisplayHelper;

import com.fenrozo.common.uistandard.framelayout.LegendFrameLayout;
import com.fenrozo.common.uistandard.textview.PressTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TargetNumLargeDialog extends BaseDialogFragment {
    public Function1<? super List<Integer>, Unit> onConfirm;
    public HashMap _$_findViewCache;
    public final List<DialogItem> items = new ArrayList();
    /**
     * Read once, at construction, and fixes both the set of rows and their order.
     */
    public final List<Integer> targetNums = UgcFilterConfig.getSubjectIds();

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        // Creates the cache lazily; without a fragment view the lookup returns null and stores
        // nothing.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            // Null results are stored too, but a stored null counts as a miss, so the view is
            // searched again next time.
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void createContent(ViewGroup viewGroup) {
        // In the height cap, multiplying before dividing keeps integer division from losing
        // precision; for example, a 2340 px screen gives 4680 / 3 = 1560 px.
        LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.l4, viewGroup, true);
        // Limit the list to two thirds of the screen height.
        ((LegendFrameLayout) _$_findCachedViewById(R.id.q6)).setMaxHeight((DisplayHelper.getScreenHeight(viewGroup.getContext()) * 2) / 3);
        ((TextView) _$_findCachedViewById(R.id.a80)).setText(EventReporter.getString(R.string.a_e));
        final class ConfirmClickAction extends Lambda<Unit> implements Function1<View, Unit> {
            public ConfirmClickAction() {
                super(1);
            }

            @Override
            public Unit invoke(View view) {
                // Confirm only hands the selection to the callback and does not dismiss the
                // dialog.
                Function1<? super List<Integer>, Unit> lVar = TargetNumLargeDialog.this.onConfirm;
                if (lVar != null) {
                    lVar.invoke(TargetNumLargeDialog.this.getSelectedTargetNums());
                }
                return Unit.INSTANCE;
            }
        }
        ((PressTextView) _$_findCachedViewById(R.id.aaq)).setOnClickListener(EventReporter.clickListener(new ConfirmClickAction()));
        ((RecyclerView) _$_findCachedViewById(R.id.zi)).setLayoutManager(new LinearLayoutManager(getContext()));
        ((RecyclerView) _$_findCachedViewById(R.id.zi)).setAdapter(new DialogItemAdapter(this.items));
    }

    /**
     * Returns a new list in subject id order with only the selected ids; it is empty when nothing
     * is selected.
     */
    public final List<Integer> getSelectedTargetNums() {
        ArrayList<Integer> arrayList = new ArrayList<>();
        for (DialogItem dialogItem : this.items) {
            if (dialogItem.selected) {
                arrayList.add(Integer.valueOf(dialogItem.targetNum));
            }
        }
        return arrayList;
    }

    @Override
    public void onCancelClicked() {
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    /**
     * Items are appended and never cleared, and the adapter is not notified, so this call belongs
     * before the content is shown.
     */
    public final void setSelectedTargets(List<Integer> list, Function1<? super List<Integer>, Unit> lVar) {
        for (Number number : this.targetNums) {
            // For example, subject ids [1, 2, 5] and a given list of [5] produce three rows, with
            // only the third one selected.
            this.items.add(new DialogItem(number.intValue(), UgcFilterConfig.getSubjectName(number.intValue()), list.contains(Integer.valueOf(number.intValue()))));
        }
        this.onConfirm = lVar;
    }
}
