/*
 * Hosts the PDF detail screen. It reads the entity, title and task id from the fragment arguments,
 * gives the entity to a PdfDetailViewModel and wires the toolbar click handlers. It then observes
 * the view model's collected flag through ToolBarObserver and its download results through
 * ResultObserver, and starts the download. Views are looked up through a per-id cache that is
 * emptied when the view is destroyed. The page-tracking parameters are rewritten from the current
 * fields on every getPageInfo call.
 */
package app.pdf.detail;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import app.base.ui.binding.BaseBindingFragment;
import app.homework.solve.R;
import app.pdf.data.PdfEntity;

import com.fenrozo.business.document.widget.PdfLayout;
import com.fenrozo.common.uistandard.toolbar.CommonToolBar;

import androidx.lifecycle.ViewModelProvider;

import java.util.HashMap;

import tracking.page.EventParams;
import tracking.page.PageInfo;

import unnamed.PracticeEventAction;

/**
 * PDF详情页Fragment
 */
public final class PdfDetailFragment extends BaseBindingFragment {

    /**
     * Maps view ids to found views. It stays null until the first lookup and is cleared in
     * onDestroyView, so views from an old layout are not returned after the view is recreated.
     */
    public HashMap _$_findViewCache;

    /**
     * pdfInfo, pdfTitle and taskId are filled from the arguments in onActivityCreated, and each
     * may be null. getPageInfo and the toolbar title fall back to empty strings for missing
     * values.
     */
    public PdfEntity pdfInfo;
    public String pdfTitle;
    public String taskId;

    /**
     * Created in onActivityCreated. onRetry and both observers dereference it, so they must not
     * run before that point.
     */
    public PdfDetailViewModel viewModel;

    @Override
    public int fragmentLayoutId() {
        return R.layout.cb;
    }

    @Override
    public View getRootView() {
        return (PdfLayout) _$_findCachedViewById(R.id.vm);
    }

    @Override
    public void onRetry() {
        // Restarts the whole flow. It posts LOADING again and shows a file already on disk instead
        // of downloading it again.
        viewModel.downloadPdf();
    }

    @Override
    public PageInfo getPageInfo() {
        // The page info is created only once. After that, every call overwrites its six parameter
        // values from the current fields and writes an empty string for each missing one. For
        // example, a groupId of 42 becomes "42", and a null entity gives empty content_id,
        // content_subject, pdf_id and pdf_name.
        if (getCurPageInfo() == null) {
            setCurPageInfo(PageInfo.create("pdf_detail"));
        }
        PageInfo pageInfo = getCurPageInfo();
        if (pageInfo != null) {
            EventParams params = pageInfo.params;
            if (params != null) {
                PdfEntity pdfEntity = this.pdfInfo;
                Long groupId = pdfEntity != null ? pdfEntity.groupId : null;
                params.values.put("content_id", groupId != null ? String.valueOf(groupId.longValue()) : "");
                String title = this.pdfTitle;
                if (title == null) {
                    title = "";
                }
                params.values.put("content_name", title);
                PdfEntity pdfEntity2 = this.pdfInfo;
                Integer subject = pdfEntity2 != null ? pdfEntity2.subject : null;
                params.values.put("content_subject", subject != null ? String.valueOf(subject.intValue()) : "");
                PdfEntity pdfEntity3 = this.pdfInfo;
                Long pdfId = pdfEntity3 != null ? pdfEntity3.pdfId : null;
                params.values.put("pdf_id", pdfId != null ? String.valueOf(pdfId.longValue()) : "");
                PdfEntity pdfEntity4 = this.pdfInfo;
                String pdfName = pdfEntity4 != null ? pdfEntity4.pdfName : null;
                if (pdfName == null) {
                    pdfName = "";
                }
                params.values.put("pdf_name", pdfName);
                String taskId = this.taskId;
                if (taskId == null) {
                    taskId = "";
                }
                params.values.put("task_id", taskId);
            }
        }
        return getCurPageInfo();
    }

    @Override
    public String enterEventName() {
        return "page_show";
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle arguments = getArguments();
        // A missing argument and a Parcelable of another type both leave pdfInfo null. The view
        // model then treats that as an ERROR download.
        Parcelable parcelable = arguments != null ? arguments.getParcelable("pdf_info_entity") : null;
        this.pdfInfo = parcelable instanceof PdfEntity ? (PdfEntity) parcelable : null;
        Bundle arguments2 = getArguments();
        this.pdfTitle = arguments2 != null ? arguments2.getString("pdf_title") : null;
        Bundle arguments3 = getArguments();
        this.taskId = arguments3 != null ? arguments3.getString("task_id") : null;
        // Scoped to this fragment, so the same view model and its running download survive
        // configuration changes.
        this.viewModel = new ViewModelProvider(this).get(PdfDetailViewModel.class);
        PdfDetailViewModel pdfDetailViewModel = this.viewModel;
        // Must come before downloadPdf, which reads the entity set here to build the file name and
        // URL.
        pdfDetailViewModel.setPdfInfo(this.pdfInfo);
        CommonToolBar leftToolBar = (CommonToolBar) this._$_findCachedViewById(R.id.a5k);
        if (leftToolBar != null) {
            leftToolBar.setLeftIconClick(new PracticeEventAction(0, this));
        }
        CommonToolBar titleToolBar = (CommonToolBar) this._$_findCachedViewById(R.id.a5k);
        if (titleToolBar != null) {
            PdfEntity pdfEntity = this.pdfInfo;
            String title;
            if (pdfEntity != null) {
                title = pdfEntity.pdfName;
            } else {
                title = null;
            }

            if (title == null) {
                title = "";
            }

            titleToolBar.setTitle(title);
        }

        // Both observers are bound to the view lifecycle. They stop at onDestroyView, and a
        // recreated view registers new ones.
        pdfDetailViewModel.getCollectedLiveData().observe(getViewLifecycleOwner(), new ToolBarObserver(this));
        this.viewModel.getResultLiveData().observe(getViewLifecycleOwner(), new ResultObserver(this));
        this.viewModel.downloadPdf();
        CommonToolBar secondToolBar = (CommonToolBar) this._$_findCachedViewById(R.id.a5k);
        if (secondToolBar != null) {
            secondToolBar.setRightSecondIconClick(new PracticeEventAction(2, this));
        }

        CommonToolBar rightToolBar = (CommonToolBar) this._$_findCachedViewById(R.id.a5k);
        if (rightToolBar != null) {
            rightToolBar.setRightIconClick(new PracticeEventAction(1, this));
        }
    }

    /**
     * Shows or hides both right-hand toolbar icons together. The lookup result is used directly,
     * so the view must already exist when this is called.
     */
    public final void setToolbarEnabled(boolean enable) {
        ((CommonToolBar) _$_findCachedViewById(R.id.a5k)).setRightIconVisible(enable);
        ((CommonToolBar) _$_findCachedViewById(R.id.a5k)).setRightSecondIconVisible(enable);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public View _$_findCachedViewById(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        // Returns the cached view when there is one. Otherwise it searches the root view and
        // caches the result. Before the view exists it returns null without caching anything,
        // which is why the callers null-check the result.
        View view = (View) this._$_findViewCache.get(viewId);
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(viewId);
            this._$_findViewCache.put(viewId, view);
        }

        return view;
    }
}
