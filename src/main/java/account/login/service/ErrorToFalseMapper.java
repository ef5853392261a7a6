/*
 * RxJava function that maps any input, null included, to Boolean false; the stateless INSTANCE can
 * be shared.
 */
package account.login.service;

import io.reactivex.functions.Function;

public final class ErrorToFalseMapper<T, R> implements Function {
   public static final ErrorToFalseMapper INSTANCE = new ErrorToFalseMapper<>();

   public ErrorToFalseMapper() {
   }

   @Override
   public Object apply(Object o) {
      return false;
   }
}
