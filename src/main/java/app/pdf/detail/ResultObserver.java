/*
 * Turns each DownloadResult from the view model into screen state. LOADING and ERROR show the
 * shared loading and retry views, and SUCCESS refreshes the page. Only a SUCCESS that carries a
 * Uri loads the PDF into the layout and reports the read, so a finished download whose file is not
 * found afterwards leaves the layout empty.
 */
package app.pdf.detail;

import app.feed.loadstate.RefreshPageState;
import app.homework.solve.R;
import app.util.AppUtils;

import com.fenrozo.business.document.widget.PdfLayout;

import androidx.lifecycle.Observer;

public final class ResultObserver<T> implements Observer {

    public final PdfDetailFragment fragment;

    public ResultObserver(PdfDetailFragment pdfDetailFragment) {
        this.fragment = pdfDetailFragment;
    }

    @Override
    public void onChanged(Object value) {
        DownloadResult result = (DownloadResult) value;
        RefreshPageState state = result.pageState;
        switch (state) {
            case SUCCESS:
                this.fragment.refresh();
                if (result.getPdfUri() != null) {
                    PdfLayout pdfLayout = (PdfLayout) this.fragment._$_findCachedViewById(R.id.vm);
                    if (pdfLayout != null) {
                        pdfLayout.loadPdf(result.getPdfUri());
                    }

                    this.fragment.viewModel.reportPdfRead();
                }
                break;
            case ERROR:
                AppUtils.showRetryError(this.fragment, null, 1, null);
                break;
            case LOADING:
                AppUtils.showRetryLoading(this.fragment, null, 1, null);
                break;
            default:
                break;
        }
    }
}
