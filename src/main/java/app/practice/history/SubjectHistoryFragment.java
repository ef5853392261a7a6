/*
 * Shows one subject's practice history as a paged list inside the history tabs pager.
 * onActivityCreated reads the subject id and daily-quiz flag from the arguments, configures
 * PracticeHistoryViewModel, wires the paging list, registers four observers and then loads the
 * first page. The observers and PagingLoadListener reach back into this fragment's adapter,
 * viewModel, fromDailyQuiz and dialog methods, so those must be set before any value is observed.
 * Opening a practice shows a loading dialog, and dismissing that dialog cancels the load.
 */
package app.practice.history;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.base.ui.binding.BaseBindingFragment;
import loadstatus.config.DrawableProvider;
import app.feed.presenter.MutableListAdapter;
import app.homework.solve.R;
import app.practice.model.ChapterInfo;
import app.ui.decoration.DividerDecoration;

import com.fenrozo.common.uistandard.dialog.BaseDialog;
import com.fenrozo.common.uistandard.dialog.LoadingDialog;
import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingLinearLayoutManager;
import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingRecyclerView;

import androidx.lifecycle.ViewModelProvider;

import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

public final class SubjectHistoryFragment extends BaseBindingFragment {
    /**
     * Created in onActivityCreated; its contents are replaced in full by PracticeListObserver on
     * each list update.
     */
    public MutableListAdapter adapter;
    /**
     * Read from key_from_daily_quiz and false when absent. It sets the start type sent to the
     * result page and is passed to every list item.
     */
    public boolean fromDailyQuiz;
    /**
     * Created lazily by showLoading and reused for later loads.
     */
    public LoadingDialog loadingDialog;
    public PracticeHistoryViewModel viewModel;
    /**
     * Same id-to-view cache as in the tabs fragment; cleared in onDestroyView.
     */
    public HashMap viewCache;

    /**
     * Does nothing before showLoading has created the dialog; dismissing it also runs the dismiss
     * listener set in showLoading.
     */
    public final void dismissLoading() {
        BaseDialog baseDialog = this.loadingDialog;
        if (baseDialog != null) {
            baseDialog.dismiss();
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
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        Bundle arguments = getArguments();
        int subjectId;
        if (arguments != null) {
            // Missing arguments give subject 0 and fromDailyQuiz false.
            subjectId = arguments.getInt("quiz_subject_id");
        } else {
            subjectId = 0;
        }
        Bundle arguments2 = getArguments();
        this.fromDailyQuiz = arguments2 != null ? arguments2.getBoolean("key_from_daily_quiz") : false;
        Bundle arguments3 = getArguments();
        if (arguments3 != null) {
            // Stored back into the arguments so that LoadingEventObserver, which copies all
            // arguments into the result intent, passes this ChapterInfo with the subject id along.
            // With no arguments nothing is stored.
            arguments3.putParcelable("chapter_info", new ChapterInfo(0, 0, subjectId, 0, 0L, 0, 0, 96));
        }
        PracticeHistoryViewModel practiceHistoryViewModel = new ViewModelProvider(this).get(PracticeHistoryViewModel.class);
        // Set before the observers and the refresh below, so the first load uses this subject.
        practiceHistoryViewModel.setSubjectId(subjectId, this.fromDailyQuiz);
        this.viewModel = practiceHistoryViewModel;
        this.adapter = new MutableListAdapter(null, 1);
        PagingRecyclerView pagingRecyclerView = (PagingRecyclerView) _$_findCachedViewById(R.id.zk);
        if (pagingRecyclerView != null) {
            pagingRecyclerView.setAdapter(this.adapter);
        }
        PagingRecyclerView pagingRecyclerView2 = (PagingRecyclerView) _$_findCachedViewById(R.id.zk);
        if (pagingRecyclerView2 != null) {
            Context context = getContext();
            pagingRecyclerView2.setLayoutManager(new PagingLinearLayoutManager(context, RecyclerView.VERTICAL, false));
        }
        setFpsMonitor("practice_history_fragment", (PagingRecyclerView) _$_findCachedViewById(R.id.zk));
        PagingRecyclerView pagingRecyclerView3 = (PagingRecyclerView) _$_findCachedViewById(R.id.zk);
        if (pagingRecyclerView3 != null) {
            pagingRecyclerView3.setPagingEnabled(false, true);
        }
        PagingRecyclerView pagingRecyclerView4 = (PagingRecyclerView) _$_findCachedViewById(R.id.zk);
        if (pagingRecyclerView4 != null) {
            pagingRecyclerView4.initPaging();
        }
        PagingRecyclerView pagingRecyclerView5 = (PagingRecyclerView) _$_findCachedViewById(R.id.zk);
        if (pagingRecyclerView5 != null) {
            // Further pages are loaded from PagingLoadListener, which calls viewModel.loadMore.
            pagingRecyclerView5.setOnPagingListener(new PagingLoadListener(this));
        }
        RecyclerView recyclerView = (PagingRecyclerView) _$_findCachedViewById(R.id.zk);
        if (recyclerView != null) {
            Context context2 = getContext();
            if (context2 == null) {
                // A detached fragment has no context, and this throws.
                Intrinsics.throwNpe();
                throw null;
            }
            recyclerView.addItemDecoration(new DividerDecoration(context2, 1, 8.0f, 0.0f, 8.0f, 0.0f, 0, null, null, 384));
        }
        // All four observers follow this fragment's view lifecycle and are registered before the
        // initial refresh below.
        this.viewModel.getStateLiveData().observe(getViewLifecycleOwner(), new ListStateObserver(this));
        this.viewModel.getLoadMoreLiveData().observe(getViewLifecycleOwner(), new PageStateObserver(this));
        this.viewModel.getListState().observe(getViewLifecycleOwner(), new PracticeListObserver(this));
        this.viewModel.getLoadState().observe(getViewLifecycleOwner(), new LoadingEventObserver(this));
        // true on the first load; onRetry passes false.
        this.viewModel.refresh(Boolean.valueOf(true));
    }

    @Override
    public int fragmentLayoutId() {
        return R.layout.hn;
    }

    @Override
    public DrawableProvider getBindingConfig() {
        return new HistoryFragmentStyle();
    }

    @Override
    public View getRootView() {
        return (PagingRecyclerView) _$_findCachedViewById(R.id.zk);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onRetry() {
        // Reloads the list when the base fragment's retry runs after an error.
        this.viewModel.refresh(false);
    }

    public final void showLoading() {
        // Built once; later calls only show it again.
        if (this.loadingDialog == null) {
            Context context = getContext();
            if (context == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            LoadingDialog loadingDialog2 = new LoadingDialog(context);
            loadingDialog2.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public final void onDismiss(DialogInterface dialogInterface) {
                    // Runs on every dismissal, whether the user closes the dialog or
                    // dismissLoading runs after a load ends, and asks the view model to cancel its
                    // load.
                    SubjectHistoryFragment.this.viewModel.cancelLoad();
                }
            });
            this.loadingDialog = loadingDialog2;
        }
        BaseDialog baseDialog = this.loadingDialog;
        if (baseDialog != null) {
            baseDialog.show();
        }
    }
}
