/*
 * Shows a three-column grid of nine class options at the second login step and records the pick.
 * onCreateView reads an optional registry callback and the entry source, then onActivityCreated
 * builds the toolbar and grid and picks the click handler based on the callback. selectClass
 * updates the in-memory user, a static selectedClass shared by all instances, the cell marks,
 * saved user data and a stored flag. Without a callback, a click also opens
 * LanguageSelectFragment. Views are found through a per-fragment cache that is emptied in
 * onDestroyView.
 */
package app.login.otp;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.homework.solve.R;

import com.bytedance.common.utility.Logger;
import com.fenrozo.business.account.login.page.LoginActivity;
import com.fenrozo.common.uistandard.toolbar.CommonToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import account.session.AccountStore;
import app.account.repository.UserRepository;
import app.base.BaseApplication;
import app.base.page.BaseFragment;
import app.grade.codes.GradeCodes;
import app.picker.callback.VideoPickerCallbacks;
import app.profile2.ProfileClassSelectData;
import app.registry.ObjectRegistry;
import app.solve.list.adapter.ItemAdapter;
import app.source.SourceType;
import app.ui.decoration.GridSpacingDecoration;
import app.user.dao.UserEntity;
import app.view.effect.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import tracking.page.PageInfo;
import unnamed.PanelToggleAction;

public final class LoginClassFragment extends BaseFragment {
    /**
     * Static, so a new LoginClassFragment, such as the one goToClassSelect creates each time,
     * still sees the last pick and marks that cell in onActivityCreated.
     */
    public static Integer selectedClass;
    /**
     * Taken from ObjectRegistry in onCreateView. When it is set, clicks report through
     * ClassItemClickListener and do not open the next page.
     */
    public VideoPickerCallbacks callback;
    public SourceType enterFrom = SourceType.DEFAULT;
    public HashMap viewCache;
    /**
     * Read only in onActivityCreated; when true, the toolbar's left layout is made invisible.
     */
    public boolean showBackButton = false;
    /**
     * Rebuilt in onActivityCreated. selectClass indexes it by grid position.
     */
    public List<ProfileClassSelectData> classItems = new ArrayList<>();
    /**
     * Default handler, used when there is no callback: it selects the cell and then opens the
     * language step.
     */
    public ItemAdapter.ItemClickListener itemClickListener = new ItemAdapter.ItemClickListener() {
        @Override
        public void onItemClick(int position) {
            LoginClassFragment.this.selectClass(position);
            LoginClassFragment.this.goToNextPage();
        }
    };

    public final void setShowBackButton(boolean showBackButton) {
        this.showBackButton = showBackButton;
    }

    @Override
    public String enterEventName() {
        return "new_info_class_show";
    }

    @Override
    public int fragmentLayoutId() {
        return R.layout.a_;
    }

    @Override
    public PageInfo getPageInfo() {
        // Created on the first request and reused afterwards.
        if (getCurPageInfo() == null) {
            setCurPageInfo(PageInfo.create("new_grade_choose"));
        }
        return getCurPageInfo();
    }

    public final void skipClassSelect() {
        // The skip flag is stored before navigating and stays set even when no LoginActivity hosts
        // the page.
        AccountStore.INSTANCE.getSp().keva.storeBoolean("is_ignore_profile_class_select", true);
        goToNextPage();
    }

    public final void navigateBack() {
        FragmentManager fragmentManager = getFragmentManager();
        // Pops the back stack when there is one. Unlike the board page, no cancel callback runs,
        // and an empty stack leaves everything unchanged.
        if (fragmentManager == null || fragmentManager.getBackStackEntryCount() != 0) {
            FragmentManager fragmentManager2 = getFragmentManager();
            if (fragmentManager2 != null) {
                fragmentManager2.popBackStack();
            }
        }
    }

