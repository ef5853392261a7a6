/*
 * Fetches an item search result by one of two routes. loadItemSearch polls the load endpoint until
 * the status is 200 or 404 and maps the finished response to a SearchResult with the flag false.
 * It turns load errors into SearchException code 3 and a timeout into code 4. watchSearch instead
 * registers a PushResultListener with the push service and emits whatever that listener delivers;
 * disposing the stream unregisters the listener. The timeout and poll interval fields are read
 * from submit settings each time a repository is constructed.
 */
package app.bitmap;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.item.proto.PB_Item$LoadItemSearchReq;
import com.welsato.h.item.proto.PB_Item$LoadItemSearchResp;
import com.welsato.h.model_formula.proto.Model_Formula$FormulaData;
import com.welsato.h.model_item_search.proto.Model_ItemSearch$ItemSearch;
import com.welsato.h.service.proto.Pb_In_Service;
import com.fenrozo.commonbusiness.service.push.IPushService;

import app.animation.SolveStep;
import app.camera.tracking.SubmitMonitor;
import app.config2.LegendSettingsKt;
import app.service.registry.ServiceRegistry;
import app.util.ItemSearchLogger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ItemSearchRepository {
   public PB_Base$BaseResp baseResp;
   public List<Model_Formula$FormulaData> formulas;
   /**
    * Total allowed interval, read from submit settings when the repository is created.
    */
   public final long queryTimeout = LegendSettingsKt.getSubmitSettings().getSubmitTotalInterval();
   /**
    * Loop interval, read from submit settings when the repository is created.
    */
   public final long pollInterval = LegendSettingsKt.getSubmitSettings().getSubmitLoopInterval();

   // Polls the search until it is finished, giving up after the timeout.
   public final Observable<SearchResult> loadItemSearch(long searchId, long pollInterval, long timeout) {
      PB_Item$LoadItemSearchReq req = new PB_Item$LoadItemSearchReq();
      req.searchId = searchId;
      // repeatWhen re-subscribes to the request after each completion, delayed by pollInterval, so
      // each round issues one request. takeUntil ends the stream after the first finished response
      // and still passes that response on, and filter drops unfinished ones, so at most one item
      // reaches map. The timeout applies to waiting for that item: if nothing arrives within
      // timeout ms, SearchTimeoutSource fails the stream with code 4.
      return Pb_In_Service.loadItemSearchRxJava(req).doOnNext(LogResultConsumer.INSTANCE).repeatWhen(new PollDelay<>(pollInterval))
            .takeUntil(new FinishedPredicate(0, this)).filter(new FinishedPredicate(1, this))
            .map(PolledResultMapper.INSTANCE).onErrorResumeNext(new LoadErrorMapper(searchId))
            .timeout(timeout, TimeUnit.MILLISECONDS, new SearchTimeoutSource(searchId));
   }

   // Waits for the push message that announces the search result.
   public final Observable<SearchResult> watchSearch(Model_ItemSearch$ItemSearch search) {
      // The listener keeps the search id so it can match incoming pushes, and it receives the
      // emitter once a subscriber arrives.
      PushResultListener listener = new PushResultListener(search.searchId);
      // Disposing the stream removes the listener from the push service and disposes any load it
      // has started.
      return Observable.create(new SubscribeToPush(listener)).doOnDispose(new CancelListenerAction(listener));
   }

   public final boolean isFinished(PB_Item$LoadItemSearchResp resp) {
      Model_ItemSearch$ItemSearch result = resp.result;
      Integer status;
      if (result != null) {
         status = result.status;
      } else {
         status = null;
      }
      // A search counts as finished only for status 404 or 200; a missing result or a null status
      // counts as still running.
      return status != null && status.intValue() == 404 || status != null && status.intValue() == 200;
   }

   /**
    * loadItemSearch uses mode 0 for takeUntil and mode 1 for filter; both modes test isFinished,
    * and any other mode throws a NullPointerException.
    */
   public static final class FinishedPredicate<T> implements Predicate {
      public final int mode;
      public final Object repository;

      @Override
      public final boolean test(Object o) {
         int currentMode = mode;
         if (currentMode != 0) {
            if (currentMode != 1) {
               throw null;
            }
            PB_Item$LoadItemSearchResp resp = (PB_Item$LoadItemSearchResp) o;
            return ((ItemSearchRepository) repository).isFinished(resp);
         }
         PB_Item$LoadItemSearchResp resp = (PB_Item$LoadItemSearchResp) o;
         return ((ItemSearchRepository) repository).isFinished(resp);
      }

      public FinishedPredicate(int mode, Object repository) {
         this.mode = mode;
         this.repository = repository;
      }
   }

   public static final class SubscribeToPush implements ObservableOnSubscribe<SearchResult> {
      public final PushResultListener listener;

      @Override
      public final void subscribe(ObservableEmitter<SearchResult> emitter) {
         // The emitter is stored before registration, so a push that arrives right after
         // registering already has an emitter to deliver to.
         listener.emitter = emitter;
         ServiceRegistry.getService(IPushService.class).addWsListener(listener);
      }

      public SubscribeToPush(PushResultListener listener) {
         this.listener = listener;
      }
   }

   public static final class CancelListenerAction implements Action {
      public final PushResultListener listener;

      public CancelListenerAction(PushResultListener listener) {
         this.listener = listener;
      }

      @Override
      public final void run() {
         listener.cancelSearch();
      }
   }

   public static final class LogResultConsumer<T> implements Consumer {
      public static final LogResultConsumer INSTANCE = new LogResultConsumer<>();

      @Override
      public void accept(Object o) throws Exception {
         // This runs before takeUntil and filter, so every polled response is logged, finished or
         // not.
         ItemSearchLogger.reportSearchResult(((PB_Item$LoadItemSearchResp) o).result);
      }
   }

   public static final class PollDelay<T, R> implements Function {
      public final long delayMillis;

      @Override
      public Object apply(Object o) {
         // The input is repeatWhen's stream of completion signals; delaying each signal spaces the
         // polls pollInterval ms apart.
         return ((Observable) o).delay(delayMillis, TimeUnit.MILLISECONDS);
      }

      public PollDelay(long delayMillis) {
         this.delayMillis = delayMillis;
      }
   }

   public static final class PolledResultMapper<T, R> implements Function {
      public static final PolledResultMapper INSTANCE = new PolledResultMapper<>();

      @Override
      public Object apply(Object o) {
         PB_Item$LoadItemSearchResp resp = (PB_Item$LoadItemSearchResp) o;
         // The flag is false on the polling route; the push route uses true.
         return new SearchResult(resp, false);
      }
   }

   public static final class LoadErrorMapper<T, R> implements Function {
      public final long searchId;

      @Override
      public Object apply(Object o) {
         Throwable error = (Throwable) o;
         // Any load error is wrapped as code 3 together with the search id, and the original error
         // is kept as the cause.
         return Observable.error(new SearchException(3, Long.valueOf(searchId), error));
      }

      public LoadErrorMapper(long searchId) {
         this.searchId = searchId;
      }
   }

   public static final class SearchTimeoutSource<T> implements ObservableSource<SearchResult> {
      public final long searchId;

      @Override
      public final void subscribe(Observer<? super SearchResult> observer) {
         // Marks the shared monitor as having exceeded the time limit before failing the
         // subscriber.
         SubmitMonitor.Companion.get().currentStage = SolveStep.Exceed;
         // Code 4 with a TimeoutException cause separates a timeout from load errors, which use
         // code 3.
         observer.onError(new SearchException(4, Long.valueOf(searchId), new TimeoutException()));
      }

      public SearchTimeoutSource(long searchId) {
         this.searchId = searchId;
      }
   }
}
