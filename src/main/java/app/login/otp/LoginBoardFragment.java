/*
 * Shows a vertical list of nine board options at the first login step and records the one picked.
 * onCreateView reads the arguments, an optional registry callback and an entry source, before
 * onActivityCreated builds the toolbar and list, so the callback decides which click handler the
 * adapter gets. Every click goes through selectBoard, which updates the in-memory user, the row
 * marks, saved user data and a stored flag. Without a callback, a click also moves on to the class
 * step through goToClassSelect. A per-fragment cache maps view ids to views and is emptied when
 * the view is destroyed.
 */
package app.login.otp;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.homework.solve.R;

import com.bytedance.common.utility.Logger;
import com.fenrozo.business.account.login.page.LoginActivity;
import com.fenrozo.common.uistandard.toolbar.CommonToolBar;
import com.fenrozo.commonbusiness.service.debug.IDebugService;
import com.fenrozo.commonbusiness.service.main.IMainService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import account.session.AccountStore;
import app.account.repository.UserRepository;
import app.base.BaseApplication;
import app.base.page.BaseFragment;
import app.base.page.ChannelConfig;
import app.grade.codes.GradeCodes;
import app.picker.callback.ImagePickerCallbacks;
import app.profile2.ProfileBoardSelectData;
import app.registry.ObjectRegistry;
import app.service.registry.ServiceRegistry;
import app.solve.list.adapter.ItemAdapter;
import app.solve.list.adapter.SpaceItemDecoration;
import app.source.SourceType;
import app.user.dao.UserEntity;
import app.util.MetaDataReader;
import app.router.RouteBuilder;
import app.view.effect.ViewUtils;
import com.outline.text.builder.LogBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import tracking.page.PageInfo;
import unnamed.LoginBoardToolbarAction;

public final class LoginBoardFragment extends BaseFragment {
    /**
     * Looked up from ObjectRegistry in onCreateView. When it is non-null, row clicks stay on this
     * page and are reported through it instead of advancing to the class step.
     */
    public ImagePickerCallbacks callback;
    /**
     * Stays DEFAULT unless the enter_from argument matches an enum ordinal. LIBRARY changes the
     * toolbar icons in onActivityCreated.
     */
    public SourceType enterFrom = SourceType.DEFAULT;
    /**
     * Maps view ids to views. It is created lazily by _$_findCachedViewById and emptied in
     * onDestroyView.
     */
    public HashMap viewCache;
    /**
     * Set by selectBoard. When it is non-null at onActivityCreated, the matching row is marked
     * again in the rebuilt list.
     */
    public Integer selectedBoard = null;
    /**
     * Read only in onActivityCreated, so it must be set before that call to take effect.
     */
    public boolean showBackButton = false;
    /**
     * Replaced by the freshly built list in onActivityCreated. selectBoard indexes into it by
     * adapter position.
     */
    public List<ProfileBoardSelectData> boardItems = new ArrayList<>();
    /**
     * Default click handler, used when there is no callback: it selects the row and then opens the
     * class step.
     */
    public ItemAdapter.ItemClickListener itemClickListener = new ItemAdapter.ItemClickListener() {
        @Override
        public void onItemClick(int position) {
            LoginBoardFragment.this.selectBoard(position);
            LoginBoardFragment.this.goToClassSelect();
        }
    };
    // Long-press shortcuts to debug tools, only attached on debug channels
    public View.OnLongClickListener debugLongClickListener = new View.OnLongClickListener() {
        @Override
        public final boolean onLongClick(View view) {
            int id = view.getId();
            if (id == R.id.a_7) {
                LoginBoardFragment.this.openInviteCodeDebug();
            } else if (id == R.id.a_8) {
                LoginBoardFragment.this.openDebugRoute();
            }
            // Returning true consumes the long press, so no regular click follows it.
            return true;
        }
    };

    public final void setShowBackButton(boolean showBackButton) {
        this.showBackButton = showBackButton;
    }

    @Override
    public String enterEventName() {
        return "new_info_board_show";
    }

    @Override
    public int fragmentLayoutId() {
        return R.layout.a9;
    }

    @Override
    public PageInfo getPageInfo() {
        // Created on the first request and reused by later calls.
        if (getCurPageInfo() == null) {
            setCurPageInfo(PageInfo.create("new_board_choose"));
        }
        return getCurPageInfo();
    }

    public final void skipBoardSelect() {
        // The skip flag is stored before navigating, so it stays saved even when no LoginActivity
        // hosts this fragment and nothing opens.
        AccountStore.INSTANCE.getSp().keva.storeBoolean("is_ignore_profile_board_select", true);
        goToClassSelect();
    }

