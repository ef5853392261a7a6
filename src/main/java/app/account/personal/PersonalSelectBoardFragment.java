/*
 * Screen where the user picks a board from a fixed list of nine entries. onActivityCreated builds
 * the list, wires a vertical RecyclerView with its adapter and marks the entry whose id equals the
 * in-memory user's stuBoard. A tap moves the single selected flag, refreshes the adapter and calls
 * updateUserData. That method either closes the page when nothing changed, or reports a tracking
 * event, shows loading and sends a save request whose result goes to SaveBoardSuccessConsumer or
 * SaveBoardErrorConsumer. Views are looked up through a per-fragment cache that is cleared when
 * the view is destroyed.
 */
package app.account.personal;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.solve.list.adapter.ItemAdapter;
import app.ui.decoration.SpacingDecoration;
import app.account.repository.UserRepository;
import account.session.AccountStore;
import app.grade.codes.GradeCodes;
import app.base.page.BaseFragment;
import app.base.BaseApplication;
import app.common.result.AppSchedulers;
import app.homework.solve.R;
import app.profile2.ProfileBoardSelectData;
import app.user.dao.UserEntity;

import com.bytedance.common.utility.Logger;
import com.welsato.h.model_user.proto.Model_User$UserInfo;
import com.welsato.h.service.proto.Pb_In_Service;
import com.welsato.h.user.proto.PB_User$SaveUserReq;
import com.fenrozo.common.uistandard.loading.CommonLoadingView;
import com.fenrozo.common.uistandard.toolbar.CommonToolBar;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.CollectionsKt;
import tracking.report.EventReporter;

public final class PersonalSelectBoardFragment extends BaseFragment {
    /**
     * Shared creator; newInstance is the way to get a fragment with its from_detail argument set.
     */
    public static final Factory factory = new Factory(null);
    /**
     * Maps a view id to the View found under getView(). It is created lazily and cleared in
     * onDestroyView, so a new view hierarchy is not served stale views.
     */
    public HashMap cachedViews;
    /**
     * Handles a row tap. The tapped position becomes selectedIndex, every board is unselected, and
     * then only the tapped one is marked, so exactly one row is selected after a tap.
     */
    public ItemAdapter.ItemClickListener boardListener = new ItemAdapter.ItemClickListener() {
        @Override
        public void onItemClick(int position) {
            PersonalSelectBoardFragment fragment = PersonalSelectBoardFragment.this;
            fragment.selectedIndex = position;
            Iterator<ProfileBoardSelectData> iterator = fragment.boards.iterator();
            while (iterator.hasNext()) {
                iterator.next().selected = false;
            }
            PersonalSelectBoardFragment.this.boards.get(position).selected = true;
            RecyclerView recyclerView = (RecyclerView) PersonalSelectBoardFragment.this._$_findCachedViewById(R.id.y3);
            if (recyclerView != null) {
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                if (adapter != null) {
                    // notifyDataSetChanged redraws all rows, since both the old and the new
                    // selection change.
                    adapter.notifyDataSetChanged();
                }
            }
            // Saving starts right on the tap, with no separate confirm step.
            PersonalSelectBoardFragment.this.updateUserData();
        }
    };
    /**
     * Board rows shown in the list; onActivityCreated replaces them with the nine built entries,
     * and selectedIndex indexes into them.
     */
    public List<ProfileBoardSelectData> boards;
    /**
     * Position of the row tapped on this page; -1 means no tap yet, which makes updateUserData
     * close without saving.
     */
    public int selectedIndex;

    public static final class Factory {
        public Factory(DefaultConstructorMarker marker) {
        }

        /**
         * Stores fromDetail under from_detail in the arguments bundle.
         */
        public final BaseFragment newInstance(boolean fromDetail) {
            PersonalSelectBoardFragment personalSelectBoardFragment = new PersonalSelectBoardFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("from_detail", fromDetail);
            personalSelectBoardFragment.setArguments(bundle);
            return personalSelectBoardFragment;
        }
    }

    public PersonalSelectBoardFragment() {
        this.selectedIndex = -1;
        this.boards = new ArrayList();
    }

