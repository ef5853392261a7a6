/*
 * Editor-action listener that turns the keyboard's search action into a searchCallback.onSubmit
 * call carrying the text of the hv field found under editText. It consumes the search action by
 * returning true even when no callback is set.
 */
package app.search3;

import android.text.Editable;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import app.homework.solve.R;

import com.fenrozo.common.uistandard.searchbar.CommonSearchBar;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final AppCompatEditText editText;
    public final CommonSearchBar searchBar;

    public SearchEditorActionListener(AppCompatEditText editText, CommonSearchBar searchBar) {
        this.editText = editText;
        this.searchBar = searchBar;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Other actions return false, so default handling still runs.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        // With no callback set, the search action is still consumed and nothing is submitted.
        SearchListener searchListener = this.searchBar.searchCallback;
        if (searchListener != null) {
            // The text is read from the hv view found under editText, not from the TextView passed
            // in.
            Editable text = ((AppCompatEditText) this.editText.findViewById(R.id.hv)).getText();
            // A null Editable becomes an empty string, so onSubmit never receives null.
            String query = text != null ? text.toString() : null;
            if (query == null) {
                query = "";
            }
            searchListener.onSubmit(query);
        }
        return true;
    }
}
