/*
 * Turns an uploaded image key into a page search submission. It records the key and the Submit
 * stage on the shared SubmitMonitor and notifies the caller. It then submits the image key,
 * passing each response to a consumer that holds a new PageSearchStatusChecker. Errors go through
 * PageSearchErrorMapper, and the result is flat-mapped with the start time on the network
 * scheduler.
 */
package app.bitmap;

import com.welsato.h.item.proto.PB_Item$SubmitPageSearchReq;
import com.welsato.h.service.proto.Pb_In_Service;

import app.animation.SolveStep;
import app.camera.tracking.SubmitMonitor;
import app.common.result.ExecutorHub;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class SubmitPageSearchTrigger<T, R> implements Function {
   public final Function1 onResult;

   @Override
   public Object apply(Object o) {
      String imageKey = (String) o;
      SubmitMonitor monitor = SubmitMonitor.Companion.get();
      monitor.logBlurDetect(imageKey);
      monitor.currentStage = SolveStep.Submit;
      onResult.invoke(imageKey);
      // A new checker per submission, handed to the consumer that sees the submit response.
      PageSearchStatusChecker checker = new PageSearchStatusChecker();
      // Captured before the request is sent and passed to the result mapper.
      long startTime = System.currentTimeMillis();
      PB_Item$SubmitPageSearchReq req = new PB_Item$SubmitPageSearchReq();
      req.imageTosKey = imageKey;
      return Pb_In_Service.submitPageSearchRxJava(req).doOnNext(new PageSearchResultConsumer(checker)).onErrorResumeNext(PageSearchErrorMapper.INSTANCE)
            .flatMap(new PageSearchResultMapper(startTime)).subscribeOn(ExecutorHub.INSTANCE.getNetworkScheduler());
   }

   public SubmitPageSearchTrigger(Function1 onResult) {
      this.onResult = onResult;
   }
}
