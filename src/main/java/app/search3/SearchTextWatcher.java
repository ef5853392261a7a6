/*
 * TextWatcher for the search bar that acts only in onTextChanged; the before and after hooks do
 * nothing. On each change it sets the clear button's visibility from the current text of the hv
 * field and forwards that text to searchCallback.onTextChange when a callback is set.
 */
package app.search3;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.homework.solve.R;

import com.fenrozo.common.uistandard.imageview.PressImageView;
import com.fenrozo.common.uistandard.searchbar.CommonSearchBar;

public final class SearchTextWatcher implements TextWatcher {
    public final CommonSearchBar searchBar;

    public SearchTextWatcher(CommonSearchBar searchBar) {
        this.searchBar = searchBar;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int count, int after) {
        // The clear button shows only while the field has text.
        int visibility = View.GONE;
        // Checks the field's own text rather than charSequence; String.valueOf turns a null
        // Editable into "null", length 4, which counts as non-empty.
        if (!(String.valueOf(((AppCompatEditText) this.searchBar.findCachedView(R.id.hv)).getText()).length() == 0)) {
            visibility = View.VISIBLE;
        }
        ((PressImageView) this.searchBar.findCachedView(R.id.ni)).setVisibility(visibility);
        SearchListener listener = this.searchBar.searchCallback;
        if (listener != null) {
            Editable text = ((AppCompatEditText) this.searchBar.findCachedView(R.id.hv)).getText();
            // Unlike the visibility check above, a null Editable here is sent to the listener as
            // an empty string.
            String searchText = text != null ? text.toString() : null;
            if (searchText == null) {
                searchText = "";
            }
            listener.onTextChange(searchText);
        }
    }
}
