/*
 * Handed to the login service by ActionItem's click handler: a successful login opens the item's
 * route with the context captured at click time, and a failed login does nothing.
 */
package app.cache.view;

import android.content.Context;

import com.fenrozo.commonbusiness.service.account.LoginAction;

/**
 * 登录回调
 * 
 * 登录成功后打开路由，失败不处理
 */
public final class LoginCallback implements LoginAction {
    public final ActionItem item;
    public final Context context;

    public LoginCallback(ActionItem item, Context context) {
        this.item = item;
        this.context = context;
    }

    /**
     * 登录成功回调
     */
    @Override // com.fenrozo.commonbusiness.service.account.LoginAction
    public void onLoginSuccess() {
        item.openRoute(context);
    }

    /**
     * 登录失败回调
     */
    @Override // com.fenrozo.commonbusiness.service.account.LoginAction
    public void onLoginFailed() {
    }
}
