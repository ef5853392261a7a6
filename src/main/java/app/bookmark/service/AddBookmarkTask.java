/*
 * Adds one item to the bookmarks optimistically: run() posts a COLLECT cell-change event first,
 * then sends an add request for that single item on the IO scheduler and handles the mapped
 * ApiResult on the main thread. On success it shows a toast, reports an optional tracking event,
 * builds a BookmarkItemEntity marked collected and persists it on the IO executor through
 * SingleItemNotifier. An unsuccessful result and a stream error both end in
 * AddRollbackAction.rollback, which posts the opposite UNCOLLECT event.
 */
package app.bookmark.service;

import app.base.BaseApplication;
import app.bookmark.db.BookmarkItemEntity;
import app.bookmark.mapper.AddItemBookmarkMapper;
import app.common.result.ExecutorHub;
import app.obdalia.ObdaLiaEntity;
import f.a.b.j.event.CellChangeEvent;
import f.a.b.j.event.CellChangePayload;
import f.a.b.j.event.CollectPayload;
import f.a.b.j.event.EventType;
import app.item.data.ApiResult;
import app.item.data.SolutionDetail;
import app.homework.solve.R;
import app.pdf.data.PdfEntity;
import app.solution.data.AiSolutionEntity;
import app.toast.ToastUtils;

import com.bytedance.common.utility.Logger;
import com.welsato.h.bookmark.proto.PB_Bookmark$AddItemBookmarkReq;
import com.welsato.h.bookmark.proto.PB_Bookmark$BookmarkItem;
import com.welsato.h.bookmark.proto.PB_Bookmark$EnumItemType;
import com.welsato.h.service.proto.Pb_In_Service;

import java.lang.ref.WeakReference;
import java.util.Collections;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import org.json.JSONObject;

import tracking.page.TrackEvent;
import tracking.page.TrackHandler;
import tracking.report.EventReporter;
import org.greenrobot.eventbus.EventBus;

public final class AddBookmarkTask implements Runnable {
  public final int scene;
  public final JSONObject extraJson;
  public final Object extra;
  public final long itemId;
  public final int itemType;
  public final int source;
  /**
   * Held weakly; the rollback skips its network_fail report when the referent is gone.
   */
  public final WeakReference<TrackHandler> viewRef;

  @Override
  public void run() {
    Logger.d("BookmarkService", "post collect event, id = " + this.itemId + " , type = " + this.itemType);
    // The COLLECT event is posted before the request is sent.
    EventBus.getDefault().post(new CellChangeEvent(EventType.COLLECT, new CellChangePayload(new CollectPayload(this.itemType, this.itemId, this.scene, this.source, this.extra), null, null, null, null, 30)));
    // One rollback instance serves both the unsuccessful-result branch below and AddErrorHandler,
    // so both paths undo the same event.
    AddRollbackAction addRollbackAction = new AddRollbackAction(this);
    long itemId = this.itemId;
    PB_Bookmark$EnumItemType type = PB_Bookmark$EnumItemType.findByValue(this.itemType);
    int scene = this.scene;
    int source = this.source;
    PB_Bookmark$AddItemBookmarkReq req = new PB_Bookmark$AddItemBookmarkReq();
    PB_Bookmark$BookmarkItem item = new PB_Bookmark$BookmarkItem();
    item.itemId = itemId;
    item.itemType = type.getValue();
    // The request always carries exactly this one item, with a bookmarkId of 0L.
    req.items = Collections.singletonList(item);
    req.bookmarkId = 0L;
    req.scene = scene;
    req.source = source;
    // subscribeOn moves the network call to the IO scheduler and observeOn brings the result back
    // to the main thread, where the toast and the rollback's EventBus post run.
    Pb_In_Service.addItemBookmarkRxJava(req).map(AddItemBookmarkMapper.INSTANCE).subscribeOn(ExecutorHub.INSTANCE.getIoScheduler()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer() {
      @Override
      public void accept(Object o) {
        // A result whose success flag is false falls through to the rollback at the end of accept.
        if (((ApiResult) o).success) {
          ToastUtils.showWithIcon(BaseApplication.Companion.getInstance(), BaseApplication.Companion.getInstance().getString(R.string.fj), R.drawable.v9, 0, app.toast.Gravity.DEFAULT);
          JSONObject extraJson = AddBookmarkTask.this.extraJson;
          if (extraJson != null) {
            TrackHandler viewTrack = AddBookmarkTask.this.getViewRef().get();
            TrackEvent event = TrackEvent.create("bookmark_change");
            event.putAllJson(extraJson);
            EventReporter.report(viewTrack, event);
          }
          // Each instanceof pair routes extra into at most one typed slot. For example, a
          // PdfEntity extra gives a null solution, a null AI entity and the PdfEntity itself,
          // while an extra of any other type leaves all three null.
          BookmarkItemEntity entity = new BookmarkItemEntity(AddBookmarkTask.this.itemType, AddBookmarkTask.this.itemId, (!(AddBookmarkTask.this.extra instanceof SolutionDetail) ? null : (SolutionDetail) (AddBookmarkTask.this.extra instanceof SolutionDetail ? AddBookmarkTask.this.extra : null)), AddBookmarkTask.this.source, AddBookmarkTask.this.getScene(), 0L, (!(AddBookmarkTask.this.extra instanceof AiSolutionEntity) ? null : (AiSolutionEntity) (AddBookmarkTask.this.extra instanceof AiSolutionEntity ? AddBookmarkTask.this.extra : null)), (!(AddBookmarkTask.this.extra instanceof PdfEntity) ? null : (PdfEntity) (AddBookmarkTask.this.extra instanceof PdfEntity ? AddBookmarkTask.this.extra : null)), null, 288);
          SolutionDetail solutionDetail = entity.solutionItemEntity;
          // Each non-null attached entity is flagged collected before the syncer receives it.
          if (solutionDetail != null) {
            solutionDetail.collected = true;
          }
          AiSolutionEntity aiFormula = entity.aiFormula;
          if (aiFormula != null) {
            aiFormula.collected = true;
          }
          PdfEntity pdfEntity = entity.pdfEntity;
          if (pdfEntity != null) {
            pdfEntity.collected = true;
          }
          ObdaLiaEntity videoEntity = entity.videoEntity;
          if (videoEntity != null) {
            videoEntity.collected = true;
          }
          // Database work is handed to the IO executor because this callback runs on the main
          // thread.
          ExecutorHub.INSTANCE.getIo().submit(new SingleItemNotifier(entity));
          // Returning here keeps a successful add from reaching the rollback.
          return;
        }
        addRollbackAction.rollback();
      }
    }, new AddErrorHandler(addRollbackAction));
  }

  /**
   * Arguments are stored as given; nothing is validated.
   */
  public AddBookmarkTask(long itemId, int itemType, int source, int scene, Object extra, JSONObject extraJson, WeakReference<TrackHandler> viewRef) {
    this.itemId = itemId;
    this.itemType = itemType;
    this.source = source;
    this.scene = scene;
    this.extra = extra;
    this.extraJson = extraJson;
    this.viewRef = viewRef;
  }

  /**
   * Read by the success consumer and by AddRollbackAction; the field itself is also public.
   */
  public final int getScene() {
    return this.scene;
  }

  public final WeakReference<TrackHandler> getViewRef() {
    return this.viewRef;
  }
}
