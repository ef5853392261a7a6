/*
 * Runs a screen with two vertical lists, a search bar and an A–Z letter index, showing one of
 * three areas at a time: the publisher area (jh), the zr list or an empty state (ry). onCreate
 * binds each RecyclerView to its adapter, forwards typed text, submits, clears and letter touches
 * to a PublisherViewModel, then attaches observers to the view model's outputs. The viewModel
 * field is set only at the end of onCreate, so every callback checks it for null first. All view
 * lookups go through findCachedView, and Launcher.start opens the screen with a plain intent.
 */
package com.fenrozo.business.bookcollection.publisher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.fenrozo.business.bookcollection.publisher.view.LetterListView;
import com.fenrozo.common.uistandard.searchbar.CommonSearchBar;

import app.homework.solve.R;
import app.base.ui.binding.BaseBindingActivity;
import publisher.ui.PublisherViewModel;
import app.feed.presenter.MutableListAdapter;
import app.feed.presenter.AdapterItem;
import app.search3.SearchListener;
import publisher.ui.LoadStateObserver;
import publisher.ui.OptionSelectObserver;
import publisher.ui.ScrollToPositionObserver;
import publisher.ui.PublisherDividerDecoration;
import tracking.page.PageInfo;

import androidx.lifecycle.ViewModelProvider;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import unnamed.PublisherListObserver;

public final class PublisherActivity extends BaseBindingActivity {
    /**
     * Backs the zp list set up in onCreate; showHeads pushes new items into it.
     */
    public MutableListAdapter publisherAdapter = new MutableListAdapter(null, 1);
    /**
     * Backs the zr list; showBooks pushes new items into it, so submitting to one list leaves the
     * other's items intact.
     */
    public MutableListAdapter bookAdapter = new MutableListAdapter(null, 1);
    /**
     * Null until the end of onCreate; a callback that fires earlier skips its view-model call.
     */
    public PublisherViewModel viewModel;

    /**
     * Each of the three show methods leaves exactly one of ry, zr and jh visible and hides the
     * other two. This one shows ry and submits nothing, so both adapters keep their last items.
     */
    public final void showEmptyState() {
        LinearLayout emptyState = (LinearLayout) findCachedView(R.id.ry);
        emptyState.setVisibility(View.VISIBLE);
        RecyclerView booksList = (RecyclerView) findCachedView(R.id.zr);
        booksList.setVisibility(View.GONE);
        FrameLayout publisherHeads = (FrameLayout) findCachedView(R.id.jh);
        publisherHeads.setVisibility(View.GONE);
    }

    /**
     * Reveals the jh area and hands the items to publisherAdapter, which feeds the zp list.
     */
    public final void showHeads(List<? extends AdapterItem> items) {
        FrameLayout publisherHeads = (FrameLayout) findCachedView(R.id.jh);
        publisherHeads.setVisibility(View.VISIBLE);
        RecyclerView booksList = (RecyclerView) findCachedView(R.id.zr);
        booksList.setVisibility(View.GONE);
        LinearLayout emptyState = (LinearLayout) findCachedView(R.id.ry);
        emptyState.setVisibility(View.GONE);
        publisherAdapter.submitList(items);
    }

    /**
     * Mirrors showHeads for the zr list: only zr stays visible, and bookAdapter receives the
     * items.
     */
    public final void showBooks(List<? extends AdapterItem> items) {
        RecyclerView booksList = (RecyclerView) findCachedView(R.id.zr);
        booksList.setVisibility(View.VISIBLE);
        LinearLayout emptyState = (LinearLayout) findCachedView(R.id.ry);
        emptyState.setVisibility(View.GONE);
        FrameLayout publisherHeads = (FrameLayout) findCachedView(R.id.jh);
        publisherHeads.setVisibility(View.GONE);
        bookAdapter.submitList(items);
    }

    /**
     * Hides all three areas and then asks the view model to search; this method makes none of them
     * visible again. It runs on every text change as well as on submit, so each keystroke starts a
     * search. Before onCreate sets viewModel, only the hiding happens.
     */
    public final void showSearchResults(String keyword) {
        RecyclerView booksList = (RecyclerView) findCachedView(R.id.zr);
        booksList.setVisibility(View.GONE);
        LinearLayout emptyState = (LinearLayout) findCachedView(R.id.ry);
        emptyState.setVisibility(View.GONE);
        FrameLayout publisherHeads = (FrameLayout) findCachedView(R.id.jh);
        publisherHeads.setVisibility(View.GONE);
        PublisherViewModel viewModel = this.viewModel;
        if(viewModel != null) {
            viewModel.search(keyword);
        }
    }

    @Override
    public int getLayoutResId() { return R.layout.av; }

    @Override
    public String enterEventName() {
        return "page_show";
    }

