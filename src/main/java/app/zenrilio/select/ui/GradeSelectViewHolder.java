/*
 * Binds one grade cell in a selectable grade list and keeps its highlight in step with the grade
 * held by a shared ZenriLioSelectViewModel. onBindItem stores the item, looks up the view model in
 * the adapter's extras map by its class, sets the grade label, moves gradeObserver onto the item's
 * lifecycle owner and wires the click listener. gradeObserver compares the view model's current
 * grade value with the bound item's gradeId and passes the result to setHighlighted. Child views
 * are found by id and cached per holder.
 */
package app.zenrilio.select.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import tracking.report.EventReporter;
import app.homework.solve.R;
import app.base.BaseApplication;
import app.feed.presenter.AdapterItem;
import app.feed.holder.BaseViewHolder2;
import app.bookcatalog.GradeTree;
import com.outline.text.builder.LogBuilder;

import com.welsato.h.model_user.proto.Model_User$InStuGrade;
import com.fenrozo.business.practice.common.select.GradeSelectViewItem;
import com.fenrozo.commonbusiness.service.account.IUserService;

import androidx.lifecycle.Observer;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.HashMap;
import java.util.Map;
import kotlin.LazyKt;
import kotlinx.android.extensions.LayoutContainer;

public final class GradeSelectViewHolder extends BaseViewHolder2 implements LayoutContainer {
    public static final KProperty[] $$delegatedProperties;
    /**
     * Created on first use by findCachedView.
     */
    public HashMap _$_findViewCache;
    public final View containerView;
    /**
     * Null when the extras hold no ZenriLioSelectViewModel; every use checks for null.
     */
    public ZenriLioSelectViewModel gradeViewModel;
    // Re-evaluates the highlight whenever the selected grade changes
    public final Observer<Model_User$InStuGrade> gradeObserver = new Observer() {
        @Override
        public void onChanged(Object obj) {
            GradeSelectViewHolder holder = GradeSelectViewHolder.this;
            ZenriLioSelectViewModel viewModel = holder.gradeViewModel;
            Integer selectedValue = null;
            LiveData liveData;
            Model_User$InStuGrade grade;
            Integer currentValue;
            // Both values fall back to null, so with no view model and no bound item they compare
            // equal and the cell is highlighted. Example: a selected grade value of 3 and an item
            // gradeId of 3 give true.
            if (viewModel != null && (liveData = viewModel.getGradeLiveData()) != null && (grade = (Model_User$InStuGrade) liveData.getValue()) != null) {
                currentValue = grade.getValue();
            } else {
                currentValue = null;
            }
            GradeSelectViewItem item = GradeSelectViewHolder.this.selectedItem;
            if (item != null) {
                GradeTree data = item.getData();
                if (data != null) {
                    selectedValue = data.gradeId;
                }
            }
            holder.setHighlighted(Intrinsics.areEqual(currentValue, selectedValue));
        }
    };
    public GradeSelectViewItem selectedItem;
    /**
     * The user service is looked up from the registry on first use and reused afterwards.
     */
    public final Lazy userService$delegate = LazyKt.lazy(UserServiceFactory.INSTANCE);

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(GradeSelectViewHolder.class), "userService",
                "getUserService()Lcom/fenrozo/commonbusiness/service/account/IUserService;");
        Reflection.property1(property);
        properties[0] = property;
        $$delegatedProperties = properties;
    }

    public GradeSelectViewHolder(View view) {
        super(view);
        this.containerView = view;
    }

    /**
     * Returns the cached view for an id, or finds it under containerView and stores it. A null
     * result is stored too, but a null entry counts as missing, so that id is searched again on
     * the next call.
     */
    public View findCachedView(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View containerView2 = this.containerView;
            // With no container view nothing can be found, and null is returned without touching
            // the cache.
            if (containerView2 == null) {
                return null;
            }
            view = containerView2.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public View getContainerView() {
        return this.containerView;
    }

    @Override
    public void onBindItem(AdapterItem adapterItem) {
        LiveData liveData;
        // A null item leaves the previous binding in place.
        if (adapterItem != null) {
            // Any non-null item is cast to GradeSelectViewItem; another type throws
            // ClassCastException.
            GradeSelectViewItem gradeSelectViewItem = (GradeSelectViewItem) adapterItem;
            this.selectedItem = gradeSelectViewItem;
            Map map = this.extras;
            Object viewModel = map != null ? map.get(ZenriLioSelectViewModel.class) : null;
            this.gradeViewModel = viewModel instanceof ZenriLioSelectViewModel ? (ZenriLioSelectViewModel) viewModel : null;
            TextView textView = (TextView) findCachedView(R.id.a6x);
            if (textView != null) {
                // The label is the string resource that IUserService gives for this gradeId.
                textView.setText(((IUserService) this.userService$delegate.getValue()).getClassResId(gradeSelectViewItem.getData().gradeId));
            }
            ZenriLioSelectViewModel zenriLioSelectViewModel = this.gradeViewModel;
            if (!(zenriLioSelectViewModel == null || (liveData = zenriLioSelectViewModel.getGradeLiveData()) == null)) {
                // Removing before observing keeps a single registration of gradeObserver when a
                // recycled holder is bound again to the same view model.
                liveData.removeObserver(this.gradeObserver);
            }
            ZenriLioSelectViewModel zenriLioSelectViewModel2 = this.gradeViewModel;
            if (!(zenriLioSelectViewModel2 == null || (liveData = zenriLioSelectViewModel2.getGradeLiveData()) == null)) {
                // If the owner is active and a grade is already set, LiveData delivers the current
                // value at once, which applies the first highlight.
                liveData.observe(gradeSelectViewItem.getLifecycleOwner(), this.gradeObserver);
            }
            RelativeLayout relativeLayout = (RelativeLayout) findCachedView(R.id.y9);
            if (relativeLayout != null) {
                // A new listener is made on each bind and captures this item, so a click acts on
                // the item now shown.
                relativeLayout.setOnClickListener(EventReporter.toClickListener(new GradeSelectClickListener(this, gradeSelectViewItem)));
            }
        }
    }

    /**
     * true gives white text and the R.drawable.se background. false restores R.color.j0 text
     * through LogBuilder and the R.drawable.sd background. Both branches set text and background,
     * so a recycled cell never keeps the other look.
     */
    public final void setHighlighted(boolean highlighted) {
        if (highlighted) {
            TextView textView = (TextView) findCachedView(R.id.a6x);
            if (textView != null) {
                textView.setTextColor(Color.WHITE);
            }
            RelativeLayout relativeLayout = (RelativeLayout) findCachedView(R.id.y9);
            if (relativeLayout != null) {
                relativeLayout.setBackgroundResource(R.drawable.se);
            }
            return;
        }
        TextView textView2 = (TextView) findCachedView(R.id.a6x);
        if (textView2 != null) {
            LogBuilder.setTextColor(BaseApplication.Companion, R.color.j0, textView2);
        }
        RelativeLayout relativeLayout2 = (RelativeLayout) findCachedView(R.id.y9);
        if (relativeLayout2 != null) {
            relativeLayout2.setBackgroundResource(R.drawable.sd);
        }
    }
}
