/*
 * Converts a Throwable into an algorithm-error value through LogBuilder.toAlgError with code 6;
 * SolveFormulaTrigger uses it as its onErrorResumeNext handler.
 */
package app.bitmap;

import com.outline.text.builder.LogBuilder;

import io.reactivex.functions.Function;

public final class ErrorToAlgResultMapper<T, R> implements Function {
   public static final ErrorToAlgResultMapper INSTANCE = new ErrorToAlgResultMapper<>();

   @Override
   public Object apply(Object o) {
      return LogBuilder.toAlgError(6, null, (Throwable) o);
   }
}
