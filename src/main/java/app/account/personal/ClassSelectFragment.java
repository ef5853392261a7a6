/*
 * Lets the user pick a class and saves it per user. On start it loads the stored choice from a
 * repository named after the current user, fills the label and styles the submit button. A pick in
 * SelectDialogFragment updates selectedClass and the label. Submitting stores and reports a
 * positive choice, shows a toast and finishes the activity. Views come from an id cache that is
 * cleared when the view is destroyed.
 */
package app.account.personal;

import com.bytedance.common.utility.Logger;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.FragmentManager;

import app.homework.solve.R;
import app.account.select.SelectDialogFragment;
import app.base.page.BaseFragment;
import app.main.common.base.UserContext;
import app.base.BaseApplication;
import app.cache.KevaRepo;
import app.cache.KevaRepoManager;
import app.toast.ToastUtils;

import com.fenrozo.common.uistandard.textview.PressTextView;
import com.fenrozo.common.uistandard.toolbar.CommonToolBar;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import tracking.report.EventReporter;

public final class ClassSelectFragment extends BaseFragment implements SelectDialogFragment.SelectionListener {
    public final void submitSelection() {
        // Only a positive choice is stored and reported; with nothing chosen (-1) the toast still
        // shows and the activity still finishes.
        if (selectedClass > 0) {
            tracking.page.TrackEvent event = tracking.page.TrackEvent.create("other_class_submit");
            event.putInt("class", selectedClass);
            EventReporter.report(this, event);
            BaseApplication app = BaseApplication.Companion.getInstance();
            StringBuilder nameBuilder = new StringBuilder();
            // The repository name is the current user value, an underscore and account_kv. For a
            // user 42 that gives 42_account_kv, the same name onActivityCreated reads from.
            String nameWithUid = nameBuilder.append(UserContext.current).append("_").append("account_kv").toString();
            Logger.d("UidSpHelper", "getSp, nameWithUid:" + nameWithUid);
            KevaRepo repo = KevaRepoManager.INSTANCE.openRepo(app, nameWithUid);
            int selected = selectedClass;
            // Uses the key that onActivityCreated reads, so the stored choice is restored the next
            // time the page opens.
            repo.keva.storeInt("account_selected_other_class", selected);
        }
        ToastUtils.showWithAppContext(EventReporter.getString(R.string.cv));
        Activity it = getActivity();
        if (it != null) {
            it.finish();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // 设置工具栏点击事件
        CommonToolBar toolBar = (CommonToolBar) _$_findCachedViewById(R.id.a5k);
        // The back icon finishes the host activity instead of popping the fragment.
        if (toolBar != null) {
            toolBar.setLeftIconClick(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    Activity activity = ClassSelectFragment.this.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                    return Unit.INSTANCE;
                }
            });
        }

        // 设置点击监听器
        PressTextView tvChooseClass = (PressTextView) _$_findCachedViewById(R.id.el);
        // Both controls share ClassSelectClickListener, and the first argument picks the action: 0
        // opens the picker and 1 submits.
        tvChooseClass.setOnClickListener(EventReporter.toClickListener(new ClassSelectClickListener(0, this)));

        Button btnSubmit = (Button) _$_findCachedViewById(R.id.d_);
        btnSubmit.setOnClickListener(EventReporter.toClickListener(new ClassSelectClickListener(1, this)));

        // 初始化 selectedClass
        BaseApplication app = BaseApplication.Companion.getInstance();
        StringBuilder nameBuilder = new StringBuilder();
        String nameWithUid = nameBuilder.append(UserContext.current).append("_").append("account_kv").toString();
        Logger.d("UidSpHelper", "getSp, nameWithUid:" + nameWithUid);
        // With no stored value the choice starts at -1, meaning nothing picked: the label keeps
        // its default and the button gets the qv background.
        selectedClass = KevaRepoManager.INSTANCE.openRepo(app, nameWithUid).keva.getInt("account_selected_other_class", -1);