    /**
     * index must be a valid index into classItems, or get throws. Order: memory user, static
     * choice, row marks, list refresh, saved data, chosen flag, then onSelected.
     */
    public final void selectClass(int index) {
        // resIdSecondary goes to both the in-memory user and the static selectedClass, the value
        // onActivityCreated matches later.
        UserRepository.shared.getMemUser().stuClass = this.classItems.get(index).resIdSecondary;
        selectedClass = Integer.valueOf(this.classItems.get(index).resIdSecondary);
        // Clears every mark so that only the clicked cell stays selected.
        for (ProfileClassSelectData item : this.classItems) {
            item.selected = false;
        }
        this.classItems.get(index).selected = true;
        // The grid refresh is skipped when the view is gone, but the data and storage updates
        // still run.
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.y3);
        if (recyclerView != null) {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        // The saved entity carries the class as its second argument; the checks below may replace
        // it.
        UserEntity userEntity = new UserEntity(0L, Integer.valueOf(this.classItems.get(index).resIdSecondary), null, null, null, null, null, null, null, null, null, null, null, null, null, null, 65533);
        // Classes 50 and 51 are stored as class 12
        Integer num = selectedClass;
        // Only the saved entity changes. For example, picking 51 stores 12, while the in-memory
        // user and selectedClass keep 51, so the same cell is re-marked later.
        if (num != null && num.intValue() == 50) {
            userEntity = new UserEntity(0L, Integer.valueOf(12), null, null, null, null, null, null, null, null, null, null, null, null, null, null, 65533);
        }
        Integer num2 = selectedClass;
        if (num2 != null && num2.intValue() == 51) {
            userEntity = new UserEntity(0L, Integer.valueOf(12), null, null, null, null, null, null, null, null, null, null, null, null, null, null, 65533);
        }
        UserRepository.shared.saveUserData(userEntity, null);
        // The flag and the callback come after saving. onSelected runs last, and only if the
        // callback has one.
        AccountStore.INSTANCE.getSp().keva.storeBoolean("key_login_class_chosen", true);
        VideoPickerCallbacks videoPickerCallbacks = this.callback;
        if (videoPickerCallbacks != null) {
            Function0<Unit> function0 = videoPickerCallbacks.onSelected;
            if (function0 != null) {
                function0.invoke();
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Login step 2, following the board page's step 1.
        AccountStore.INSTANCE.setLoginSteps(2);
        Logger.i("account-LoginSelectClassFragment", "onActivityCreated");
        // Entry from LIBRARY only hides the right icon here; the left icon stays as it is.
        if (this.enterFrom == SourceType.LIBRARY) {
            ((CommonToolBar) _$_findCachedViewById(R.id.a5k)).setRightIconVisible(false);
        }
        ((CommonToolBar) _$_findCachedViewById(R.id.a5k)).setRightTextClick(new PanelToggleAction(0, this));
        ((CommonToolBar) _$_findCachedViewById(R.id.a5k)).setLeftIconClick(new PanelToggleAction(1, this));
        // When showBackButton is set, the left layout becomes INVISIBLE, which hides it but keeps
        // its space.
        if (this.showBackButton) {
            CommonToolBar commonToolBar = (CommonToolBar) _$_findCachedViewById(R.id.a5k);
            if (commonToolBar != null) {
                LinearLayout leftLayout = commonToolBar.getLeftLayout();
                if (leftLayout != null) {
                    ViewUtils.setVisibility(leftLayout, View.INVISIBLE);
                }
            }
        }
        // Three columns. The spacing decoration below is built with the same span count and has to
        // change with it.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.y3);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(gridLayoutManager);
        }
        // 15 dp converted to pixels and truncated to int for the grid gaps.
        int dpToPx = (int) ViewUtils.dpToPx(BaseApplication.Companion.getInstance(), 15.0f);
        RecyclerView recyclerView2 = (RecyclerView) _$_findCachedViewById(R.id.y3);
        if (recyclerView2 != null) {
            recyclerView2.addItemDecoration(new GridSpacingDecoration(3, dpToPx, true));
        }
        // Nine fixed options in grid order, filling three rows of three. Positions follow this
        // order.
        ArrayList<ProfileClassSelectData> arrayList = new ArrayList<>();
        arrayList.add(createClassItem(R.string.b5));
        arrayList.add(createClassItem(R.string.b6));
        arrayList.add(createClassItem(R.string.b7));
        arrayList.add(createClassItem(R.string.b8));
        arrayList.add(createClassItem(R.string.ay));
        arrayList.add(createClassItem(R.string.az));
        arrayList.add(createClassItem(R.string.b0));
        arrayList.add(createClassItem(R.string.b9));
        arrayList.add(createClassItem(R.string.b_));
        // Restores the mark from the static choice, which may come from an earlier instance. It
        // holds the value picked, not the 12 saved for 50 or 51.
        Integer num = selectedClass;
        if (num != null) {
            int intValue = num.intValue();
            int i = 0;
            for (ProfileClassSelectData item : arrayList) {
                if (arrayList.get(i).resIdSecondary == intValue) {
                    arrayList.get(i).selected = true;
                }
                i++;
            }
        }
        // Assigned before the adapter is attached, because the click handlers index classItems.
        this.classItems = arrayList;
        FragmentActivity activity = getActivity();
        ItemAdapter itemAdapter = new ItemAdapter(!(activity instanceof Activity) ? null : activity, arrayList, R.layout.a4, true);
        // A callback keeps clicks on this page; without one, each click also opens the language
        // step.
        itemAdapter.listener = this.callback != null ? new ClassItemClickListener(this) : this.itemClickListener;
        RecyclerView recyclerView3 = (RecyclerView) _$_findCachedViewById(R.id.y3);
        if (recyclerView3 != null) {
            recyclerView3.setAdapter(itemAdapter);
        }
        TextView textView = (TextView) _$_findCachedViewById(R.id.a9d);
        if (textView != null) {
            textView.setText("/3");
        }
    }

    /**
     * Builds one unselected grid item: its text, the resource id, and the stage code that
     * GradeCodes gives for that id.
     */
    public final ProfileClassSelectData createClassItem(int resId) {
        String string = getString(resId);
        int stageCode = GradeCodes.getStageCode(resId);
        return new ProfileClassSelectData(string, resId, stageCode, false, null, 24);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        SourceType sourceType;
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.getBoolean("from_detail", false);
            // A missing key reads as 0. Any value of 0 or less means no callback; a positive value
            // is an ObjectRegistry key whose object is cast to VideoPickerCallbacks.
            Integer valueOf = Integer.valueOf(arguments.getInt("args_listener"));
            if (valueOf.intValue() <= 0) {
                valueOf = null;
            }
            if (valueOf != null) {
                this.callback = (VideoPickerCallbacks) ObjectRegistry.get(valueOf.intValue());
            }
            // Matches enter_from against enum ordinals. A missing key gives the first constant,
            // and a value that matches nothing keeps enterFrom unchanged.
            SourceType[] values = SourceType.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    sourceType = null;
                    break;
                }
                sourceType = values[i];
                if (sourceType.ordinal() == arguments.getInt("enter_from", 0)) {
                    break;
                }
                i++;
            }
            if (sourceType != null) {
                this.enterFrom = sourceType;
            }
        }
        // Arguments are read before the view is built, so onActivityCreated sees callback and
        // enterFrom.
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Empties the view cache so views of the destroyed hierarchy are not returned after
        // recreation.
        _$_clearFindViewByIdCache();
    }

    /**
     * Adds a new LanguageSelectFragment only when hosted by a LoginActivity; otherwise the call
     * does nothing.
     */
    public final void goToNextPage() {
        LanguageSelectFragment languageSelectFragment = new LanguageSelectFragment();
        FragmentActivity activity = getActivity();
        LoginActivity loginActivity = !(activity instanceof LoginActivity) ? null : (LoginActivity) activity;
        if (loginActivity != null) {
            loginActivity.addFragment(languageSelectFragment);
        }
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        // Creates the cache on first use.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        // With no view, null is returned and nothing is cached.
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        // A null result is cached as well, but get returns null for it, so the id is searched
        // again next time.
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
