/*
 * Listens on the push connection for the message announcing that a given item search is done, then
 * fetches the full result and forwards it to the emitter set by
 * ItemSearchRepository.SubscribeToPush. Only messages of type 28 and subtype 1 whose parameter "1"
 * equals searchId are handled, and the listener unregisters itself on the first match. COMPLETED
 * or NO_ANSWER triggers a load that is mapped to a SearchResult, EXCEPTION yields SearchException
 * code 5, and any other status emits nothing. cancelSearch unregisters the listener and disposes
 * the pending load.
 */
package app.bitmap;

import com.welsato.h.inbox_payload.proto.PB_InboxPayload$InboxPayload;
import com.welsato.h.item.proto.PB_Item$LoadItemSearchReq;
import com.welsato.h.model_item_search.proto.Model_ItemSearch$ItemSearchStatus;
import com.welsato.h.service.proto.Pb_In_Service;
import com.fenrozo.commonbusiness.service.push.IPushService;
import com.fenrozo.commonbusiness.service.push.OnPersistentConnMsgListener;

import app.service.registry.ServiceRegistry;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Map;

public final class PushResultListener implements OnPersistentConnMsgListener {
   /**
    * Set by SubscribeToPush before the listener is registered; every result or error goes out
    * through it.
    */
   public ObservableEmitter<SearchResult> emitter;
   /**
    * Holds the load started on a matching push so that cancelSearch can dispose it; it stays null
    * until then.
    */
   public Disposable subscription;
   public final long searchId;

   @Override
   public void onReceiveMsg(PB_InboxPayload$InboxPayload payload) {
      if (payload != null) {
         // Messages of any other type or subtype are ignored.
         boolean isSearchResult = payload.type == 28 && payload.subType == 1;
         Disposable disposable = null;
         PB_InboxPayload$InboxPayload searchPayload;
         if (isSearchResult) {
            searchPayload = payload;
         } else {
            searchPayload = null;
         }
         if (searchPayload != null) {
            Map<String, String> paramKVs = searchPayload.paramKVs;
            if (paramKVs != null) {
               // The search id arrives as a decimal string under key "1", so "42" parses to 42 and
               // matches a listener created for search 42; a non-numeric value makes parseLong
               // throw.
               String searchIdValue = paramKVs.get(String.valueOf(1));
               if (searchIdValue != null) {
                  final long pushedSearchId = Long.parseLong(searchIdValue);
                  if (pushedSearchId == searchId) {
                     // The listener removes itself from the push service on the first matching
                     // message, before it handles the status.
                     ServiceRegistry.getService(IPushService.class).removeWsListener(this);
                     Map<String, String> statusKVs = payload.paramKVs;
                     String statusValue;
                     Model_ItemSearch$ItemSearchStatus status;
                     // The status comes from key "2". A missing key or an unknown code falls back
                     // to UNSPECIFIED, which takes the default branch; a non-numeric value makes
                     // parseInt throw.
                     if (statusKVs == null || (statusValue = statusKVs.get(String.valueOf(2))) == null
                           || (status = Model_ItemSearch$ItemSearchStatus.findByValue(Integer.parseInt(statusValue)))
                           == null) {
                        status = Model_ItemSearch$ItemSearchStatus.UNSPECIFIED;
                     }
                     Observable observable;
                     switch (status) {
                        case COMPLETED:
                        case NO_ANSWER: {
                           PB_Item$LoadItemSearchReq req = new PB_Item$LoadItemSearchReq();
                           req.searchId = pushedSearchId;
                           // Fetches the full result for the pushed id, logs it, and wraps it with
                           // the flag true; load errors become code 5 with the original cause.
                           observable = Pb_In_Service.loadItemSearchRxJava(req).doOnNext(ResultConsumer.INSTANCE).map(ItemSearchResultMapper.INSTANCE)
                                 .onErrorResumeNext(new Function() {
                                    @Override
                                    public Object apply(Object o) {
                                       Throwable error = (Throwable) o;
                                       return Observable.error(new SearchException(5, Long.valueOf(pushedSearchId), error));
                                    }
                                 });
                           break;
                        }
                        case EXCEPTION:
                           // A failure reported by the server becomes code 5 with a null cause,
                           // whereas load errors carry their cause.
                           observable = Observable.error(new SearchException(5, Long.valueOf(pushedSearchId), null));
                           break;
                        // Other statuses leave observable null, so no load is subscribed and the
                        // emitter receives nothing.
                        default:
                           observable = null;
                           break;
                     }
                     if (observable != null) {
                        Observable finishing = observable.doOnDispose(EmptyAction.INSTANCE);
                        if (finishing != null) {
                           // On success, forwards the single result and then completes; on
                           // failure, forwards the error.
                           disposable = finishing.subscribe(new Consumer() {
                              @Override
                              public void accept(Object o) {
                                 SearchResult result = (SearchResult) o;
                                 emitter.onNext(result);
                                 emitter.onComplete();
                              }
                           }, new Consumer() {
                              @Override
                              public void accept(Object o) {
                                 Throwable error = (Throwable) o;
                                 emitter.onError(error);
                              }
                           });
                        }
                     }
                     // Stored so that cancelSearch can dispose the load; it is null when no load
                     // was started.
                     subscription = disposable;
                  }
               }
            }
         }
      }
   }

   public PushResultListener(long searchId) {
      this.searchId = searchId;
   }

   /**
    * Called when the watchSearch stream is disposed; it works whether or not a matching push has
    * arrived, because the subscription may still be null.
    */
   public final void cancelSearch() {
      ServiceRegistry.getService(IPushService.class).removeWsListener(this);
      Disposable subscription = this.subscription;
      if (subscription != null) {
         subscription.dispose();
      }
   }
}
