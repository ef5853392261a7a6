/*
 * Screen for choosing a grade and a board: a three-column grade grid and a vertical board list,
 * both fed by ZenriLioSelectViewModel through LiveData observers. onActivityCreated reads an
 * ObjectRegistry key from the arguments, binds the stored ZenriLioPage into the view model, builds
 * both adapters and registers the observers. After that, the confirm button asks the view model to
 * load, and loading states drive a dialog and the screen's exit. Found views are cached by id, the
 * cache is cleared in onDestroyView, and onDestroy drops the registry entry.
 */
package app.zenrilio.select.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseApplication;
import app.base.ui.binding.BaseBindingFragment;
import app.board.grade.ZenriLioPage;
import app.registry.ObjectRegistry;
import app.feed.presenter.MutableListAdapter;
import app.homework.solve.R;
import tracking.report.EventReporter;
import app.ui.decoration.DividerDecoration;
import app.ui.decoration.GridSpacingDecoration;
import app.view.effect.ViewUtils;

import com.welsato.h.model_comm.proto.Model_Common$EnumSubject;
import com.fenrozo.common.uistandard.dialog.BaseDialog;
import com.fenrozo.common.uistandard.dialog.LoadingDialog;
import com.fenrozo.common.uistandard.toolbar.CommonToolBar;
import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingLinearLayoutManager;

import androidx.lifecycle.ViewModelProvider;
import androidx.fragment.app.FragmentManager;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import tracking.page.PageInfo;

public final class ZenriLioSelectFragment extends BaseBindingFragment {

   @Override
   public View _$_findCachedViewById(int viewId) {
      if(viewCache7 == null) {
         viewCache7 = new HashMap();
      }

      View view = (View)viewCache7.get(Integer.valueOf(viewId));
      if(view == null) {
         View root = this.getView();
         if(root == null) {
            return null;
         }

         view = root.findViewById(viewId);
         viewCache7.put(Integer.valueOf(viewId), view);
      }

      return view;
   }

   @Override
   public String enterEventName() {
      return "page_show";
   }

   @Override
   public int fragmentLayoutId() {
      return R.layout.fragment_board_grade_select;
   }

   @Override
   public PageInfo getPageInfo() {
      // Created once and reused. The subject parameter is rewritten on each call from viewModel,
      // which onActivityCreated must have set.
      if(this.getCurPageInfo() == null) {
         this.setCurPageInfo(PageInfo.create("book_info_choose"));
      }

      PageInfo pageInfo = this.getCurPageInfo();
      if (pageInfo != null) {
         Model_Common$EnumSubject enumSubject = viewModel.getSubject();
         if (enumSubject != null) {
            pageInfo.putParam("subject", String.valueOf(enumSubject.getValue()));
         }
      }

      return this.getCurPageInfo();
   }

   @Override
   public boolean onBackPressed() {
      // Always consumes back and routes it through goBack, so the same rules apply as for the
      // toolbar back icon.
      this.goBack();
      return true;
   }

   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      // Scoped to this fragment, so the view model outlives configuration changes and is cleared
      // with the fragment.
      ZenriLioSelectViewModel model = new ViewModelProvider(this).get(ZenriLioSelectViewModel.class);

      viewModel = model;
      Bundle arguments = this.getArguments();
      // 0 means no argument was given. A nonzero value is the ObjectRegistry key for the
      // ZenriLioPage.
      this.boardClass = arguments != null ? arguments.getInt("board_class_select_model") : 0;

      Integer boardClassId = this.boardClass;
      if(boardClassId.intValue() == 0) {
         boardClassId = null;
      }

      if(boardClassId != null) {
         // If the registry yields null, bindSelection returns early and the view model stays
         // unbound.
         viewModel.bindSelection((ZenriLioPage)ObjectRegistry.get(this.boardClass));
      }

      CommonToolBar toolBar = (CommonToolBar)this._$_findCachedViewById(R.id.tool_bar);
      if(toolBar != null) {
         final class BackClickListener extends Lambda implements Function0 {
            @Override
            public Object invoke() {
               ZenriLioSelectFragment.this.goBack();
               return Unit.INSTANCE;
            }

            public BackClickListener() {
               super(0);
            }
         }
         toolBar.setLeftIconClick(new BackClickListener());
      }

      // Both adapters get the same extras map. BoardSelectViewHolder finds the view model in it
      // under ZenriLioSelectViewModel.class.
      Map adapterExtras = new LinkedHashMap();
      adapterExtras.put(ZenriLioSelectViewModel.class, viewModel);
      this.gradeAdapter = new MutableListAdapter(adapterExtras);
      RecyclerView recyclerView = (RecyclerView)this._$_findCachedViewById(R.id.rv_grade_list);
      if(recyclerView != null) {
         recyclerView.setAdapter(this.gradeAdapter);
      }

      recyclerView = (RecyclerView)this._$_findCachedViewById(R.id.rv_grade_list);
      if(recyclerView != null) {
         Context context = this.getContext();
         // Three columns, matching the column count given to the spacing decoration below.
         recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
      }

