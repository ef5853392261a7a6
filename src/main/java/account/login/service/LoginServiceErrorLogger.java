/*
 * RxJava consumer that logs a received Throwable at error level under the account-LoginServiceImpl
 * tag. String.valueOf writes "null" for a null error instead of throwing.
 */
package account.login.service;

import com.bytedance.common.utility.Logger;

import io.reactivex.functions.Consumer;

public final class LoginServiceErrorLogger<T> implements Consumer {
   public static final LoginServiceErrorLogger INSTANCE = new LoginServiceErrorLogger<>();

   public LoginServiceErrorLogger() {
   }

   @Override
   public void accept(Object o) {
      Logger.e("account-LoginServiceImpl", String.valueOf((Throwable)o));
   }
}
