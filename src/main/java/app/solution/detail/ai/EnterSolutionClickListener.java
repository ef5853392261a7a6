/*
 * Click listener that opens the solution detail screen for an AI solution item through the
 * solution service, using the application instance as its context.
 */
package app.solution.detail.ai;

import android.view.View;

import app.base.BaseApplication;
import app.service.registry.ServiceRegistry;
import app.solution.SolutionDetailParams;

import com.fenrozo.business.solution.detail.viewitem.AiSolutionViewItem;
import com.fenrozo.commonbusiness.service.solution.ISolutionService;

public final class EnterSolutionClickListener implements View.OnClickListener {
    public final AiSolutionViewItem item;

    public EnterSolutionClickListener(AiSolutionViewItem aiSolutionViewItem) {
        this.item = aiSolutionViewItem;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Only the first argument carries data: the item's solution, or null when the item is
        // missing. The other fields are passed as null.
        AiSolutionViewItem aiSolutionViewItem = this.item;
        ((ISolutionService) ServiceRegistry.getService(ISolutionService.class)).enterSolutionDetailActivity(BaseApplication.Companion.getInstance(), new SolutionDetailParams(aiSolutionViewItem != null ? aiSolutionViewItem.getSolution() : null, null, null, null, null, null, null, null, null, null, null, null, null, null, 16382));
    }
}