      // 16dp converted to pixels against the application instance, then used as the grid spacing.
      int spacing = (int)ViewUtils.dpToPx(BaseApplication.Companion.getInstance(), 16.0F);
      recyclerView = (RecyclerView)this._$_findCachedViewById(R.id.rv_grade_list);
      if(recyclerView != null) {
         recyclerView.addItemDecoration(new GridSpacingDecoration(3, spacing, true));
      }

      this.boardAdapter = new MutableListAdapter(adapterExtras);
      recyclerView = (RecyclerView)this._$_findCachedViewById(R.id.rv_board_list);
      if(recyclerView != null) {
         recyclerView.setAdapter(this.boardAdapter);
      }

      recyclerView = (RecyclerView)this._$_findCachedViewById(R.id.rv_board_list);
      if(recyclerView != null) {
         Context context = this.getContext();
         PagingLinearLayoutManager layoutManager = new PagingLinearLayoutManager(context, RecyclerView.VERTICAL, false);
         recyclerView.setLayoutManager(layoutManager);
      }

      recyclerView = (RecyclerView)this._$_findCachedViewById(R.id.rv_board_list);
      if(recyclerView != null) {
         Context context = this.getContext();
         // The divider needs a non-null context. Intrinsics.throwNpe stops here when the fragment
         // has none.
         if(context == null) {
            Intrinsics.throwNpe();
            throw null;
         }

         recyclerView.addItemDecoration(new DividerDecoration(context, 1, 0.0F, 12.0F, 16.0F, 24.0F, 0, null, null, 384));
      }

      // bindSelection has already stored values in these LiveData objects, so each observer
      // receives the latest value once this fragment is started. GradeSelectObserver fills the
      // board items that BoardListObserver renders.
      viewModel.getGradeListLiveData().observe(this, new GradeListObserver(this));
      viewModel.getBoardItemsLiveData().observe(this, new BoardListObserver(this));
      viewModel.getGradeLiveData().observe(this, new GradeSelectObserver(this));
      viewModel.getLoadingState().observe(this, new LoadingStateObserver(this));
      viewModel.getBoardLiveData().observe(this, new BoardEnabledObserver(this));
      viewModel.getTitleLiveData().observe(this, new TitleObserver(this));
      TextView confirmView = (TextView)this._$_findCachedViewById(R.id.tv_confirm);
      if(confirmView != null)
         confirmView.setOnClickListener(EventReporter.wrapClickListener(new RetryClickListener(this)));
   }

   @Override
   public void _$_clearFindViewByIdCache() {
      // Called from onDestroyView because the cached views belong to the destroyed view hierarchy.
      HashMap cache = viewCache7;
      if (cache != null) {
         cache.clear();
      }

   }

   public final void goBack() {
      FragmentManager fragmentManager = this.getFragmentManager();
      // Finishes the activity when the back stack is empty; otherwise pops the top entry. A null
      // manager falls to the pop branch, which then does nothing.
      if(fragmentManager != null && fragmentManager.getBackStackEntryCount() == 0) {
         Activity activity = this.getActivity();
         if(activity != null) {
            activity.finish();
         }
      } else {
         FragmentManager currentManager = this.getFragmentManager();
         if(currentManager != null) {
            currentManager.popBackStack();
         }
      }

   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // Releases the registry entry under the key read from the arguments in onActivityCreated.
      ObjectRegistry.remove(boardClass);
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      _$_clearFindViewByIdCache();
   }

   public final void showLoading() {
      // The dialog is built once per fragment and reused on later calls.
      if(this.loadingDialog == null) {
         Context context = this.getContext();
         if(context == null) {
            Intrinsics.throwNpe();
            throw null;
         }

         LoadingDialog dialog = new LoadingDialog(context);
         // Runs on every dismissal, including dismissLoading after a result. cancelJob is
         // therefore called on success and failure as well as on any other dismissal.
         dialog.setOnDismissListener((DialogInterface.OnDismissListener) new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
               viewModel.cancelJob();
            }
         });
         loadingDialog = dialog;
      }

      BaseDialog dialogToShow = (BaseDialog)this.loadingDialog;
      if(dialogToShow != null) {
         dialogToShow.show();
      }

   }

   public final void dismissLoading() {
      BaseDialog dialogToDismiss = (BaseDialog)this.loadingDialog;
      if(dialogToDismiss != null) {
         dialogToDismiss.dismiss();
      }

   }

   @Override
   public View getRootView() {
      return null;
   }


   /**
    * Kept so onDestroy can remove the same registry entry.
    */
   public int boardClass;

   public ZenriLioSelectViewModel viewModel;

   public MutableListAdapter gradeAdapter;

   public MutableListAdapter boardAdapter;

   /**
    * Created by the first showLoading and kept for the fragment's lifetime.
    */
   public LoadingDialog loadingDialog;

   public HashMap viewCache7;

}
