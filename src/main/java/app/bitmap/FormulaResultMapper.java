/*
 * Maps a formula-solve response to a FormulaResult. Before mapping, it reports the raw response to
 * AlgorithmReporter together with the device id, the user id and the image key. Only the first
 * three formulas are kept.
 */
package app.bitmap;

import com.welsato.h.formula_handler.proto.PB_Formula$FormulaSolveResp;
import com.welsato.h.model_formula.proto.Model_Formula$FormulaData;
import app.log.send.AppLogConfig;
import com.fenrozo.business.submit.monitor.AiSolveAlgData;
import com.fenrozo.business.submit.monitor.AiSolveAlgInput;

import app.camera.tracking.AlgorithmReporter;

import io.reactivex.functions.Function;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class FormulaResultMapper<T, R> implements Function {
   public final boolean fromShiftedSteps;
   public final String imageKey;

   @Override
   public Object apply(Object o) {
      PB_Formula$FormulaSolveResp resp = (PB_Formula$FormulaSolveResp) o;
      AlgorithmReporter reporter = AlgorithmReporter.INSTANCE;
      AiSolveAlgData data;
      // The input mode is 2 when the request used shifted steps and 1 otherwise;
      // SolveFormulaTrigger always passes true.
      data = new AiSolveAlgData(AppLogConfig.getDeviceId(), AppLogConfig.getUserId(), "em_ai_solve", "algorithm_client", new AiSolveAlgInput(fromShiftedSteps ? 2 : 1, imageKey), resp);
      reporter.reportAiSolveAlg(data);
      List<Model_Formula$FormulaData> formulas;
      // take(3) keeps up to three items, so a five-item list becomes its first three; a null list
      // yields a result whose formulas field is null.
      return new FormulaResult((formulas = resp.formulas) != null ? CollectionsKt.take((Iterable) formulas, 3) : null);
   }

   public FormulaResultMapper(boolean fromShiftedSteps, String imageKey) {
      this.fromShiftedSteps = fromShiftedSteps;
      this.imageKey = imageKey;
   }
}
