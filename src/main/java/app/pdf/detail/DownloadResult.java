/*
 * Immutable value that pairs a page load state with an optional local PDF Uri. PdfDetailViewModel
 * posts it to its result LiveData, and ResultObserver reads it to choose between the loading view,
 * the error view and rendering. Equality and hashing cover both fields and accept null in either
 * one.
 */
package app.pdf.detail;

import android.net.Uri;

import app.feed.loadstate.RefreshPageState;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadResult {
    /**
     * Set by the view model to LOADING, ERROR or SUCCESS. It must be non-null when posted, because
     * ResultObserver switches on it.
     */
    public final RefreshPageState pageState;
    /**
     * Non-null only for a SUCCESS built from a file found on disk. A SUCCESS with a null Uri only
     * refreshes the page.
     */
    public final Uri pdfUri;

    public DownloadResult(RefreshPageState pageState, Uri pdfUri) {
        this.pageState = pageState;
        this.pdfUri = pdfUri;
    }

    public final Uri getPdfUri() {
        return pdfUri;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DownloadResult) {
                DownloadResult item = (DownloadResult) other;
                if (Intrinsics.areEqual(this.pageState, item.pageState) && Intrinsics.areEqual(this.pdfUri, item.pdfUri)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash;
        RefreshPageState state = this.pageState;
        if (state != null) {
            hash = state.hashCode();
        } else {
            hash = 0;
        }

        // Uses the usual 31-multiplier scheme, with a null field counting as 0. For field hashes 2
        // and 5 the result is 2*31+5 = 67.
        int result = hash * 31;
        Uri uri = this.pdfUri;
        if (uri != null) {
            hash = uri.hashCode();
        } else {
            hash = 0;
        }

        return result + hash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("DownLoadResult(");
        builder.append("pageState=");
        builder.append(this.pageState);
        builder.append(", ");
        builder.append("pdfUri=");
        builder.append(this.pdfUri);
        builder.append(")");
        return builder.toString();
    }
}