    @Override // app.base.page.BaseFragment
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.cachedViews;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns the cached view for id i, or else looks it up under getView() and caches the result.
     * It returns null without caching when there is no view yet. A lookup that finds nothing
     * caches null, so later calls search again.
     */
    @Override // app.base.page.BaseFragment
    public View _$_findCachedViewById(int i) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }
        View view = (View) this.cachedViews.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.cachedViews.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * Pops the back stack only when a fragment manager exists, has not saved state and holds at
     * least one entry; otherwise it does nothing. This avoids the IllegalStateException that
     * popBackStack throws once state is saved.
     */
    public final void closeSelf() {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager == null || fragmentManager.isStateSaved()) {
            return;
        }
        FragmentManager fragmentManager2 = getFragmentManager();
        if (fragmentManager2 == null || fragmentManager2.getBackStackEntryCount() != 0) {
            FragmentManager fragmentManager3 = getFragmentManager();
            if (fragmentManager3 != null) {
                fragmentManager3.popBackStack();
            }
        }
    }

    /**
     * One string resource supplies both the title and, through GradeCodes.getGradeCode, the item's
     * id.
     */
    public final ProfileBoardSelectData createBoardItem(int nameRes) {
        return new ProfileBoardSelectData(getString(nameRes), nameRes, GradeCodes.getGradeCode(nameRes), false, 8);
    }

    @Override // app.base.page.BaseFragment
    public String enterEventName() {
        return "page_show";
    }

    @Override // app.base.page.BaseFragment
    public int fragmentLayoutId() {
        return R.layout.ai;
    }

    @Override // app.base.page.BaseFragment
    public tracking.page.PageInfo getPageInfo() {
        if (getCurPageInfo() == null) {
            // The page info is created once with the name me_board_choose and reused on later
            // calls.
            setCurPageInfo(tracking.page.PageInfo.create("me_board_choose"));
        }
        return getCurPageInfo();
    }

    public final void hideLoading() {
        CommonLoadingView commonLoadingView = (CommonLoadingView) _$_findCachedViewById(R.id.st);
        if (commonLoadingView != null) {
            commonLoadingView.setLoading(false);
        }
    }

    @Override // app.base.page.BaseFragment
    public boolean onBackPressed() {
        // Back is always consumed by returning true, even when closeSelf could not pop.
        closeSelf();
        return true;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the cached views after the view is gone, so the next view hierarchy is looked up
        // afresh.
        _$_clearFindViewByIdCache();
    }

    @Override // androidx.fragment.app.Fragment
    public void onStop() {
        super.onStop();
        // Hides loading whenever the page stops, whether or not a save is in flight.
        hideLoading();
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.getBoolean("from_detail", false);
        }
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    @Override // androidx.fragment.app.Fragment
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        ((CommonToolBar) _$_findCachedViewById(R.id.a5k)).setLeftIconClick(new CloseAction(this));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.y3);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(linearLayoutManager);
        }
        // The value derived from 16.0f sets the gap that SpacingDecoration applies between rows.
        int spacing = (int) f.b.j.d.j.a(BaseApplication.Companion.getInstance(), 16.0f);
        RecyclerView recyclerView2 = (RecyclerView) _$_findCachedViewById(R.id.y3);
        if (recyclerView2 != null) {
            recyclerView2.addItemDecoration(new SpacingDecoration(spacing));
        }
        // Row order follows these nine add calls.
        ArrayList<ProfileBoardSelectData> boardItems = new ArrayList<>();
        boardItems.add(createBoardItem(R.string.ad));
        boardItems.add(createBoardItem(R.string.ag));
        boardItems.add(createBoardItem(R.string.ap));
        boardItems.add(createBoardItem(R.string.ac));
        boardItems.add(createBoardItem(R.string.ai));
        boardItems.add(createBoardItem(R.string.am));
        boardItems.add(createBoardItem(R.string.aj));
        boardItems.add(createBoardItem(R.string.af));
        boardItems.add(createBoardItem(R.string.al));
        this.boards = boardItems;
        FragmentActivity activity = getActivity();
        if (!(activity instanceof Activity)) {
            activity = null;
        }
        ItemAdapter boardAdapter = new ItemAdapter(activity, boardItems, R.layout.a3, false);
        // The adapter reports taps to boardListener, which drives both selection and saving.
        boardAdapter.listener = this.boardListener;
        RecyclerView recyclerView3 = (RecyclerView) _$_findCachedViewById(R.id.y3);
        if (recyclerView3 != null) {
            recyclerView3.setAdapter(boardAdapter);
        }
        // Preselects the first row whose resIdSecondary equals the stored stuBoard; with no stored
        // board or no match, no row is selected. selectedIndex stays -1 here, so only a tap starts
        // a save.
        Integer currentBoardId = UserRepository.shared.getMemUser().stuBoard;
        if (currentBoardId != null) {
            int intValue = currentBoardId.intValue();
            Iterator<ProfileBoardSelectData> it = boardItems.iterator();
            int index = 0;
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                it.next();
                int nextIndex = index + 1;
                // The negative-index check guards against int overflow of the counter, which would
                // need more than Integer.MAX_VALUE rows.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                } else if (boardItems.get(index).resIdSecondary == intValue) {
                    boardItems.get(index).selected = true;
                    // Returning stops after the first match; nothing else follows in the method.
                    return;
                } else {
                    index = nextIndex;
                }
            }
        }
    }

    /**
     * Saves the tapped board if it differs from the in-memory user's stuBoard. With no tap
     * (selectedIndex -1), or with the same board, it just closes the page. Example: with stored
     * board 5, tapping a row with id 5 closes the page, while a row with id 7 builds the request
     * and leaves closing to the consumers.
     */
    public final void updateUserData() {
        int index = this.selectedIndex;
        if (index < 0) {
            closeSelf();
            return;
        }
        int selectedBoardId = this.boards.get(index).resIdSecondary;
        Integer currentBoardId = UserRepository.shared.getMemUser().stuBoard;
        if (currentBoardId == null || selectedBoardId != currentBoardId.intValue()) {
            StringBuilder builder = new StringBuilder("updateUserData, index:").append(index).append(", boardId: ");
            builder.append(this.boards.get(index).resIdSecondary);
            Logger.i("account-PersonalSelectBoardFragment", builder.toString());
            int boardId = this.boards.get(index).resIdSecondary;
            // Local profile with only the board set; the success consumer merges it into the
            // in-memory user for userId.
            UserEntity userProfile = new UserEntity(0L, null, Integer.valueOf(boardId), null, null, null, null, null, null, null, null, null, null, null, null, null, 65531);
            long userId = AccountStore.INSTANCE.getUserId();
            Logger.d("account-PersonalSelectBoardFragment", "saveUserData, entry, userid:" + userId);
            // The request payload carries just the user id and the new board.
            Model_User$UserInfo userInfo = new Model_User$UserInfo();
            userInfo.userId = userId;
            userInfo.board = Integer.valueOf(boardId);
            CommonLoadingView commonLoadingView = (CommonLoadingView) _$_findCachedViewById(R.id.st);
            if (commonLoadingView != null) {
                // Loading stays on until one of the two consumers calls hideLoading.
                commonLoadingView.setLoading(true);
            }
            // The tracking event sends the new board (0 if absent), the language falling back to
            // en, the nickname falling back to empty, and the class from the in-memory user.
            Integer eventBoard = userInfo.board;
            tracking.page.TrackEvent event = tracking.page.TrackEvent.create("me_page_change");
            event.putInt("board", eventBoard != null ? eventBoard.intValue() : 0);
            String appLanguage = UserRepository.shared.getMemUser().language;
            if (appLanguage == null) {
                appLanguage = "en";
            }
            event.putString("app_lan", appLanguage);
            String name = UserRepository.shared.getMemUser().nickName;
            if (name == null) {
                name = "";
            }
            event.putString("name", name);
            event.putInt("class", UserRepository.shared.getMemUser().getStuClass());
            EventReporter.report(this, event);
            PB_User$SaveUserReq request = new PB_User$SaveUserReq();
            request.userInfo = userInfo;
            // The save is retried once after an error. It runs on the io scheduler and delivers
            // results on the main thread, where the consumers touch views.
            Pb_In_Service.saveUserRxJava(request).retry(1L).subscribeOn(AppSchedulers.ioScheduler()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SaveBoardSuccessConsumer(this, userProfile, userId), new SaveBoardErrorConsumer(this));
            return;
        }
        // The board is the same as stored, so there is nothing to save and the page just closes.
        closeSelf();
    }
}