    @Override
    public void onRetry() {
        // Reloads the publishers; does nothing until onCreate has set the view model.
        if(viewModel != null) {
            viewModel.loadPublishers();
        }
    }

    @Override
    public PageInfo getPageInfo() {
        // Creates the page info only once.
        if (getCurPageInfo() == null) {
            setCurPageInfo(PageInfo.create("publisher_choose_page"));
        }
        return getCurPageInfo();
    }

    @Override
    public View getRootView() {
        // Returns the jh area, the same container that showHeads reveals, not the activity's
        // content root.
        return (FrameLayout) findCachedView(R.id.jh);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.fenrozo.business.bookcollection.publisher.PublisherActivity", "onCreate", true);
        // Runs before any lookup: this class sets no content view itself, so the views found below
        // must exist once the base onCreate returns.
        super.onCreate(savedInstanceState);
        RecyclerView publisherList = (RecyclerView) findCachedView(R.id.zp);
        publisherList.setAdapter(publisherAdapter);
        publisherList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        publisherList.addItemDecoration(new PublisherDividerDecoration());
        RecyclerView bookList = (RecyclerView) findCachedView(R.id.zr);
        bookList.setAdapter(bookAdapter);
        bookList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        bookList.addItemDecoration(new PublisherDividerDecoration());
        // With no item animator, a newly submitted list replaces the old rows without change
        // animations.
        bookList.setItemAnimator(null);
        ((CommonSearchBar) findCachedView(R.id.a0n)).setLeftIconClick(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // The search bar's left icon closes the screen; Unit.INSTANCE satisfies the Kotlin
                // Function0 return type.
                finish();
                return Unit.INSTANCE;
            }
        });
        ((CommonSearchBar) findCachedView(R.id.a0n)).setSearchCallbackListener(new SearchListener() {
            @Override
            public void onTextChange(String keyword) {
                showSearchResults(keyword);

            }

            @Override
            public void onSubmit(String keyword) {
                showSearchResults(keyword);
            }

            @Override
            public void onClear() {
                // Clearing only informs the view model; no area's visibility changes here.
                if(viewModel != null) {
                    viewModel.clearSearch();
                }
            }
        });
        ((LetterListView) findCachedView(R.id.q4)).setOnTouchingLetterChangedListener(new LetterListView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                if(viewModel != null) {
                    // Each new letter under the finger is forwarded, "#" included; LetterListView
                    // calls this only when the touched band changes.
                    viewModel.selectLetter(s);
                }
            }
        });
        // ViewModelProvider keeps one instance per activity across configuration changes, so a
        // recreated activity gets the same view model and calls loadPublishers on it again.
        PublisherViewModel viewModel = new ViewModelProvider(this).get(PublisherViewModel.class);
        viewModel.loadPublishers();
        // Observers attach after loading has started; a value set in between reaches them only if
        // the observed holder gives its latest value to new observers.
        viewModel.getLoadState().observe(this, new LoadStateObserver(this));
        // The same observer class serves both lists: 1 shows the A–Z publisher list (showHeads, the
        // list the letter index scrolls) and 0 the search results (showBooks).
        viewModel.getPublisherList().observe(this, new PublisherListObserver(1, this));
        viewModel.getSearchResultList().observe(this, new PublisherListObserver(0, this));
        viewModel.getScrollPosition().observe(this, new ScrollToPositionObserver(this));
        viewModel.getSelectedOption().observe(this, new OptionSelectObserver(this));
        // Set last, so the listeners registered above stay inert until every observer is attached.
        this.viewModel = viewModel;
        ActivityAgent.onTrace("com.fenrozo.business.bookcollection.publisher.PublisherActivity", "onCreate", false);
    }

    @Override
    public void onResume() {
        // Begin (true) and end (false) trace markers bracket the superclass call for the APM
        // agent.
        ActivityAgent.onTrace("com.fenrozo.business.bookcollection.publisher.PublisherActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrozo.business.bookcollection.publisher.PublisherActivity", "onResume", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.fenrozo.business.bookcollection.publisher.PublisherActivity", "onWindowFocusChanged",
                true);
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Shared entry point; start launches this screen with no extras, so the screen takes no input
     * from its intent.
     */
    public static final Launcher companion = new Launcher(null);

    public static final class Launcher {
        /**
         * The marker argument is ignored; companion passes null.
         */
        public Launcher(DefaultConstructorMarker $constructor_marker) {}

        public final void start(Activity activity) {
            Intent starter = new Intent(activity, PublisherActivity.class);
            activity.startActivity(starter);
        }
    }

    /**
     * Looks each id up once and serves later calls from viewCache, creating the map on first use.
     * A null result is stored but reads back as null, so a missing id calls findViewById again
     * every time. Entries are never removed, so the cache assumes the layout does not change.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public HashMap viewCache;

    public PublisherActivity() {
    }


}
