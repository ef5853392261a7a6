/*
 * Handles a tap on a mock test card. Offline, it shows a toast. When signed in, it opens the mock
 * test route for a result, passing exam id, next id and position. When signed out, it subscribes
 * the holder to the default EventBus once, stores a fresh request id on the holder and starts
 * login with that id. The holder's eventRegistered and loginRequestId fields are the state shared
 * across taps.
 */
package practice.mocktest.viewholder;

import android.view.View;

import app.base.BaseApplication;
import com.outline.text.builder.LogBuilder;
import app.homework.solve.R;
import app.router.RouteBuilder;
import app.service.registry.ServiceRegistry;
import app.toast.ToastUtils;
import app.util.AppUtils;

import com.fenrozo.business.practice.generate.items.PracticeMockTestMainViewItem;
import com.fenrozo.commonbusiness.service.account.ILoginService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;

public final class PracticeMockTestClickListener implements View.OnClickListener {
    public final PracticeMockTestMainViewHolder holder;
    public final PracticeMockTestMainViewItem item;

    public PracticeMockTestClickListener(PracticeMockTestMainViewHolder practiceMockTestMainViewHolder, PracticeMockTestMainViewItem practiceMockTestMainViewItem) {
        this.holder = practiceMockTestMainViewHolder;
        this.item = practiceMockTestMainViewItem;
    }

    @Override
    public final void onClick(View it) {
        if (!AppUtils.isNetworkAvailable(this.holder.context)) {
            LogBuilder.showToast(BaseApplication.Companion, R.string.a_m, ToastUtils.instance);
            return;
        }
        // Fetched once and used both for the login check and for starting login.
        ILoginService iLoginService = ServiceRegistry.getService(ILoginService.class);
        if (iLoginService.isLogin(BaseApplication.Companion.getInstance())) {
            // A null view ends in an NPE here, since its context is needed to build the route.
            if (it == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            RouteBuilder routeBuilder = RouteBuilder.createHolder(it.getContext(), "//practice/mock_test");
            long examId = this.item.getUserExam().id;
            // The exam id comes from the user exam, while next_id comes from the item's getExamId.
            routeBuilder.intent.putExtra("exam_id", examId);
            long nextId = this.item.getExamId();
            routeBuilder.intent.putExtra("next_id", nextId);
            int isNext = this.item.getPosition();
            routeBuilder.intent.putExtra("is_next", isNext);
            // Opened for a result with request code 1001 rather than with a plain open.
            routeBuilder.openForResult(1001);
            return;
        }
        // Subscribe the holder once before starting the login flow.
        if (!this.holder.eventRegistered) {
            // A failure to register is caught and ignored, and eventRegistered is still set to
            // true, so later taps make no second attempt.
            try {
                EventBus.getDefault().register(this.holder);
                Unit unit = Unit.INSTANCE;
            } catch (Throwable th) {
                if (0 != 0) {
                    Unit result = (Unit) ((Function1) null).invoke(th);
                }
            }
            this.holder.eventRegistered = true;
        }
        // The current time in milliseconds becomes the request id, and each signed-out tap
        // overwrites the last one; for example, 1234567 ms stores "1234567".
        this.holder.loginRequestId = String.valueOf(System.currentTimeMillis());
        BaseApplication.Companion companion = BaseApplication.Companion;
        PracticeMockTestMainViewHolder practiceMockTestMainViewHolder = this.holder;
        String str = practiceMockTestMainViewHolder.loginRequestId;
        if (str != null) {
            iLoginService.login(companion.getInstance(), str);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