    public final void navigateBack() {
        FragmentManager fragmentManager = getFragmentManager();
        // With no FragmentManager, nothing is popped but onCancel still runs. With a manager and
        // an empty back stack, the whole method does nothing, onCancel included.
        if (fragmentManager == null || fragmentManager.getBackStackEntryCount() != 0) {
            FragmentManager fragmentManager2 = getFragmentManager();
            if (fragmentManager2 != null) {
                fragmentManager2.popBackStack();
            }
            ImagePickerCallbacks imagePickerCallbacks = this.callback;
            if (imagePickerCallbacks != null) {
                Function0<Unit> function0 = imagePickerCallbacks.onCancel;
                if (function0 != null) {
                    function0.invoke();
                }
            }
        }
    }

    /**
     * index must be a valid index into boardItems, or get throws. Order: memory user, field,
     * row marks, list refresh, saved data, chosen flag, then onSelected.
     */
    public final void selectBoard(int index) {
        // Both the in-memory user and selectedBoard take the item's resIdSecondary.
        // onActivityCreated matches that same value when it restores the mark.
        UserRepository.shared.getMemUser().stuBoard = this.boardItems.get(index).resIdSecondary;
        this.selectedBoard = Integer.valueOf(this.boardItems.get(index).resIdSecondary);
        // Clearing every mark first keeps at most one row selected. For example, picking index 2
        // after index 5 leaves only index 2 marked.
        for (ProfileBoardSelectData item : this.boardItems) {
            item.selected = false;
        }
        this.boardItems.get(index).selected = true;
        // Before the view exists, or after it is destroyed, the lookup gives null and the refresh
        // is skipped, while the data changes still happen.
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.y3);
        if (recyclerView != null) {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        // Persists the choice through UserRepository with every other constructor argument left
        // null. The second argument of saveUserData is passed as null.
        UserRepository.shared.saveUserData(new UserEntity(0L, null, Integer.valueOf(this.boardItems.get(index).resIdSecondary), null, null, null, null, null, null, null, null, null, null, null, null, null, 65531), null);
        AccountStore.INSTANCE.getSp().keva.storeBoolean("key_login_board_chosen", true);
        // The callback's onClose runs last, after all state and storage are updated, and only if
        // both the callback and onClose are set.
        ImagePickerCallbacks imagePickerCallbacks = this.callback;
        if (imagePickerCallbacks != null) {
            Function0<Unit> function0 = imagePickerCallbacks.onClose;
            if (function0 != null) {
                function0.invoke();
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Marks this as login step 1; LoginClassFragment sets step 2.
        AccountStore.INSTANCE.setLoginSteps(1);
        Logger.i("account-LoginSelectBoardFragment", "onActivityCreated");
        // Entry from LIBRARY hides the right icon and replaces the left icon drawable.
        if (this.enterFrom == SourceType.LIBRARY) {
            ((CommonToolBar) _$_findCachedViewById(R.id.a5k)).setRightIconVisible(false);
            ((CommonToolBar) _$_findCachedViewById(R.id.a5k)).setLeftIcon(true, ContextCompat.getDrawable(BaseApplication.Companion.getInstance(), R.drawable.qi));
        }
        BaseApplication context = BaseApplication.Companion.getInstance();
        // Resolved once: debug tools are enabled on the local_test and automation channels
        if (!ChannelConfig.debugEnableInitialized) {
            // The channel comes from application metadata. Any other value, absence included,
            // leaves debug tools off.
            Object channel = MetaDataReader.from(context).get("meta_umeng_channel");
            ChannelConfig.debugEnable = Intrinsics.areEqual("local_test", channel) || Intrinsics.areEqual("automation", channel);
            // The result lives in static ChannelConfig fields, so later fragments in the same
            // process reuse it without reading the metadata again.
            ChannelConfig.debugEnableInitialized = true;
        }
        LogBuilder.appendAndLog(LogBuilder.newBuilder("isDebugEnable: "), ChannelConfig.debugEnable, "ChannelUtil");
        // Only in that case do the two text views get the long-press listener. Otherwise long
        // presses on them do nothing here.
        if (ChannelConfig.debugEnable) {
            ((TextView) _$_findCachedViewById(R.id.a_7)).setOnLongClickListener(this.debugLongClickListener);
            ((TextView) _$_findCachedViewById(R.id.a_8)).setOnLongClickListener(this.debugLongClickListener);
        }
        ((CommonToolBar) _$_findCachedViewById(R.id.a5k)).setRightTextClick(new LoginBoardToolbarAction(0, this));
        ((CommonToolBar) _$_findCachedViewById(R.id.a5k)).setLeftIconClick(new LoginBoardToolbarAction(1, this));
        // When showBackButton is set, the toolbar's left layout is made INVISIBLE, which hides it
        // but keeps its space.
        if (this.showBackButton) {
            CommonToolBar commonToolBar = (CommonToolBar) _$_findCachedViewById(R.id.a5k);
            if (commonToolBar != null) {
                LinearLayout leftLayout = commonToolBar.getLeftLayout();
                if (leftLayout != null) {
                    ViewUtils.setVisibility(leftLayout, View.INVISIBLE);
                }
            }
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.y3);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(linearLayoutManager);
        }
        // Converts 16 dp to pixels for the gap between rows; the int cast drops any fraction.
        int dpToPx = (int) ViewUtils.dpToPx(BaseApplication.Companion.getInstance(), 16.0f);
        RecyclerView recyclerView2 = (RecyclerView) _$_findCachedViewById(R.id.y3);
        if (recyclerView2 != null) {
            recyclerView2.addItemDecoration(new SpaceItemDecoration(dpToPx));
        }
        // Nine fixed board options in display order. Adapter positions follow this order, which
        // selectBoard relies on.
        ArrayList<ProfileBoardSelectData> arrayList = new ArrayList<>();
        arrayList.add(createBoardItem(R.string.ad));
        arrayList.add(createBoardItem(R.string.ag));
        arrayList.add(createBoardItem(R.string.ap));
        arrayList.add(createBoardItem(R.string.ac));
        arrayList.add(createBoardItem(R.string.ai));
        arrayList.add(createBoardItem(R.string.am));
        arrayList.add(createBoardItem(R.string.aj));
        arrayList.add(createBoardItem(R.string.af));
        arrayList.add(createBoardItem(R.string.al));
        // Restores the mark from an earlier selectBoard on this instance. Every item whose
        // resIdSecondary equals the stored value is marked.
        Integer num = this.selectedBoard;
        if (num != null) {
            int intValue = num.intValue();
            int i = 0;
            for (ProfileBoardSelectData item : arrayList) {
                if (arrayList.get(i).resIdSecondary == intValue) {
                    arrayList.get(i).selected = true;
                }
                i++;
            }
        }
        // Must be assigned before the adapter is attached, because the click handlers index
        // boardItems by position.
        this.boardItems = arrayList;
        FragmentActivity activity = getActivity();
        // The host is passed only when it is an Activity; a detached fragment passes null.
        ItemAdapter itemAdapter = new ItemAdapter(activity instanceof Activity ? activity : null, arrayList, R.layout.a3, false);
        // With a callback, clicks go to BoardItemClickListener and stay on this page. Without one,
        // they also open the class step.
        if (this.callback != null) {
            itemAdapter.listener = new BoardItemClickListener(this);
        } else {
            itemAdapter.listener = this.itemClickListener;
        }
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
     * Builds one unselected row from a string resource: its text, the resource id, and the grade
     * code that GradeCodes gives for that id.
     */
    public final ProfileBoardSelectData createBoardItem(int resId) {
        String string = getString(resId);
        int gradeCode = GradeCodes.getGradeCode(resId);
        return new ProfileBoardSelectData(string, resId, gradeCode, false, 8);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        SourceType sourceType;
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.getBoolean("from_detail", false);
            // A missing args_listener key reads as 0. Like any value of 0 or less, it means no
            // callback; a positive value is a key into ObjectRegistry.
            Integer valueOf = Integer.valueOf(arguments.getInt("args_listener"));
            if (valueOf.intValue() <= 0) {
                valueOf = null;
            }
            if (valueOf != null) {
                // The registry entry is cast to ImagePickerCallbacks, so an object of another type
                // under that key fails the cast.
                this.callback = (ImagePickerCallbacks) ObjectRegistry.get(valueOf.intValue());
            }
            // Finds the SourceType whose ordinal equals enter_from. A missing key reads as 0 and
            // picks the first constant, while an out-of-range value matches none and keeps the
            // current enterFrom.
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
        // Arguments are read before the base class builds the view, so callback and enterFrom are
        // ready for onActivityCreated.
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached views of the destroyed hierarchy, so a recreated view is never served old
        // instances.
        _$_clearFindViewByIdCache();
    }

    /**
     * Turns on invite-code debugging through the IDebugService found in ServiceRegistry.
     */
    public final void openInviteCodeDebug() {
        ((IDebugService) ServiceRegistry.getService(IDebugService.class)).enableInviteCodeDebug();
    }

    /**
     * Opens the debug route, finishes the host activity if the fragment is attached, then clears
     * the first-login flag through IMainService.
     */
    public final void openDebugRoute() {
        RouteBuilder.createHolder(BaseApplication.Companion.getInstance(), "//debug/debug").open();
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
        ((IMainService) ServiceRegistry.getService(IMainService.class)).clearFirstLoginFlag();
    }

    /**
     * Pushes a new LoginClassFragment only when the host is a LoginActivity. With any other host,
     * or when detached, nothing happens.
     */
    public final void goToClassSelect() {
        LoginClassFragment loginClassFragment = new LoginClassFragment();
        FragmentActivity activity = getActivity();
        LoginActivity loginActivity = !(activity instanceof LoginActivity) ? null : (LoginActivity) activity;
        if (loginActivity != null) {
            loginActivity.addFragment(loginClassFragment);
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
        // Without a view there is nothing to search, so null is returned and nothing is cached.
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        // A null result is stored too, but because get returns null for it, the id is searched
        // again on the next call.
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