        // 刷新标签和提交按钮状态
        refreshLabel();
        // refreshLabel already ends by calling updateSubmitButton, so this styles the button a
        // second time with the same result.
        updateSubmitButton();
    }

    @Override
    public int fragmentLayoutId() {
        return R.layout.aj;
    }

    @Override
    public void onOptionSelected(String label, int code) {
        // The dialog's code becomes the class directly, and the label text is ignored.
        selectedClass = code;
        refreshLabel();
    }

    @Override
    public View _$_findCachedViewById(int i) {
        // On a miss before the view exists, null is returned and nothing is cached; any other
        // lookup result, even null, is stored under its id.
        if (this.cache == null) {
            this.cache = new HashMap();
        }
        View view = (View) this.cache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.cache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public tracking.page.PageInfo getPageInfo() {
        BaseFragment fragment;
        // The page info is created only on the first request; later calls return the stored one.
        if ((getCurPageInfo() == null ? 1 : 0) != 0) {
            fragment = this;
        } else {
            fragment = null;
        }
        if (fragment != null) {
            fragment.setCurPageInfo(tracking.page.PageInfo.create("other_class_select_page"));
        }
        return getCurPageInfo();
    }

    @Override
    public String enterEventName() {
        return "page_show";
    }

    /**
     * Uses the qs background for any positive choice and qv otherwise, as for -1 or 0.
     */
    public final void updateSubmitButton() {
        ((Button) _$_findCachedViewById(R.id.d_)).setBackgroundResource(selectedClass > 0 ? R.drawable.qs : R.drawable.qv);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.cache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Nothing happens when the picker closes; the choice is applied in onOptionSelected.
     */
    @Override
    public void onDismiss() {
    }

    public final void showClassPicker() {
        SelectDialogFragment dialog = new SelectDialogFragment();
        dialog.setListener(this);
        // The dialog receives the current choice as its selected index, -1 when nothing is stored.
        dialog.setSelectedIndex(selectedClass);
        FragmentManager fragmentManager = getFragmentManager();
        // Without a fragment manager, as when the fragment is detached, this throws
        // NullPointerException instead of showing the dialog.
        if (fragmentManager == null) {
            throw null;
        }
        dialog.show(fragmentManager, "class");
    }

    /**
     * Values 1 to 5 map to five strings, and any other value gives an empty label. The view
     * changes only for positive values, so 0 or -1 keeps the default text and style, while a value
     * above 5 sets empty text.
     */
    public final void refreshLabel() {
        String label;
        int i = selectedClass;
        String str = "";
        if (i == 1) {
            label = getString(R.string.ax);
        } else if (i == 2) {
            label = getString(R.string.b1);
        } else if (i == 3) {
            label = getString(R.string.b2);
        } else if (i == 4) {
            label = getString(R.string.b3);
        } else if (i != 5) {
            label = str;
        } else {
            label = getString(R.string.b4);
        }
        if (this.selectedClass > 0) {
            PressTextView tvChooseClass = (PressTextView) _$_findCachedViewById(R.id.el);
            tvChooseClass.setText(label);
            tvChooseClass.setBackgroundColor(Color.TRANSPARENT);
            // Zero dp becomes (int)(density × 0 + 0.5), which is 0 at every density, so all four
            // paddings are cleared.
            float padding = (float) 0;
            tvChooseClass.setPadding(
                    (int) ((BaseApplication.Companion.getInstance().getResources().getDisplayMetrics().density * padding) + 0.5f),
                    (int) ((BaseApplication.Companion.getInstance().getResources().getDisplayMetrics().density * padding) + 0.5f),
                    (int) ((BaseApplication.Companion.getInstance().getResources().getDisplayMetrics().density * padding) + 0.5f),
                    (int) ((BaseApplication.Companion.getInstance().getResources().getDisplayMetrics().density * padding) + 0.5f));
            tvChooseClass.setTypeface(Typeface.DEFAULT);
        }
        // The button is restyled whether or not the label changed.
        updateSubmitButton();
    }

    /**
     * Starts at -1, meaning nothing chosen, and onActivityCreated overwrites it with the stored
     * value.
     */
    public int selectedClass = -1;
    /**
     * Id-to-view cache, created on the first lookup and emptied in onDestroyView.
     */
    public HashMap cache;
}
