/*
 * Long-press handler for the debug build of a question screen. It copies the host fragment's
 * current question into an ItemBundlerEntity (label, cover, subtitle) and a SolutionDetail (id,
 * index, tag). It then asks the IDebugService from ServiceRegistry for a solution debug dialog and
 * shows it. getQuestion() is read several times on each press, so the host must already hold a
 * question.
 */
package app.practice.base;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.item.data.ItemBundlerEntity;
import app.item.data.SolutionDetail;
import app.service.registry.ServiceRegistry;

import com.fenrozo.commonbusiness.service.debug.IDebugService;

public final class BaseDebugLongClickListener implements View.OnLongClickListener {

    @Override
    public final boolean onLongClick(View view) {
        ItemBundlerEntity itemBundlerEntity = new ItemBundlerEntity(0, 0L, null, null, null, null, null, null, null, null, 1023);
        itemBundlerEntity.content = host.getQuestion().label;
        itemBundlerEntity.answer = host.getQuestion().cover;
        itemBundlerEntity.hint = host.getQuestion().subtitle;
        Context context = host.getContext();
        Dialog dialog;
        // With no context, the service is never looked up and no dialog is built.
        if (context != null) {
            IDebugService service = ServiceRegistry.getService(IDebugService.class);
            SolutionDetail solutionDetail = new SolutionDetail(0L, 0, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 16777215);
            solutionDetail.itemId = host.getQuestion().id;
            solutionDetail.itemBundler = itemBundlerEntity;
            solutionDetail.index = host.getQuestion().index;
            solutionDetail.tag = host.getQuestion().tag;
            dialog = service.getSolutionDebugDialog(context, solutionDetail);
        } else {
            dialog = null;
        }
        // The service may also return null, and then nothing is shown.
        if (dialog != null) {
            dialog.show();
        }
        // Returns true on every path, so the long press is consumed even when no dialog appears.
        return true;
    }

    public BaseDebugLongClickListener(BaseQuestionFragment baseQuestionFragment) {
        this.host = baseQuestionFragment;
    }

    public final BaseQuestionFragment host;
}
