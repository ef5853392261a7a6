/*
 * Fragment that lists the PDF chapters of one group. onActivityCreated reads the group id, title
 * and subject from its arguments and loads the view model for that group. It then sets up the
 * paging list and attaches three observers: one for first-page state, one for load-more state and
 * one for the item list. Last, it starts the first refresh. Rows call openPdfDetail, which routes
 * to the detail page. View lookups go through a per-view cache that is cleared when the view is
 * destroyed.
 */
package app.document.chapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.homework.solve.R;

import com.fenrozo.common.uistandard.toolbar.CommonToolBar;
import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingLinearLayoutManager;
import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingRecyclerView;

import app.base.ui.binding.BaseBindingFragment;
import app.feed.presenter.MutableListAdapter;
import app.pdf.data.PdfEntity;
import app.args.PageArguments;
import app.router.RouteBuilder;
import app.ui.decoration.DividerDecoration;
import loadstatus.config.DrawableProvider;
import kotlin.jvm.internal.Intrinsics;
import tracking.page.EventParams;
import tracking.page.PageInfo;

import java.util.HashMap;

public final class PdfChapterFragment extends BaseBindingFragment {
   public MutableListAdapter adapter;
   public ChapterViewModel viewModel;
   public String title;
   public Long groupId;
   public Integer subjectId;
   public HashMap viewCache;

   @Override
   public int fragmentLayoutId() {
      return R.layout.c9;
   }

   @Override
   public String enterEventName() {
      return "page_show";
   }

   @Override
   public PageInfo getPageInfo() {
      // The page info is created once and reused; its params are rewritten on every call so they
      // reflect the current fields.
      if (this.getCurPageInfo() == null) {
         this.setCurPageInfo(PageInfo.create("pdf_list"));
      }
      PageInfo curPageInfo = this.getCurPageInfo();
      if (curPageInfo != null) {
         EventParams eventParams = curPageInfo.params;
         if (eventParams != null) {
            Long groupId = this.groupId;
            // Null fields are sent as empty strings, for example a groupId of 42 gives "42" and a
            // missing one gives "".
            String contentId = groupId != null ? String.valueOf(groupId.longValue()) : "";
            eventParams.values.put("content_id", contentId);
            String title = this.title;
            String contentName = title == null ? "" : title;
            eventParams.values.put("content_name", contentName);
            Integer subjectId = this.subjectId;
            String contentSubject = subjectId != null ? String.valueOf(subjectId.intValue()) : "";
            eventParams.values.put("content_subject", contentSubject);
         }
      }

      return this.getCurPageInfo();
   }

   @Override
   public DrawableProvider getBindingConfig() {
      return new LoadingStyleProvider();
   }

   @Override
   public View getRootView() {
      return (PagingRecyclerView) this._$_findCachedViewById(R.id.zk);
   }

   @Override
   public void onRetry() {
      // A retry from the error page reloads from the first page.
      this.viewModel.refresh(true);
   }

   public final void openPdfDetail(PdfEntity pdfInfo) {
      Bundle params = new Bundle();
      // The entity travels as a Parcelable extra, so PdfEntity must stay Parcelable for this
      // route.
      params.putParcelable("pdf_info_entity", pdfInfo);
      RouteBuilder routeBuilder = RouteBuilder.createHolder(this.getContext(), "//document/pdf_detail");
      routeBuilder.intent.putExtras(params);
      // Added after the entity, so the detail page also receives this fragment's own group, title
      // and subject arguments.
      routeBuilder.intent.putExtras(this.getArguments());
      routeBuilder.open();
   }

   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      PageArguments pageArguments = new PageArguments(this.getArguments());
      // Missing arguments default to group 0 and subject 0, while the title stays null.
      this.groupId = pageArguments.getLong("pdf_group_id", 0L);
      this.title = pageArguments.bundle.getString("pdf_title");
      this.subjectId = pageArguments.getInt("subject_id", 0);
      // Scoped to this fragment, so the view model and its data source survive a configuration
      // change.
      ChapterViewModel chapterViewModel = new ViewModelProvider(this).get(ChapterViewModel.class);
      Long groupId = this.groupId;
      // load creates the data source that createDataSource returns, so it has to run before the
      // refresh at the end.
      chapterViewModel.load(groupId != null ? groupId.longValue() : 0L);
      this.viewModel = chapterViewModel;
      CommonToolBar toolBar = (CommonToolBar) this._$_findCachedViewById(R.id.a5k);
      if (toolBar != null) {
         toolBar.setLeftIconClick(new FinishActivityAction(this));
      }

