/*
 * Handles a tap on a mock test's result label. When the network is reachable it fills a
 * result-page URL template with the exam's record id, exam id, next id, position, subject and
 * grade, plus the signed-in user's board. It then opens that URL through the in-app browser route
 * with the toolbar hidden. The holder supplies only the context for the network check, and the
 * item supplies the exam values; offline, only a toast is shown.
 */
package practice.mocktest.viewholder;

import android.view.View;

import app.base.BaseApplication;
import com.outline.text.builder.LogBuilder;
import app.homework.solve.R;
import app.router.RouteBuilder;
import app.service.registry.ServiceRegistry;
import app.user.dao.UserEntity;
import app.toast.ToastUtils;
import app.util.AppUtils;

import com.fenrozo.business.practice.generate.items.PracticeMockTestMainViewItem;
import com.fenrozo.commonbusiness.service.account.IUserService;
import com.fenrozo.commonbusiness.service.boe.IBoeConfigService;
import com.fenrozo.commonbusiness.service.debug.IDebugService;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Kotlin lambda of arity one, so it can stand where a (View) -> Unit callback is expected;
 * PracticeMockTestMainViewHolder wraps it with EventReporter.toClickListener.
 */
public final class MockTestResultClickAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final PracticeMockTestMainViewHolder holder;
    public final PracticeMockTestMainViewItem item;

    public MockTestResultClickAction(PracticeMockTestMainViewHolder practiceMockTestMainViewHolder, PracticeMockTestMainViewItem practiceMockTestMainViewItem) {
        super(1);
        this.holder = practiceMockTestMainViewHolder;
        this.item = practiceMockTestMainViewItem;
    }

    @Override
    public Unit invoke(View it) {
        String str = "https://learn.example/fe_page/study_learning/mock_test/result?examRecordId=%s&examId=%s&nextId=%s&isNext=%s&subject=%s&grade=%s&board=%s";
        if (!AppUtils.isNetworkAvailable(this.holder.context)) {
            LogBuilder.showToast(BaseApplication.Companion, R.string.a_m, ToastUtils.instance);
        } else {
            // With the debug service's isBoeEnabled flag on, the template is replaced by the entry
            // from the config service's URL map, and a missing entry falls back to an empty string
            // so format never receives null.
            if (ServiceRegistry.getService(IDebugService.class).isBoeEnabled()) {
                String str2 = ServiceRegistry.getService(IBoeConfigService.class).getUrlMap().get("https://x.cyrerio.com/fe_page/cyrerio_learning/mock_test/result?examRecordId=%s&examId=%s&nextId=%s&isNext=%s&subject=%s&grade=%s&board=%s");
                if (str2 == null) {
                    str2 = "";
                }
                str = str2;
            }
            UserEntity currentUser = ServiceRegistry.getService(IUserService.class).getCurrentUser();
            // Board stays 0 when no user is signed in.
            int i = 0;
            if (currentUser != null) {
                i = currentUser.getStuBoard();
            }
            // A null view passes a null context to the router.
            RouteBuilder createHolder = RouteBuilder.createHolder(it != null ? it.getContext() : null, "//common/browser_activity");
            createHolder.intent.putExtra("intent_key_show_toolbar", false);
            // The order must match the seven %s placeholders: record id, exam id, next id,
            // position, subject, grade, board. For example, a signed-out user gives board 0, so
            // the URL ends with board=0.
            Object[] args = {this.item.getUserExam().examRecordId, this.item.getUserExam().id, this.item.getExamId(), this.item.getPosition(), this.item.getUserExam().subject, this.item.getUserExam().grade, Integer.valueOf(i)};
            String target = String.format(str, Arrays.copyOf(args, args.length));
            createHolder.intent.putExtra("url", target);
            createHolder.open();
        }
        return Unit.INSTANCE;
    }
}
