/*
 * A zero-argument function that fetches the IUserService implementation from ServiceRegistry on
 * every call. QuestionTypeMapper passes the shared INSTANCE to LazyKt.lazy.
 */
package app.practice.loading;

import com.fenrozo.commonbusiness.service.account.IUserService;

import app.service.registry.ServiceRegistry;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UserServiceProvider extends Lambda implements Function0 {
  public static final UserServiceProvider INSTANCE = new UserServiceProvider();

  public UserServiceProvider() {
    super(0);
  }

  @Override
  public Object invoke() {
    return (IUserService) ServiceRegistry.getService(IUserService.class);
  }
}