      // The adapter is built before any observer is attached, because ChapterListObserver writes
      // straight into it.
      this.adapter = new MutableListAdapter(null, 1);
      PagingRecyclerView recyclerView = (PagingRecyclerView) this._$_findCachedViewById(R.id.zk);
      if (recyclerView != null) {
         recyclerView.setAdapter(this.adapter);
      }

      recyclerView = (PagingRecyclerView) this._$_findCachedViewById(R.id.zk);
      if (recyclerView != null) {
         recyclerView.setLayoutManager(new PagingLinearLayoutManager(this.getContext(), 1, false));
      }

      this.setFpsMonitor("pdf_chapter_fragment", (PagingRecyclerView) this._$_findCachedViewById(R.id.zk));
      recyclerView = (PagingRecyclerView) this._$_findCachedViewById(R.id.zk);
      if (recyclerView != null) {
         // Paging starts off here; LoadStateObserver switches it again after a successful first
         // load.
         recyclerView.setPagingEnabled(false, false);
      }

      recyclerView = (PagingRecyclerView) this._$_findCachedViewById(R.id.zk);
      if (recyclerView != null) {
         recyclerView.initPaging();
      }

      recyclerView = (PagingRecyclerView) this._$_findCachedViewById(R.id.zk);
      if (recyclerView != null) {
         recyclerView.setOnPagingListener(new PagingListener(this));
      }

      // Item space
      RecyclerView itemList = (PagingRecyclerView) this._$_findCachedViewById(R.id.zk);
      if (itemList != null) {
         Context context = this.getContext();
         // The decoration needs a context; a detached fragment here throws a NullPointerException.
         if (context == null) {
            Intrinsics.throwNpe();
            throw null;
         }
         itemList.addItemDecoration(new DividerDecoration(context, 1, 0.0F, 12.0F, 12.0F, 0.0F, 0, null, null, 384));
      }

      // Observers are tied to the view lifecycle, so they stop when the view is destroyed and are
      // not stacked up across view recreations.
      this.viewModel.getStateLiveData().observe(this.getViewLifecycleOwner(), new LoadStateObserver(this));
      this.viewModel.getLoadMoreLiveData().observe(this.getViewLifecycleOwner(), new PagingStateObserver(this));
      this.viewModel.getListState().observe(this.getViewLifecycleOwner(), new ChapterListObserver(this));
      this.viewModel.refresh(true);
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Clears the cached views so a new view hierarchy never gets views from the destroyed one.
      this._$_clearFindViewByIdCache();
   }

   @Override
   public View _$_findCachedViewById(int id) {
      // Lazily creates the cache; on a miss the view is looked up in the fragment's current view
      // and stored, and the result is null when there is no view.
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View) this.viewCache.get(id);
      if (view == null) {
         View rootView = this.getView();
         if (rootView == null) {
            return null;
         }

         view = rootView.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   @Override
   public void _$_clearFindViewByIdCache() {
      if (this.viewCache != null) {
         this.viewCache.clear();
      }

   }

   /**
    * Supplies the drawable resource used by the base fragment's loading-state binding.
    */
   public static final class LoadingStyleProvider extends DrawableProvider {
      @Override
      public int getDrawableRes() {
         return R.drawable.sr;
      }
   }
}
