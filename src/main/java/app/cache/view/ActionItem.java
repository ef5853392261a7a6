/*
 * Builds one settings row from a layout, with a title looked up from a resource id and an optional
 * icon. A click first runs the optional onClick. It then either opens the route directly or, when
 * requiresLogin is set, asks the login service to log in and passes a LoginCallback that opens the
 * route afterwards. createView stores the divider view that VisibilityObserver later toggles. The
 * visibility LiveData is observed only when the context yields a lifecycle owner.
 */
package app.cache.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.applog.AppParams;
import app.base.BaseApplication;
import tracking.report.EventReporter;
import app.homework.solve.R;
import app.router.RouteBuilder;
import app.service.registry.ServiceRegistry;
import app.view.effect.ViewUtils;

import com.fenrozo.commonbusiness.service.account.ILoginService;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * ActionItem 类
 * 
 * 操作项，支持点击操作、路由跳转、登录等功能
 */
public class ActionItem implements CacheViewFactory {
    /**
     * Target passed to RouteBuilder by openRoute; a null or blank value makes a click open
     * nothing.
     */
    public final String route;
    /**
     * Drawable resource set as the icon's background; null hides the icon view with GONE.
     */
    public final Integer iconRes;
    public final boolean requiresLogin;
    public final Bundle extras;
    /**
     * Each observed value drives the divider through VisibilityObserver; a null LiveData is never
     * observed.
     */
    public final MutableLiveData<Long> visibility;
    public final Function0<Unit> onClick;
    public final String title;

    /**
     * Written by createView and read by VisibilityObserver; it stays null until a view exists, and
     * each createView call replaces it with the newest row's divider.
     */
    public View dividerView;

    /**
     * @param defaultsMask 默认参数掩码：0x20 时 visibility 取 null，0x40 时 onClick 取 null
     */
    public ActionItem(String route, Integer iconRes, int titleRes, boolean requiresLogin, Bundle extras, MutableLiveData visibility, Function0 onClick, int defaultsMask) {
        String title = EventReporter.getString(titleRes);
        // Mask bits override the passed arguments: a mask of 64 (0x40) discards onClick even when
        // one is given, and 0x20 discards visibility in the same way.
        MutableLiveData visibilityValue = (defaultsMask & 0x20) != 0 ? null : visibility;
        Function0 onClickValue = (defaultsMask & 0x40) != 0 ? null : onClick;
        this.route = route;
        this.iconRes = iconRes;
        this.title = title;
        this.requiresLogin = requiresLogin;
        this.extras = extras;
        this.visibility = visibilityValue;
        this.onClick = onClickValue;
    }

    @Override
    public Pair<View, LinearLayout.LayoutParams> createView(final Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.ie, null, false);

        // 点击时先通知回调，需要登录时登录成功后再跳转
        final class ClickHandler extends Lambda implements Function1 {
            ClickHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                ActionItem item = ActionItem.this;
                Function0<Unit> onClick = item.onClick;
                if (onClick != null) {
                    onClick.invoke();
                }
                if (item.requiresLogin) {
                    ServiceRegistry.getService(ILoginService.class)
                            .loginAndAction(BaseApplication.Companion.getInstance(), new LoginCallback(item, context));
                } else {
                    item.openRoute(context);
                }
                return Unit.INSTANCE;
            }
        }
        view.setOnClickListener(EventReporter.toClickListener(new ClickHandler()));

        // Only a null iconRes hides the icon; any other value is set as the background drawable.
        Integer iconRes = this.iconRes;
        if (iconRes != null) {
            ImageView icon = (ImageView) view.findViewById(R.id.nx);
            if (icon != null) {
                icon.setBackgroundResource(this.iconRes);
            }
        } else {
            ImageView icon = (ImageView) view.findViewById(R.id.nx);
            if (icon != null) {
                ViewUtils.setVisibility(icon, View.GONE);
            }
        }

        // 关于页在右侧额外显示文本
        if (Intrinsics.areEqual(route, "//account/about")) {
            // The version name comes from the app info object; a null or blank name is shown as
            // empty text rather than hiding the view.
            TextView aboutText = (TextView) view.findViewById(R.id.a8f);
            String versionName = ((AppParams) BaseApplication.Companion.getInstance().getInfo()).versionName;
            String text = versionName != null && !StringsKt.isBlank(versionName) ? versionName : "";
            aboutText.setText(text);
            ViewUtils.setVisibility(aboutText, View.VISIBLE);
        }

        TextView titleView = (TextView) view.findViewById(R.id.a8e);
        if (titleView != null) {
            titleView.setText(title);
        }
        this.dividerView = view.findViewById(R.id.yl);
        // Without a lifecycle owner the visibility source is never observed, so the divider keeps
        // whatever visibility the layout gives it.
        LifecycleOwner owner = EventReporter.getLifecycleOwner(context);
        if (owner != null) {
            MutableLiveData<Long> visibility = this.visibility;
            if (visibility != null) {
                visibility.observe(owner, new VisibilityObserver(this));
            }
        }
        // Rows fill the parent's width and take their content's height.
        return new Pair<>(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void release() {
    }

    /**
     * Called directly by the click handler or by LoginCallback after login; the extras, or an
     * empty Bundle when extras is null, are copied into the route intent before it opens.
     */
    public final void openRoute(Context context) {
        String route = this.route;
        // 路由为空时不跳转
        if (route != null && !StringsKt.isBlank(route)) {
            RouteBuilder builder = RouteBuilder.createHolder(context, this.route);
            Bundle extras = this.extras;
            Bundle bundle = extras == null ? new Bundle() : extras;
            builder.intent.putExtras(bundle);
            builder.open();
        }
    }
}
