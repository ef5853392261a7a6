/*
 * Turns an uploaded image key into an item search submission. It records the key and the Submit
 * stage on the shared SubmitMonitor and notifies the caller. It then submits the image and hands
 * the response to ItemSearchResponseHandler together with a new ItemSearchRepository, the key and
 * the start time. Everything is subscribed on the network scheduler.
 */
package app.bitmap;

import com.welsato.h.item.proto.PB_Item$SubmitItemSearchReq;
import com.welsato.h.service.proto.Pb_In_Service;

import app.animation.SolveStep;
import app.camera.tracking.SubmitMonitor;
import app.common.result.ExecutorHub;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class SubmitItemSearchTrigger<T, R> implements Function {
   public final Function1 onResult;

   @Override
   public Object apply(Object o) {
      String imageKey = (String) o;
      SubmitMonitor monitor = SubmitMonitor.Companion.get();
      monitor.logBlurDetect(imageKey);
      monitor.currentStage = SolveStep.Submit;
      onResult.invoke(imageKey);
      // A new repository per submission, so its timeout and interval are read from the current
      // submit settings at this point.
      ItemSearchRepository repository = new ItemSearchRepository();
      // Captured before the request is sent and passed to the response handler together with the
      // repository and the key.
      long startTime = System.currentTimeMillis();
      PB_Item$SubmitItemSearchReq req = new PB_Item$SubmitItemSearchReq();
      req.imageType = 1;
      req.image = imageKey;
      return Pb_In_Service.submitItemSearchRxJava(req).doOnNext(SearchResultReporter.INSTANCE).onErrorResumeNext(ItemSearchErrorMapper.INSTANCE)
            .flatMap(new ItemSearchResponseHandler(repository, imageKey, startTime)).subscribeOn(ExecutorHub.INSTANCE.getNetworkScheduler());
   }

   public SubmitItemSearchTrigger(Function1 onResult) {
      this.onResult = onResult;
   }
}
