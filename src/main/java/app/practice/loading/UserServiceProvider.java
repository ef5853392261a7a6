package app.practice.loading;

import com.fenrozo.commonbusiness.service.account.IUserService;

import app.service.registry.ServiceRegistry;

import l2.v.b.a;
import l2.v.c.k;

/**
 * Shared supplier that fetches IUserService from ServiceRegistry on every call.
 */
public final class UserServiceProvider extends k implements a {
  public static final UserServiceProvider INSTANCE = new UserServiceProvider();

  public UserServiceProvider() {
    super(0);
  }

  @Override
  public Object invoke() {
    return (IUserService) ServiceRegistry.getService(IUserService.class);
  }
}
