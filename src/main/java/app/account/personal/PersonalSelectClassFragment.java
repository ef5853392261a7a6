/*
 * Lets the user pick a class from a three-column grid of seven fixed options and saves the choice
 * to the server. onActivityCreated builds the items, binds ItemAdapter and preselects the item
 * matching the stored class. A row tap goes through itemListener, which records selectedIndex and
 * calls saveClassChoice right away. saveClassChoice sends a SaveUserReq on the network scheduler
 * and hands the result, on the main thread, to SaveSuccessCallback or SaveErrorCallback; each of
 * these hides the loading view and calls closePage, which is why those two methods are public.
 */
package app.account.personal;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.homework.solve.R;

import com.bytedance.common.utility.Logger;
import com.welsato.h.model_user.proto.Model_User$UserInfo;
import com.welsato.h.service.proto.Pb_In_Service;
import com.welsato.h.user.proto.PB_User$SaveUserReq;
import com.fenrozo.common.uistandard.loading.CommonLoadingView;
import com.fenrozo.common.uistandard.textview.PressTextView;
import com.fenrozo.common.uistandard.toolbar.CommonToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import account.session.AccountStore;
import app.base.BaseApplication;
import app.base.page.BaseFragment;
import app.common.result.ExecutorHub;
import app.account.repository.UserRepository;
import tracking.report.EventReporter;
import app.grade.codes.GradeCodes;
import app.profile2.ProfileClassSelectData;
import app.solve.list.adapter.ItemAdapter;
import app.ui.decoration.GridSpacingDecoration;
import app.user.dao.UserEntity;
import app.view.effect.ViewUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.DefaultConstructorMarker;
import tracking.page.PageInfo;
import tracking.page.TrackEvent;

public final class PersonalSelectClassFragment extends BaseFragment {
    /**
     * Position of the last tapped row, -1 until a tap; saveClassChoice treats any negative value
     * as nothing chosen. The preselection in onActivityCreated does not set it.
     */
    public int selectedIndex = -1;
    /**
     * Items shown in the grid. The same list object is given to the adapter, so tap positions
     * index it directly.
     */
    public List<ProfileClassSelectData> classList = new ArrayList<>();

    @Override
    public boolean onBackPressed() {
        // Returning true reports the back press as handled after closePage.
        closePage();
        return true;
    }

    /**
     * Each tap saves immediately with no confirm step: selecting a row both updates the highlight
     * and starts the server request.
     */
    public ItemAdapter.ItemClickListener itemListener = new ItemAdapter.ItemClickListener() {
        @Override
        public void onItemClick(int position) {
            selectedIndex = position;
            for (ProfileClassSelectData profileSelectData : classList) {
                profileSelectData.selected = false;
            }
            classList.get(position).selected = true;
            RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.y3);
            if (recyclerView != null) {
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
            saveClassChoice();
        }
    };

    public final void closePage() {
        FragmentManager fragmentManager = this.getFragmentManager();
        // Skips closing when there is no manager or its state is already saved, because
        // popBackStack after state saving throws IllegalStateException. Example: a save callback
        // arriving after the activity was backgrounded leaves the page open.
        if (fragmentManager == null || fragmentManager.isStateSaved()) {
            return;
        }

        FragmentManager countManager = this.getFragmentManager();
        // Pops only when the back stack has entries; with an empty back stack the page stays.
        if (countManager == null || countManager.getBackStackEntryCount() != 0) {
            FragmentManager popManager = this.getFragmentManager();
            if (popManager != null) {
                popManager.popBackStack();
            }
        }
    }

    /**
     * Turns off the loading overlay; called from both save callbacks and from onStop.
     */
    public final void hideLoading() {
        CommonLoadingView loadingView = (CommonLoadingView) this._$_findCachedViewById(R.id.st);
        if (loadingView != null) {
            loadingView.setLoading(false);
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((CommonToolBar) this._$_findCachedViewById(R.id.a5k)).setLeftIconClick(new ToolbarBackAction(this));
        // The other-class text opens a separate selection route; the OtherClassClickAction lambda
        // is passed through EventReporter.toClickListener to get the listener.
        PressTextView otherClassView = (PressTextView) this._$_findCachedViewById(R.id.v4);
        if (otherClassView != null) {
            otherClassView.setOnClickListener(EventReporter.toClickListener(new OtherClassClickAction(this)));
        }

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.getActivity(), 3);
        RecyclerView layoutRecycler = (RecyclerView) this._$_findCachedViewById(R.id.y3);
        if (layoutRecycler != null) {
            layoutRecycler.setLayoutManager(gridLayoutManager);
        }

        // Converts 15 dp to pixels for the current screen density, for GridSpacingDecoration on
        // the 3-column grid.
        int itemSpacing = (int) ViewUtils.dp2px(BaseApplication.Companion.getInstance(), 15.0F);
        RecyclerView decoratedRecycler = (RecyclerView) this._$_findCachedViewById(R.id.y3);
        if (decoratedRecycler != null) {
            decoratedRecycler.addItemDecoration(new GridSpacingDecoration(3, itemSpacing, true));
        }

        ArrayList<ProfileClassSelectData> items = new ArrayList<>();
        // Seven fixed options in this order; selectedIndex and tap positions refer to this order.
        items.add(this.createClassItem(R.string.b5));
        items.add(this.createClassItem(R.string.b6));
        items.add(this.createClassItem(R.string.b7));
        items.add(this.createClassItem(R.string.b8));
        items.add(this.createClassItem(R.string.ay));
        items.add(this.createClassItem(R.string.az));
        items.add(this.createClassItem(R.string.b0));
        this.classList = items;
        FragmentActivity activity = this.getActivity();
        ItemAdapter adapter = new ItemAdapter(activity instanceof Activity ? activity : null, items, R.layout.a4, true);
        adapter.listener = this.itemListener;
        RecyclerView adapterRecycler = (RecyclerView) this._$_findCachedViewById(R.id.y3);
        if (adapterRecycler != null) {
            adapterRecycler.setAdapter(adapter);
        }

        int usrClass = UserRepository.shared.getMemUser().getStuClass();
        int selectedInd = 0;

        // Preselect the item matching the user's current class
        for (ProfileClassSelectData item : items) {
            // selectedInd advances with the for-each, so items.get(selectedInd) is the current
            // item. The first match is flagged and the loop stops; if no item matches, nothing is
            // preselected.
            if (items.get(selectedInd).resIdSecondary == usrClass) {
                items.get(selectedInd).selected = true;
                break;
            }

            ++selectedInd;
        }

    }

