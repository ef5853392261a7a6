/*
 * Click handler for the search bar's clear action. It empties the AppCompatEditText with id hv,
 * hides the PressImageView with id ni using GONE, and then notifies the bar's searchCallback
 * through onClear.
 */
package app.search3;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.homework.solve.R;

import com.fenrozo.common.uistandard.imageview.PressImageView;
import com.fenrozo.common.uistandard.searchbar.CommonSearchBar;

public final class SearchClearClickListener implements View.OnClickListener {
    public final CommonSearchBar searchBar;

    public SearchClearClickListener(CommonSearchBar searchBar) {
        this.searchBar = searchBar;
    }

    @Override
    public final void onClick(View view) {
        ((AppCompatEditText) this.searchBar.findCachedView(R.id.hv)).setText("");
        ((PressImageView) this.searchBar.findCachedView(R.id.ni)).setVisibility(View.GONE);
        // searchCallback may be null; in that case the field is still cleared and the button
        // hidden, only the notification is skipped.
        SearchListener listener = this.searchBar.searchCallback;
        if (listener != null) {
            listener.onClear();
        }
    }
}
