/*
 * Logs a failed user select under the account-UserRepository tag; String.valueOf makes a null
 * throwable log as "null" instead of throwing.
 */
package app.account.repository;

import com.bytedance.common.utility.Logger;

import com.outline.text.builder.LogBuilder;
import io.reactivex.functions.Consumer;

public final class SelectUserErrorCallback implements Consumer {

  @Override
  public final void accept(Object error) {
    Throwable throwable = (Throwable)error;
    StringBuilder builder = LogBuilder.newBuilder("initData, selectUser ");
    String text = String.valueOf(throwable);
    builder.append(text);
    Logger.d("account-UserRepository", builder.toString());
  }
}
