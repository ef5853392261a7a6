/*
 * Opens the solution detail page for a clicked list entry. It is a single shared instance that
 * SolutionListPresenter uses as its click handler. If the top activity is a SearchResultActivity,
 * it first records the clicked item id in that activity's UgcQuestionPresenter view model. It then
 * flags the bundle as coming from the list, stores it through SolutionRouter, and routes to
 * "//solution/detail", passing only the returned key as the "bundle_key" extra.
 */
package app.search.result2;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.util.ActivityTracker;
import app.base.BaseApplication;
import app.solution.route.SolutionRouter;
import app.solve.guide.popup.UgcQuestionPresenter;
import app.item.data.SolutionDetail;
import app.router.RouteBuilder;

import com.fenrozo.business.solution.result.SearchResultActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class OpenDetailAction extends Lambda<Unit> implements Function2<Bundle, SolutionDetail, Unit> {
    public static final OpenDetailAction INSTANCE = new OpenDetailAction();

    @Override
    public Unit invoke(Bundle bundle, SolutionDetail solutionDetail) {
        invoke2(bundle, solutionDetail);
        return Unit.INSTANCE;
    }

    public final void invoke2(Bundle bundle, SolutionDetail solutionDetail) {
        Activity activity = ActivityTracker.topActivity();
        // The cast is made only when the top activity really is a SearchResultActivity. Any other
        // activity, or none, skips the item-id step without failing.
        SearchResultActivity searchResultActivity = (SearchResultActivity) (!(activity instanceof SearchResultActivity) ? null
                : activity);
        if (searchResultActivity != null) {
            new ViewModelProvider(searchResultActivity).get(UgcQuestionPresenter.class).setItemId(Long.valueOf(solutionDetail.itemId));
        }
        // The flag is written into the caller's own Bundle object, so the bundle held in the
        // presenter's list carries it after the first click.
        bundle.putBoolean("key_solution_is_from_list", true);
        // The detail page receives only the string key, not the bundle, so it must look the bundle
        // up again through SolutionRouter with that key.
        String storedBundle = SolutionRouter.storeBundle(bundle);
        // The route is built from the application instance rather than the current activity.
        RouteBuilder createHolder = RouteBuilder.createHolder(BaseApplication.Companion.getInstance(), "//solution/detail");
        createHolder.intent.putExtra("bundle_key", storedBundle);
        createHolder.open();
    }

    public OpenDetailAction() {
        super(2);
    }
}
