/*
 * Long-press handler attached by PracticeFragment when the debug flag is on. Each press reads the
 * fragment's current question and copies its label, cover and subtitle into an ItemBundlerEntity.
 * It then wraps that with the question's id, index and tag in a SolutionDetail. It shows whatever
 * dialog IDebugService builds from it, and the fragment must already hold a question.
 */
package app.practice.base;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.item.data.ItemBundlerEntity;
import app.item.data.SolutionDetail;
import app.service.registry.ServiceRegistry;

import com.fenrozo.commonbusiness.service.debug.IDebugService;

public final class FragmentDebugLongClickListener implements View.OnLongClickListener {

    @Override
    public final boolean onLongClick(View view) {
        ItemBundlerEntity itemBundlerEntity = new ItemBundlerEntity(0, 0L, null, null, null, null, null, null, null, null, 1023);
        itemBundlerEntity.content = fragment.getQuestion().label;
        itemBundlerEntity.answer = fragment.getQuestion().cover;
        itemBundlerEntity.hint = fragment.getQuestion().subtitle;
        Context context = fragment.getContext();
        Dialog dialog;
        // Without a context, no debug service is requested and no dialog is shown.
        if (context != null) {
            IDebugService service = ServiceRegistry.getService(IDebugService.class);
            SolutionDetail solutionDetail = new SolutionDetail(0L, 0, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 16777215);
            solutionDetail.itemId = fragment.getQuestion().id;
            solutionDetail.itemBundler = itemBundlerEntity;
            solutionDetail.index = fragment.getQuestion().index;
            solutionDetail.tag = fragment.getQuestion().tag;
            dialog = service.getSolutionDebugDialog(context, solutionDetail);
        } else {
            dialog = null;
        }
        // A null dialog from the service is skipped silently.
        if (dialog != null) {
            dialog.show();
        }
        // Always reports the long press as handled.
        return true;
    }

    public FragmentDebugLongClickListener(PracticeFragment practiceFragment) {
        this.fragment = practiceFragment;
    }

    public final PracticeFragment fragment;
}
