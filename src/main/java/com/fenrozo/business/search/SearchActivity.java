/*
 * Runs the text search screen: one container swaps between a history fragment and a search
 * fragment, and the search bar field gains or loses focus to match. A single activity-scoped
 * TextSearchViewModel supplies the current query and the history keywords; an empty keyword list
 * switches to the search fragment, and search adds a query to history. isHistoryVisible is the
 * shared flag: each swap sets it and its observer moves focus.
 */
package com.fenrozo.business.search;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.base.page.BaseActivity;
import app.homework.solve.R;
import app.keyboard.KeyboardUtils;
import app.library.textbook.TextbookCache;
import app.search.CloseSearchAction;
import app.search.HistoryFragment;
import app.search.SearchBarListener;
import app.search.SearchFragment;
import app.search.SearchQueryObserver;
import app.search.TextSearchViewModel;
import tracking.report.EventReporter;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.fenrozo.business.search.hot.TopQuestionActivity;
import com.fenrozo.common.uistandard.searchbar.CommonSearchBar;

import app.view.effect.ViewUtils;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import tracking.page.PageInfo;
import kotlin.jvm.functions.Function1;

public final class SearchActivity extends BaseActivity {
    /**
     * False while HistoryFragment fills the container and true while SearchFragment does; true
     * clears the search field's focus and false requests it.
     */
    public MutableLiveData<Boolean> isHistoryVisible = new MutableLiveData<>(
            false);

    /**
     * Maps view id to view; a null lookup is stored but reads back as null, so that id is searched
     * again next time.
     */
    public HashMap viewCache;
    public TextSearchViewModel searchViewModel;


    /**
     * Hides the keyboard and sets a5t to GONE before switching to suggestions.
     * showSearchHistory sets it back to VISIBLE.
     */
    public final void onSearchSubmitted() {
        KeyboardUtils.hideKeyboardFromActivity(this);
        ViewUtils.setVisibility((ConstraintLayout) findCachedView(R.id.a5t), View.GONE);
        showSuggestions();
    }

    /**
     * The fragment transaction commits asynchronously, while the flag and the a5t block change at
     * once; setting the flag to false makes the observer give the search field focus.
     */
    public final void showSearchHistory() {
        HistoryFragment fragment = new HistoryFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.a0s, fragment, null);
        transaction.commit();
        isHistoryVisible.setValue(false);
        ViewUtils.setVisibility((ConstraintLayout) findCachedView(R.id.a5t), View.VISIBLE);
    }

    /**
     * Leaves a5t as it is; onSearchSubmitted hides it before calling here. The flag turns true, so
     * the field loses focus.
     */
    public final void showSuggestions() {
        SearchFragment fragment = new SearchFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.a0s, fragment, null);
        transaction.commit();
        isHistoryVisible.setValue(true);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Trace start and end calls bracket the whole of onCreate.
        ActivityAgent.onTrace("com.fenrozo.business.search.SearchActivity", "onCreate", true);
        super.onCreate(bundle);

        // The view model is scoped to this activity, so it survives configuration changes.
        searchViewModel = new ViewModelProvider(this).get(TextSearchViewModel.class);

        CloseSearchAction closeSearchAction = new CloseSearchAction(this);
        SearchBarListener searchBarListener = new SearchBarListener(this);

        ((CommonSearchBar) findCachedView(R.id.a0n)).setLeftIconClick(closeSearchAction);
        ((CommonSearchBar) findCachedView(R.id.a0n)).setSearchCallbackListener(searchBarListener);

        // The search bar may return no edit text, so each use of it checks for null.
        EditText editText = ((CommonSearchBar) findCachedView(R.id.a0n)).getEditText();

        if (editText != null) {
            // Caps typed input at 500 characters; setFilters replaces any filters the field had.
            editText.setFilters(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(500)});
        }

        TextSearchViewModel viewModel = searchViewModel;

        if (viewModel != null) {
            LiveData<String> data = viewModel.getCurrentQuery();

            if (data != null) {
                data.observe(this, new SearchQueryObserver(this));
            }
        }

        // History is shown first; the keyword observer below switches to suggestions if the stored
        // history turns out empty.
        showSearchHistory();

        TextSearchViewModel viewModel2 = searchViewModel;

        if (viewModel2 != null) {
            LiveData<List<String>> data = viewModel2.getHistoryKeywords();

            if (data != null) {
                data.observe(this, new Observer<List<String>>() {
                    @Override
                    public void onChanged(List<String> list) {
                        // A non-empty list leaves the current fragment alone.
                        if (list.isEmpty()) {
                            showSuggestions();
                        }
                    }
                });
            }
        }

        LiveData<Boolean> data = this.isHistoryVisible;

        // LiveData delivers the latest value once the activity is started, so the initial fragment
        // choice also sets the field's focus.
        data.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean bool) {
                if (bool) {
                    EditText editText = ((CommonSearchBar) findCachedView(R.id.a0n)).getEditText();
                    if (editText != null) {
                        editText.clearFocus();
                    }
                } else {
                    EditText editText = ((CommonSearchBar) findCachedView(R.id.a0n)).getEditText();
                    if (editText != null) {
                        editText.requestFocus();
                    }
                }
            }
        });

        ((ConstraintLayout) findCachedView(R.id.a5t)).setOnClickListener(
                EventReporter.toClickListener(new OpenTopQuestionAction()));

        ActivityAgent.onTrace("com.fenrozo.business.search.SearchActivity", "onCreate", false);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cr;
    }

    /**
     * Looks up a view once and serves it from viewCache afterward; the map is created on first
     * use.
     */
    public View findCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) viewCache.get(i);

        if (view == null) {
            view = findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }

    /**
     * Click action for the a5t block: opens TopQuestionActivity and ignores the clicked view;
     * super(1) marks it as a one-argument function.
     */
    final class OpenTopQuestionAction extends Lambda implements Function1 {
        @Override
        public Object invoke(Object obj) {
            View view = (View) obj;

            TopQuestionActivity.LAUNCHER.start(SearchActivity.this);

            return Unit.INSTANCE;
        }

        OpenTopQuestionAction() {
            super(1);
        }
    }

    /**
     * Only records the query in history through the view model; nothing happens if the view model
     * is null.
     */
    public final void search(String query) {
        TextSearchViewModel viewModel = searchViewModel;
        if (viewModel != null) {
            viewModel.addToHistory(query);
        }
    }

    @Override
    public PageInfo getPageInfo() {
        // Creates the searching_page info on first request and reuses it afterward.
        if ((getCurPageInfo() == null ? 1 : 0) != 0) {
            BaseActivity baseActivity = this;
            if (baseActivity != null) {
                baseActivity.setCurPageInfo(PageInfo.create("searching_page"));
            }
        }
        return getCurPageInfo();
    }


    @Override
    public void onDestroy() {
        // Clears the shared TextbookCache singleton's contents whenever this screen is destroyed.
        TextbookCache.INSTANCE.clearAll();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware search key fires IME_ACTION_SEARCH on the search
        // field. The key is consumed even when there is no field.
        if (keyCode == KeyEvent.KEYCODE_SEARCH) {
            EditText editText = ((CommonSearchBar) findCachedView(R.id.a0n)).getEditText();
            if (editText == null) {
                return true;
            }
            editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrozo.business.search.SearchActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrozo.business.search.SearchActivity", "onResume", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.fenrozo.business.search.SearchActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