    public final void saveClassChoice() {
        // A negative index means no row was chosen, so the page just closes.
        if (this.selectedIndex < 0) {
            this.closePage();
        } else {
            int index = this.selectedIndex;
            int classId = this.classList.get(index).resIdSecondary;
            Integer currentClass = UserRepository.shared.getMemUser().stuClass;
            // Nothing to save when the chosen class is already the user's class
            if (currentClass != null) {
                // Example: stored class 9 and a tapped item whose resIdSecondary is 9 closes the
                // page without a request.
                if (classId == currentClass) {
                    closePage();
                    return;
                }
            }

            Logger.i("account-PersonalSelectClassFragment", "updateUserData, index:" + index + ", classId: " + this.classList
                    .get(index).resIdSecondary);
            int newClass = this.classList.get(index).resIdSecondary;
            // Local record holding only the new class. SaveSuccessCallback merges it into the
            // in-memory user only after the server accepts the change.
            UserEntity classUserInfo = new UserEntity(0L, Integer.valueOf(newClass), null, null, null, null, null, null, null, null, null, null, null, null, null, null, 65533);
            // The request carries the signed-in user id from AccountStore and the new class as
            // stuGrade.
            long localId = AccountStore.INSTANCE.getUserId();
            Logger.d("account-PersonalSelectClassFragment", "saveUserData, entry, userid:" + localId);
            Model_User$UserInfo info = new Model_User$UserInfo();
            info.userId = localId;
            info.stuGrade = Integer.valueOf(newClass);
            CommonLoadingView loadingView = (CommonLoadingView) this._$_findCachedViewById(R.id.st);
            if (loadingView != null) {
                loadingView.setLoading(true);
            }

            // Reports me_page_change with the new class, the stored language ("en" when null),
            // nickname (empty when null) and board (0 when null).
            TrackEvent event = TrackEvent.create("me_page_change");
            Integer grade = info.stuGrade;
            event.putInt("class", grade != null ? grade.intValue() : 0);
            String language = UserRepository.shared.getMemUser().language;
            String appLanguage = language;
            if (language == null) {
                appLanguage = "en";
            }

            event.putString("app_lan", appLanguage);
            String nickName = UserRepository.shared.getMemUser().nickName;
            event.putString("name", nickName != null ? nickName : "");
            Integer board = UserRepository.shared.getMemUser().stuBoard;
            event.putInt("board", board != null ? board.intValue() : 0);
            EventReporter.reportEvent(this, event);
            PB_User$SaveUserReq request = new PB_User$SaveUserReq();
            request.userInfo = info;
            // retry(1) resubscribes once after an error, so the request runs at most twice before
            // SaveErrorCallback. Results are observed on the main thread because both callbacks
            // touch views.
            Pb_In_Service.saveUserRxJava(request).retry(1L).subscribeOn(ExecutorHub.INSTANCE.getNetworkScheduler())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SaveSuccessCallback(this, classUserInfo, localId), new SaveErrorCallback(this));
        }

    }

    /**
     * Builds an unselected item from a string resource id: the label is the resolved string, and
     * GradeCodes.getStageCode supplies the stage code for that id.
     */
    public final ProfileClassSelectData createClassItem(int id) {
        String name = this.getString(id);
        int stageCode = GradeCodes.getStageCode(id);
        return new ProfileClassSelectData(name, id, stageCode, false, null, 24);
    }

    @Override
    public String enterEventName() {
        return "page_show";
    }

    @Override
    public PageInfo getPageInfo() {
        BaseFragment target;
        if (this.getCurPageInfo() == null) {
            target = this;
        } else {
            target = null;
        }

        if (target != null) {
            target.setCurPageInfo(PageInfo.create("me_grade_choose"));
        }

        return this.getCurPageInfo();
    }

    @Override
    public int fragmentLayoutId() {
        return R.layout.ak;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reads from_detail, set by Launcher.createInstance, defaulting to false; arguments are
        // absent when the fragment was built without the launcher.
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            arguments.getBoolean("from_detail", false);
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }

    @Override
    public void onStop() {
        super.onStop();
        this.hideLoading();
    }

    /**
     * Factory reached through the static launcher field; the marker argument is ignored.
     */
    public static final class Launcher {
        public Launcher(DefaultConstructorMarker marker) {
        }

        /**
         * Creates a new fragment whose arguments hold fromDetail under from_detail.
         */
        public final BaseFragment createInstance(boolean fromDetail) {
            PersonalSelectClassFragment fragment = new PersonalSelectClassFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("from_detail", fromDetail);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    /**
     * Same per-id view cache as the language page: null before the view exists, null results
     * searched again, cleared in onDestroyView.
     */
    @Override
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    public static final PersonalSelectClassFragment.Launcher launcher = new PersonalSelectClassFragment.Launcher(null);
    public HashMap _$_findViewCache;
}
