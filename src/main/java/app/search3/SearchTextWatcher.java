package app.search3;

import android.text.Editable;
import android.text.TextWatcher;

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
        // 8 is View.GONE and 0 is View.VISIBLE, so the clear button shows only while the field has
        // text.
        int i = 8;
        if (!(String.valueOf(((AppCompatEditText) this.searchBar.findCachedView(R.id.hv)).getText()).length() == 0)) {
            i = 0;
        }
        ((PressImageView) this.searchBar.findCachedView(R.id.ni)).setVisibility(i);
        SearchListener listener = this.searchBar.searchCallback;
        if (listener != null) {
            // The text is read from the hv view rather than the charSequence parameter, and null
            // becomes "".
            Editable text = ((AppCompatEditText) this.searchBar.findCachedView(R.id.hv)).getText();
            String it = text != null ? text.toString() : null;
            if (it == null) {
                it = "";
            }
            listener.onTextChange(it);
        }
    }
}
