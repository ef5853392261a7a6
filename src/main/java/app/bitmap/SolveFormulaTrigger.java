/*
 * Turns an uploaded image key into a formula-solve request. It records the key and the Submit
 * stage on the shared SubmitMonitor and notifies the caller. It then returns the solve Observable,
 * mapped to a FormulaResult and subscribed on the network scheduler.
 */
package app.bitmap;

import com.welsato.h.formula_handler.proto.PB_Formula$FormulaSolveReq;
import com.welsato.h.service.proto.Pb_In_Service;

import app.animation.SolveStep;
import app.camera.tracking.SubmitMonitor;
import app.common.result.ExecutorHub;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class SolveFormulaTrigger<T, R> implements Function {
   public final Function1 onSuccess;

   @Override
   public Object apply(Object o) {
      String imageKey = (String) o;
      SubmitMonitor monitor = SubmitMonitor.Companion.get();
      monitor.logBlurDetect(imageKey);
      monitor.currentStage = SolveStep.Submit;
      // The callback runs before the request is built, on the thread that applies this function
      // rather than on the network scheduler.
      onSuccess.invoke(imageKey);
      PB_Formula$FormulaSolveReq req = new PB_Formula$FormulaSolveReq();
      req.paramType = 2;
      req.image = imageKey;
      // The mapper receives true because this is the shifted-steps endpoint, so its report records
      // mode 2; errors pass through ErrorToAlgResultMapper before the map.
      return Pb_In_Service.solveWithShiftedStepsRxJava(req).onErrorResumeNext(ErrorToAlgResultMapper.INSTANCE).map(new FormulaResultMapper(true, imageKey))
            .subscribeOn(ExecutorHub.INSTANCE.getNetworkScheduler());
   }

   public SolveFormulaTrigger(Function1 onSuccess) {
      this.onSuccess = onSuccess;
   }
}
