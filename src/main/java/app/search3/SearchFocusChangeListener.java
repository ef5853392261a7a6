/*
 * Focus listener for the search bar's clear button, the PressImageView with id ni. The button is
 * VISIBLE only while the hv field is focused and holds text; in every other case it is set
 * INVISIBLE.
 */
package app.search3;

import android.text.Editable;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;

import app.homework.solve.R;

import com.fenrozo.common.uistandard.imageview.PressImageView;
import com.fenrozo.common.uistandard.searchbar.CommonSearchBar;

public final class SearchFocusChangeListener implements View.OnFocusChangeListener {
    public final CommonSearchBar searchBar;

    public SearchFocusChangeListener(CommonSearchBar searchBar) {
        this.searchBar = searchBar;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        ImageView ivSearchClose = (PressImageView) this.searchBar.findCachedView(R.id.ni);
        // Gaining focus with "abc" shows the button and returns early; gaining focus on empty or
        // null text, or losing focus, falls through to INVISIBLE.
        if (hasFocus) {
            Editable text = ((AppCompatEditText) this.searchBar.findCachedView(R.id.hv)).getText();
            if (text != null) {
                CharSequence textString = text.toString();
                if (textString != null && textString.length() > 0) {
                    ivSearchClose.setVisibility(View.VISIBLE);
                    return;
                }
            }
        }
        // INVISIBLE keeps the button's layout space, unlike the GONE used on clear.
        ivSearchClose.setVisibility(View.INVISIBLE);
    }
}
