/*
 * Builds a search bar view. The constructor reads the hint and autoFocus from XML attributes,
 * inflates the layout, pads it below the status bar, and wires the edit text and clear button to
 * listener objects that each receive this bar. Every view lookup goes through findCachedView,
 * which memoises findViewById by id. After construction, callers set the search callback, the left
 * icon action and the text; getEditText exposes the input field.
 */
package com.fenrozo.common.uistandard.searchbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.homework.solve.R;

import com.fenrozo.common.uistandard.imageview.PressImageView;

import app.keyboard.TouchDelegateHelper;
import app.search3.HideKeyboardRunnable;
import app.search3.SearchClearClickListener;
import app.search3.SearchEditorActionListener;
import app.search3.SearchFocusChangeListener;
import app.search3.SearchListener;
import app.search3.SearchTextWatcher;
import app.view.effect.ViewUtils;
import tracking.report.EventReporter;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CommonSearchBar extends FrameLayout {
    /**
     * Stays empty unless the hint attribute is given. It is copied to the edit text once in the
     * constructor, so later changes to this field do not reach the view.
     */
    public String hint;
    public boolean autoFocus;
    /**
     * Null until setSearchCallbackListener is called.
     */
    public SearchListener searchCallback;
    /**
     * Created lazily by findCachedView; maps view ids to views.
     */
    public HashMap viewCache;

    /**
     * The action is wrapped in a ClickAdapter and passed through EventReporter.wrapClick, whose
     * result becomes the icon's click listener. The icon's touch target is then enlarged by 24 on
     * each side within its ConstraintLayout parent.
     */
    public final void setLeftIconClick(final Function0<Unit> function0) {
        ((PressImageView) findCachedView(R.id.o7)).setOnClickListener(EventReporter.wrapClick(new ClickAdapter(function0)));
        TouchDelegateHelper.getInstance((PressImageView) findCachedView(R.id.o7), (ConstraintLayout) findCachedView(R.id.ef)).expandTouchArea(24.0f, 24.0f, 24.0f, 24.0f);
    }

    public CommonSearchBar(Context context) {
        // Flags 6 drop both the attribute set and the style; flags 4, used by the next
        // constructor, drop only the style.
        this(context, null, 0, 6, null);
    }

    public CommonSearchBar(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public CommonSearchBar(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.hint = "";
        // Attributes are read only when the bar comes from XML; a bar built in code keeps an empty
        // hint and autoFocus false. Index 1 of the styleable holds the hint and index 0 the focus
        // flag. recycle returns the TypedArray once both values are read.
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.CommonSearchBar);
            String string = obtainStyledAttributes.getString(1);
            if (string == null) {
                string = "";
            }
            this.hint = string;
            this.autoFocus = obtainStyledAttributes.getBoolean(0, false);
            obtainStyledAttributes.recycle();
        }
        LayoutInflater.from(context).inflate(R.layout.ll, this, true);
        FrameLayout frameLayout = (FrameLayout) findCachedView(R.id.f8);
        int i2 = 0;
        // Only the top padding is non-zero, equal to the status bar height, so the content starts
        // below the status bar.
        frameLayout.setPadding(i2, ViewUtils.getStatusBarHeight(context), i2, i2);
        ((AppCompatEditText) findCachedView(R.id.hv)).addTextChangedListener(new SearchTextWatcher(this));
        ((AppCompatEditText) findCachedView(R.id.hv)).setOnFocusChangeListener(new SearchFocusChangeListener(this));
        ((PressImageView) findCachedView(R.id.ni)).setVisibility(View.GONE);
        ((PressImageView) findCachedView(R.id.ni)).setOnClickListener(new SearchClearClickListener(this));
        ((AppCompatEditText) findCachedView(R.id.hv)).setHint(this.hint);
        // With autoFocus set, the edit text takes focus at once, and HideKeyboardRunnable is
        // posted to run on it 200 ms later.
        if (this.autoFocus) {
            AppCompatEditText appCompatEditText = (AppCompatEditText) findCachedView(R.id.hv);
            appCompatEditText.setFocusable(true);
            appCompatEditText.setFocusableInTouchMode(true);
            appCompatEditText.requestFocus();
            ((AppCompatEditText) appCompatEditText.findViewById(R.id.hv)).postDelayed(new HideKeyboardRunnable(appCompatEditText), 200);
        }
        AppCompatEditText appCompatEditText2 = (AppCompatEditText) findCachedView(R.id.hv);
        // Single-line input lets the keyboard offer the search action rather than a newline key.
        appCompatEditText2.setSingleLine();
        // Handled by SearchEditorActionListener.
        appCompatEditText2.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        appCompatEditText2.setOnEditorActionListener(new SearchEditorActionListener(appCompatEditText2, this));
    }

    /**
     * Memoises findViewById per id. A null result is stored but reads back as null, so a missing
     * id is looked up again on every call.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View hashMap = (View) this.viewCache.get(Integer.valueOf(i));
        if (hashMap == null) {
            hashMap = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), hashMap);
        }
        return hashMap;
    }

    public final EditText getEditText() {
        return (AppCompatEditText) findCachedView(R.id.hv);
    }

    public final void setSearchCallbackListener(SearchListener searchListener) {
        this.searchCallback = searchListener;
    }

    public final void setSearchContent(String content) {
        ((AppCompatEditText) findCachedView(R.id.hv)).setText(content);
    }

    // Default-arguments constructor: bit 2 drops the attribute set, bit 4 the style attribute.
    public CommonSearchBar(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultCtorMarker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }
}
