/*
 * Shows the message-center list in a paging RecyclerView with pull-to-refresh and lets the user
 * open or delete messages. MsgListPresenter loads the data and calls back through the MsgListView
 * methods (renderItems after a refresh, updateItems when a page is appended, renderPage after a
 * delete, showEmpty and hideLoading which show retry UI when the list is empty), and these update
 * the shared adapter and the paging footer. A long press enters edit mode, where clicks change
 * selection, the toolbar shows a count and a delete icon, and back or the left icon leaves edit
 * mode before leaving the screen. Row clicks arrive through a callback set on MsgViewItem's shared
 * companion between onStart and onStop.
 */
package com.fenrozo.business.msgcenter.list.page;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.feed.presenter.UpdateType;
import app.message.db.MsgListEntity;
import app.base.page.BaseActivity;
import app.base.ui.mvp.BindingPresenterActivity;
import app.msgcenter.detail.installhint.InstallHintData;
import app.msgcenter.list.holder.PlaceholderViewHolder;
import app.msgcenter.list.listener.LoadMoreListener;
import app.msgcenter.list.listener.RefreshListener;
import app.msgcenter.list.view.MsgListView;
import app.ui.decoration.DividerDecoration;
import app.toast.ToastUtils;
import app.common.result.JsonUtils;
import app.util.AppUtils;
import app.router.RouteBuilder;
import app.service.registry.ServiceRegistry;
import com.outline.text.builder.LogBuilder;
import tracking.report.EventReporter;
import tracking.page.PageInfo;
import tracking.page.TrackEvent;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.common.utility.Logger;
import com.welsato.h_in.message.proto.PB_H_In_Message$HInMessageBody;
import com.fenrozo.business.msgcenter.list.presenter.MsgListPresenter;
import com.fenrozo.business.msgcenter.list.vh.MsgListPagingRecyclerView;
import com.fenrozo.business.msgcenter.list.vh.MsgViewItem;
import com.fenrozo.common.uistandard.toolbar.CommonToolBar;
import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingLinearLayoutManager;
import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingRecyclerView;
import com.fenrozo.commonbusiness.service.helpcenter.IHelpService;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MsgListActivity extends BindingPresenterActivity<MsgListPresenter> implements MsgListView {
   /**
    * Created in onCreate before the first doRefresh, so presenter callbacks triggered by that
    * refresh find it in place.
    */
   public PlaceholderViewHolder adapter;
   /**
    * True while the list is in selection mode; changed through setEditMode, which also updates the
    * toolbar and reloads from the presenter.
    */
   public boolean editMode;
   public HashMap _$_findViewCache;
   /**
    * Receives row clicks only while registered on MsgViewItem.companion in onStart; onStop clears
    * it, so rows of a stopped activity no longer reach it.
    */
   public final MsgViewItem.Callback itemListener = new MsgViewItem.Callback() {
      public void onItemClick(int index, MsgListEntity data) {
         Logger.d("msgcenter-MsgListActivity", "onItemClick, index:" + index + ", data:" + data);
         MsgListActivity.this.handleItemClick(data);
      }

      public void onItemLongClick(int index, MsgListEntity data) {
         Logger.d("msgcenter-MsgListActivity", "onItemLongClick, index:" + index + ", data:" + data);
         MsgListActivity.this.toggleItemSelection(data);
      }
   };

   /**
    * Back first leaves edit mode; only a back press outside edit mode closes the screen through
    * the platform handler.
    */
   public final void handleBack() {
      if (this.editMode) {
         this.setEditMode(false);
      } else {
         super.onBackPressed();
      }
   }

   /**
    * Action of the toolbar's right icon, which is only visible in edit mode.
    */
   public final void deleteSelected() {
      MsgListPresenter presenter = this.getPresenter();
      if (presenter != null) {
         presenter.deleteMessages();
      }
   }

   /**
    * Called with a delete outcome: on success with a nonzero count it shows the q4 toast with that
    * count, leaves edit mode and reports one message_delete event per entry in messages; success
    * with a count of 0 does nothing, and failure shows the pw toast.
    */
   @Override
   public void renderPage(int deleteCount, List<MsgListEntity> messages, boolean result) {
      MsgListActivity activity;
      if (result) {
         activity = this;
      } else {
         activity = null;
      }

      if (activity != null) {
         if (deleteCount != 0) {
            ToastUtils.INSTANCE.showWithAppContext(
                  activity.getString(app.homework.solve.R.string.q4, String.valueOf(deleteCount)));
            activity.setEditMode(false);
            for (MsgListEntity message : messages) {
               TrackEvent deleteEvent = TrackEvent.create("message_delete");
               Long messageId = message.messageId;
               // Null ids and types are sent as empty strings rather than skipped, e.g. a message
               // with id 7 and no type gives message_id "7" and message_type "".
               String messageIdText = messageId != null ? String.valueOf(messageId.longValue()) : "";
               deleteEvent.putString("message_id", messageIdText);
               Integer messageType = message.messageType;
               String messageTypeText = messageType != null ? String.valueOf(messageType.intValue()) : "";
               deleteEvent.putString("message_type", messageTypeText);
               EventReporter.reportEvent(activity, deleteEvent);
            }
         }
      } else {
         ToastUtils.INSTANCE.showWithAppContext(getString(app.homework.solve.R.string.pw));
      }
   }

   // Opens the detail page for the message type, or toggles selection in edit mode
   public final void handleItemClick(MsgListEntity data) {
      if (data == null) {
         return;
      }
      if (!this.editMode) {
         Logger.i("msgcenter-MsgListActivity",
               LogBuilder.newBuilder("doOnClick, messageType:").append(data.messageType).toString());
         Integer messageType = data.messageType;
         // Types 8, 5 and -1 all open the same detail route with msg_id (0 when null), msg_type
         // and the parsed body under a type-specific key; only the body key and the parsed class
         // differ.
         if (messageType != null && messageType.intValue() == 8) {
            Logger.i("msgcenter-MsgListActivity", "doOnClick, messageType: notification");
            // A null parse result puts null under the body key.
            PB_H_In_Message$HInMessageBody msgBody = JsonUtils.fromJson(data.messageContent, PB_H_In_Message$HInMessageBody.class);
            Bundle args = new Bundle();
            Long msgId = data.messageId;
            args.putLong("msg_id", msgId != null ? msgId.longValue() : 0L);
            Integer msgType = data.messageType;
            args.putInt("msg_type", msgType != null ? msgType.intValue() : 0);
            args.putSerializable("msg_center_notification_msg_body", msgBody != null ? msgBody.notification : null);
            RouteBuilder builder = RouteBuilder.createHolder(this, "//msg_center/msg_detail");
            builder.intent.putExtras(args);
            builder.open();
         } else if (messageType != null && messageType.intValue() == 5) {
            Logger.i("msgcenter-MsgListActivity", "doOnClick, messageType: video feedback");
            PB_H_In_Message$HInMessageBody msgBody = JsonUtils.fromJson(data.messageContent, PB_H_In_Message$HInMessageBody.class);
            Bundle args = new Bundle();
            Long msgId = data.messageId;
            args.putLong("msg_id", msgId != null ? msgId.longValue() : 0L);
            Integer msgType = data.messageType;
            args.putInt("msg_type", msgType != null ? msgType.intValue() : 0);
            args.putSerializable("video_feedback_msg_body", msgBody != null ? msgBody.videoFeedBack : null);
            RouteBuilder builder = RouteBuilder.createHolder(this, "//msg_center/msg_detail");
            builder.intent.putExtras(args);
            builder.open();
         } else if (messageType != null && messageType.intValue() == 6) {
            Logger.i("msgcenter-MsgListActivity", "doOnClick, messageType: user feedback");
            // Type 6 opens the help center with a URL from IHelpService instead of the detail
            // route; a null or empty URL returns before anything opens or updateMessage runs.
            String url = ServiceRegistry.getService(IHelpService.class).getMsgDetailUrl(data.messageId, data.messageType);
            if (url == null || url.length() <= 0) {
               return;
            }
            RouteBuilder builder = RouteBuilder.createHolder(this, "//help_center/main");
            Bundle args = LogBuilder.bundleOf("url", url);
            builder.intent.putExtras(args);
            builder.open();
         } else if (messageType != null && messageType.intValue() == -1) {
            Logger.i("msgcenter-MsgListActivity", "doOnClick, messageType: install hint");
            InstallHintData installHint = JsonUtils.fromJson(data.messageContent, InstallHintData.class);
            Bundle args = new Bundle();
            Long msgId = data.messageId;
            args.putLong("msg_id", msgId != null ? msgId.longValue() : 0L);
            Integer msgType = data.messageType;
            args.putInt("msg_type", msgType != null ? msgType.intValue() : 0);
            args.putSerializable("install_hint_msg_body", installHint);
            RouteBuilder builder = RouteBuilder.createHolder(this, "//msg_center/msg_detail");
            builder.intent.putExtras(args);
            builder.open();
         } else {
            // Any other type opens nothing and returns before updateMessage.
            return;
         }
         // Reached only after one of the four pages was opened.
         MsgListPresenter presenter = this.getPresenter();
         if (presenter != null) {
            presenter.updateMessage(data);
         }
      } else {
         MsgListPresenter presenter = this.getPresenter();
         if (presenter != null) {
            // In edit mode a click flips the row's selection by passing the inverse of isSelected,
            // then refreshes the count in the title.
            presenter.loadByStartId(data.messageId, !data.isSelected);
         }
         this.updateTitle();
      }
   }

   /**
    * Builds the left toolbar text as the count, a space and the pz string, e.g. a count of 3
    * becomes "3 " followed by it; without a presenter the count is 0.
    */
   public final void updateTitle() {
      String suffix = getString(app.homework.solve.R.string.pz);
      MsgListPresenter presenter = this.getPresenter();
      int count = presenter != null ? presenter.getUnreadCount() : 0;
      CommonToolBar bar = (CommonToolBar) this._$_findCachedViewById(app.homework.solve.R.id.a5k);
      if (bar != null) {
         bar.setLeftText(count + " " + suffix);
      }
   }

   @Override
   public int getLayoutResId() {
      return app.homework.solve.R.layout.fr;
   }

   @Override
   public MsgListPresenter createPresenter() {
      return new MsgListPresenter(this);
   }

   @Override
   public View getRootView() {
      return (FrameLayout) this._$_findCachedViewById(app.homework.solve.R.id.ff);
   }

   /**
    * Handles a refresh result: stops the pull-to-refresh as successful, shows the empty tip when
    * there are no rows and no more pages, and otherwise replaces the adapter list, scrolls to the
    * top and updates the paging footer. Edit mode is left after every refresh result.
    */
   @Override
   public void renderItems(List<MsgViewItem> data, boolean hasMore) {
      Logger.i("msgcenter-MsgListActivity", "onRefreshSuccess, size:" + data + ", hasMore:" + hasMore);
      ((SmartRefreshLayout) this._$_findCachedViewById(app.homework.solve.R.id.tq)).finishRefresh(true);
      this.refresh();
      if (data.isEmpty() && !hasMore) {
         this.showEmptyState();
      } else {
         this.adapter.updateList(data, UpdateType.PartUpdate);
         PagingRecyclerView recyclerView = (MsgListPagingRecyclerView) this._$_findCachedViewById(app.homework.solve.R.id.tp);
         if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
         }
         this.setHasLoadMore(hasMore);
      }

      if (this.editMode) {
         this.setEditMode(false);
      }
   }

   /**
    * An empty list shows the empty tip without looking at rows already in the adapter; otherwise
    * the given list goes to the adapter as a partial update.
    */
   @Override
   public void appendItems(List<MsgViewItem> msgViewItems) {
      if (msgViewItems.isEmpty()) {
         this.showEmptyState();
      } else {
         this.adapter.updateList(msgViewItems, UpdateType.PartUpdate);
      }
   }

   /**
    * Appends a page: the empty tip is shown only when there are no more pages and both the adapter
    * and the new data are empty. Otherwise the rows go after the current ones and only that range
    * is notified, e.g. 20 existing and 10 new rows insert at 20 with count 10. The footer is
    * updated in both cases.
    */
   @Override
   public void updateItems(List<MsgViewItem> data, boolean hasMore) {
      Logger.i("msgcenter-MsgListActivity", "onLoadMoreSuccess, size:" + data);
      this.refresh();
      if (!hasMore && this.adapter.copyItems().isEmpty() && data.isEmpty()) {
         Logger.d("msgcenter-MsgListActivity", "onLoadMoreSuccess isEmpty");
         this.showEmptyState();
      } else {
         Logger.d("msgcenter-MsgListActivity", "onLoadMoreSuccess, onLoadMoreData");
         PlaceholderViewHolder listAdapter = this.adapter;
         int start = listAdapter.getItems().size();
         listAdapter.getItems().addAll(start, data);
         int count = data.size();
         listAdapter.notifyItemRangeInserted(start, count);
         Logger.d("SearchHistoryAdapter", "onLoadMoreData insert Data in Adapter");
      }

      this.setHasLoadMore(hasMore);
   }

   /**
    * A null message shows nothing.
    */
   @Override
   public void showError(String message) {
      if (message != null) {
         ToastUtils.INSTANCE.showWithAppContext(message);
      }
   }

   public final void showEmptyState() {
      this.showTip(getString(app.homework.solve.R.string.q1));
   }

   /**
    * Ends the pull-to-refresh as failed; with no rows in the adapter the full-page retry error is
    * shown, otherwise the existing rows stay. The a_m toast is shown in both cases.
    */
   @Override
   public void showEmpty() {
      Logger.i("msgcenter-MsgListActivity", "onRefreshFail");
      ((SmartRefreshLayout) this._$_findCachedViewById(app.homework.solve.R.id.tq)).finishRefresh(false);
      MsgListActivity activity;
      if (this.adapter.copyItems().size() == 0) {
         activity = this;
      } else {
         activity = null;
      }

      if (activity != null) {
         AppUtils.showRetryError(activity, null, 1, null);
      } else {
         this.refresh();
      }

      ToastUtils.INSTANCE.showWithAppContext(getString(app.homework.solve.R.string.a_m));
   }

   @Override
   public void handleTrackEvent(TrackEvent event) {
      event.applyTrackable(this);
   }

   /**
    * Retry from the error page shows the loading state again and refreshes with the cache allowed,
    * the same call onCreate makes.
    */
   @Override
   public void onRetry() {
      super.onRetry();
      AppUtils.showRetryLoading(this, null, 1, null);
      this.doRefresh(true);
   }

   /**
    * Same split on an empty adapter as showEmpty, but it also puts the paging footer in its error
    * state and shows the q0 toast; the pull-to-refresh state is not touched.
    */
   @Override
   public void hideLoading() {
      Logger.i("msgcenter-MsgListActivity", "onLoadMoreFail");
      MsgListActivity activity;
      if (this.adapter.copyItems().size() == 0) {
         activity = this;
      } else {
         activity = null;
      }

      if (activity != null) {
         AppUtils.showRetryError(activity, null, 1, null);
      } else {
         this.refresh();
      }

      PagingRecyclerView recyclerView = (MsgListPagingRecyclerView) this._$_findCachedViewById(app.homework.solve.R.id.tp);
      if (recyclerView != null) {
         recyclerView.showError(2);
      }
      ToastUtils.INSTANCE.showWithAppContext(getString(app.homework.solve.R.string.q0));
   }

   @Override
   public void onBackPressed() {
      this.handleBack();
   }

   /**
    * Order matters here: the adapter is created and attached before the paging and refresh
    * listeners are set, and doRefresh comes last so callbacks from the first load find the adapter
    * in place.
    */
   @Override
   public void onCreate(Bundle savedInstanceState) {
      ActivityAgent.onTrace("com.fenrozo.business.msgcenter.list.page.MsgListActivity", "onCreate", true);
      super.onCreate(savedInstanceState);
      Logger.i("msgcenter-MsgListActivity", "onCreate");
      EventReporter.init(this);
      // The full-page loading state is shown before the first load starts.
      AppUtils.showRetryLoading(this, null, 1, null);
      CommonToolBar rvToolBar = (CommonToolBar) this._$_findCachedViewById(app.homework.solve.R.id.a5k);
      if (rvToolBar != null) {
         // The right icon is the delete action and stays hidden until edit mode is entered.
         rvToolBar.setRightIconVisiblity(View.GONE);
      }

      CommonToolBar leftToolBar = (CommonToolBar) this._$_findCachedViewById(app.homework.solve.R.id.a5k);
      if (leftToolBar != null) {
         leftToolBar.setLeftIconClick(new Function0<Unit>() {
            @Override
            public Unit invoke() {
               MsgListActivity.this.handleBack();
               return Unit.INSTANCE;
            }
         });
      }

      CommonToolBar rightToolBar = (CommonToolBar) this._$_findCachedViewById(app.homework.solve.R.id.a5k);
      if (rightToolBar != null) {
         rightToolBar.setRightIconClick(new Function0<Unit>() {
            @Override
            public Unit invoke() {
               MsgListActivity.this.deleteSelected();
               return Unit.INSTANCE;
            }
         });
      }

      this.adapter = new PlaceholderViewHolder();
      PagingRecyclerView recyclerView = (MsgListPagingRecyclerView) this._$_findCachedViewById(app.homework.solve.R.id.tp);
      if (recyclerView != null) {
         recyclerView.setLayoutManager(new PagingLinearLayoutManager(this, RecyclerView.VERTICAL, false));
      }

      RecyclerView decoratedView = (MsgListPagingRecyclerView) this._$_findCachedViewById(app.homework.solve.R.id.tp);
      if (decoratedView != null) {
         decoratedView.addItemDecoration(new DividerDecoration(this, 1, 8.0F, 0.0F, 0.0F, 0.0F, 0, null, null, 384));
      }

      PagingRecyclerView adapterView = (MsgListPagingRecyclerView) this._$_findCachedViewById(app.homework.solve.R.id.tp);
      if (adapterView != null) {
         adapterView.setAdapter(this.adapter);
      }

      PagingRecyclerView pagingView = (MsgListPagingRecyclerView) this._$_findCachedViewById(app.homework.solve.R.id.tp);
      if (pagingView != null) {
         pagingView.initPaging();
      }

      PagingRecyclerView listenerView = (MsgListPagingRecyclerView) this._$_findCachedViewById(app.homework.solve.R.id.tp);
      if (listenerView != null) {
         listenerView.setOnPagingListener(new LoadMoreListener(this));
      }

      attachFpsMonitor("msg_list_fragment", (MsgListPagingRecyclerView) this._$_findCachedViewById(app.homework.solve.R.id.tp));
      ((SmartRefreshLayout) this._$_findCachedViewById(app.homework.solve.R.id.tq)).setOnRefreshListener(new RefreshListener(this));
      this.doRefresh(true);
      ActivityAgent.onTrace("com.fenrozo.business.msgcenter.list.page.MsgListActivity", "onCreate", false);
   }

   @Override
   public void onStart() {
      super.onStart();
      Logger.i("msgcenter-MsgListActivity", "onStart");
      MsgViewItem.companion.setCallback(this.itemListener);
   }

   /**
    * Long press: enters edit mode first if needed, so the first long press both opens edit mode
    * and flips the pressed row's selection.
    */
   public final void toggleItemSelection(MsgListEntity data) {
      if (data == null) {
         return;
      }
      if (!this.editMode) {
         this.setEditMode(true);
      }

      MsgListPresenter presenter = this.getPresenter();
      if (presenter != null) {
         presenter.loadByStartId(data.messageId, !data.isSelected);
      }

      this.updateTitle();
   }

   @Override
   public void onStop() {
      super.onStop();
      Logger.i("msgcenter-MsgListActivity", "onStop");
      MsgViewItem.companion.setCallback(null);
   }

   @Override
   public void onWindowFocusChanged(boolean hasFocus) {
      ActivityAgent.onTrace("com.fenrozo.business.msgcenter.list.page.MsgListActivity", "onWindowFocusChanged", true);
      super.onWindowFocusChanged(hasFocus);
   }

   /**
    * Forwards to the presenter; nothing happens while no presenter is attached.
    */
   public final void doRefresh(boolean useCache) {
      Logger.i("msgcenter-MsgListActivity", "doRefresh, useCache:" + useCache);
      MsgListPresenter presenter = this.getPresenter();
      if (presenter != null) {
         presenter.refresh(useCache);
      }
   }

   /**
    * Entering edit mode clears the title, shows the count as left text and reveals the delete
    * icon; leaving restores the q5 title, clears the left text and hides the icon. Both ways set
    * editMode before passing it to loadFromDb, so the presenter reloads with the new mode.
    */
   public final void setEditMode(boolean enabled) {
      MsgListActivity activity;
      if (enabled) {
         activity = this;
      } else {
         activity = null;
      }

      if (activity != null) {
         activity.editMode = true;
         CommonToolBar titleBar = (CommonToolBar) activity._$_findCachedViewById(app.homework.solve.R.id.a5k);
         if (titleBar != null) {
            titleBar.setTitle("");
         }
         activity.updateTitle();
         CommonToolBar iconBar = (CommonToolBar) activity._$_findCachedViewById(app.homework.solve.R.id.a5k);
         if (iconBar != null) {
            iconBar.setRightIconVisiblity(View.VISIBLE);
         }
         MsgListPresenter presenter = activity.getPresenter();
         if (presenter != null) {
            presenter.loadFromDb(activity.editMode);
         }
      } else {
         this.editMode = false;
         CommonToolBar titleBar = (CommonToolBar) this._$_findCachedViewById(app.homework.solve.R.id.a5k);
         if (titleBar != null) {
            titleBar.setTitle(getString(app.homework.solve.R.string.q5));
         }
         CommonToolBar textBar = (CommonToolBar) this._$_findCachedViewById(app.homework.solve.R.id.a5k);
         if (textBar != null) {
            textBar.setLeftText("");
         }
         CommonToolBar iconBar = (CommonToolBar) this._$_findCachedViewById(app.homework.solve.R.id.a5k);
         if (iconBar != null) {
            iconBar.setRightIconVisiblity(View.GONE);
         }
         MsgListPresenter presenter = this.getPresenter();
         if (presenter != null) {
            presenter.loadFromDb(this.editMode);
         }
      }
   }

   /**
    * Without more pages the footer shows its no-more state; with more pages setPagingEnabled is
    * called with (false, true) before the footer shows its has-more state.
    */
   public final void setHasLoadMore(boolean hasMore) {
      Logger.d("msgcenter-MsgListActivity", "setHasLoadMore:" + hasMore);
      if (!hasMore) {
         PagingRecyclerView recyclerView = (MsgListPagingRecyclerView) this._$_findCachedViewById(app.homework.solve.R.id.tp);
         if (recyclerView != null) {
            recyclerView.showNoMore(2);
         }
      } else {
         PagingRecyclerView recyclerView = (MsgListPagingRecyclerView) this._$_findCachedViewById(app.homework.solve.R.id.tp);
         if (recyclerView != null) {
            recyclerView.setPagingEnabled(false, true);
         }
         PagingRecyclerView resetView = (MsgListPagingRecyclerView) this._$_findCachedViewById(app.homework.solve.R.id.tp);
         if (resetView != null) {
            resetView.showHasMore(2);
         }
      }
   }

   @Override
   public PageInfo getPageInfo() {
      BaseActivity page;
      if (this.getCurPageInfo() == null) {
         page = this;
      } else {
         page = null;
      }

      if (page != null) {
         page.setCurPageInfo(PageInfo.create("my_message"));
      }

      return this.getCurPageInfo();
   }

   /**
    * Same caching as the detail activity: a null lookup is not remembered, since a stored null
    * reads back as a miss.
    */
   public View _$_findCachedViewById(int id) {
      if (this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap<>();
      }

      View view = (View) this._$_findViewCache.get(id);
      if (view == null) {
         view = this.findViewById(id);
         this._$_findViewCache.put(id, view);
      }

      return view;
   }

   @Override
   public String enterEventName() {
      return "my_message_show";
   }

   @Override
   public void onResume() {
      ActivityAgent.onTrace("com.fenrozo.business.msgcenter.list.page.MsgListActivity", "onResume", true);
      super.onResume();
      ActivityAgent.onTrace("com.fenrozo.business.msgcenter.list.page.MsgListActivity", "onResume", false);
   }
}
