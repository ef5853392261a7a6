/*
 * Shows popular books for one grade and board as a tab strip of subjects over a ViewPager of
 * FeedFragments, under a collapsing app bar that cross-fades two toolbars. onCreate reads the
 * grade, board and subject tree from the intent, fills subjects, installs an empty
 * FeedPagerAdapter and then calls refreshSubjectTabs, which rebuilds pages and tabs from subjects
 * and picks the starting page. The subjects list, grade and board are the shared state:
 * onZenriLioChanged and onGradeBoardChange rebuild them from gradeTree and refresh again. The last
 * selected subject id is kept in the sp_popular_books_all Keva repo so a later refresh can reopen
 * it. EventBus registration spans onCreate to onDestroy.
 */
package com.fenrozo.business.library.gallery.views;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.fenrozo.common.uistandard.toolbar.CommonToolBar;
import com.fenrozo.commonbusiness.service.account.IUserService;
import com.fenrozo.commonbusiness.service.library.ILibraryService;

import app.base.BaseApplication;
import app.base.page.BaseActivity;
import app.board.grade.ZenriLioPage;
import app.bookcatalog.BoardTree;
import app.bookcatalog.GradeTree;
import app.bookcatalog.SubjectTree;
import app.cache.KevaRepo;
import app.cache.KevaRepoManager;
import app.events.js.TaggedValue;
import app.feed.ui.AppBarHeightUpdater;
import app.feed.ui.FeedFragment;
import app.feed.ui.FeedPagerAdapter;
import app.feed.ui.GalleryTabListener;
import app.feed.ui.GalleryRefreshAction;
import app.feed.ui.NoOpClickListener;
import app.homework.solve.R;
import com.outline.text.builder.LogBuilder;
import app.registry.ObjectRegistry;
import app.router.RouteBuilder;
import app.service.registry.ServiceRegistry;
import tracking.report.EventReporter;
import app.view.effect.ViewUtils;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import tracking.page.EventParams;
import tracking.page.PageInfo;
import tracking.page.TrackEvent;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.BooksGalleryFinishAction;
import kotlin.ranges.RangesKt;

public final class BooksGalleryActivity extends BaseActivity {
    /**
     * Created on first lookup; maps a view id to the view found for it, see _$_findCachedViewById.
     */
    public HashMap _$_findViewCache;
    /**
     * Current board id, set from the intent in onCreate and from each POPULAR_BOOKS_CHANGE event,
     * and used to find the BoardTree inside gradeTree.
     */
    public int board;

    /* Cross-fades the collapsed header and the toolbar while the app bar scrolls. */
    public final AppBarLayout.OnOffsetChangedListener offsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            // Remeasure only when the scroll range changes; totalScrollRange starts at -1, so the
            // first callback sets collapseRange to the app bar height minus the jx frame height.
            if (BooksGalleryActivity.this.totalScrollRange != appBarLayout.getTotalScrollRange()) {
                BooksGalleryActivity.this.totalScrollRange = appBarLayout.getTotalScrollRange();
                BooksGalleryActivity.this.collapseRange = appBarLayout.getHeight() - ((FrameLayout) BooksGalleryActivity.this._$_findCachedViewById(R.id.jx)).getHeight();
            }
            int offset = -verticalOffset;
            BooksGalleryActivity booksGalleryActivity = BooksGalleryActivity.this;
            // verticalOffset is zero or negative while the bar collapses, so offset grows as it
            // scrolls up; the cross-fade starts only once offset passes half of collapseRange.
            if (offset > booksGalleryActivity.collapseRange / 2) {
                FrameLayout frameLayout = (FrameLayout) BooksGalleryActivity.this._$_findCachedViewById(R.id.jx);
                if (frameLayout != null) {
                    frameLayout.setVisibility(View.VISIBLE);
                }
                CommonToolBar commonToolBar = (CommonToolBar) BooksGalleryActivity.this._$_findCachedViewById(R.id.a5l);
                if (commonToolBar != null) {
                    commonToolBar.setVisibility(View.VISIBLE);
                }
                BooksGalleryActivity booksGalleryActivity2 = BooksGalleryActivity.this;
                // Maps the second half of collapseRange onto 0..1: with collapseRange 200, offset
                // 150 gives (150 - 100) / 100 = 0.5, so jx and a5l both get alpha 0.5, while
                // offset 250 gives 1.5, clamped to 1.
                float alpha = RangesKt.coerceAtLeast(RangesKt.coerceAtMost((Math.abs(offset) - (booksGalleryActivity2.collapseRange / 2.0f)) / (booksGalleryActivity2.collapseRange / 2.0f), 1.0f), 0.0f);
                FrameLayout frameLayout2 = (FrameLayout) BooksGalleryActivity.this._$_findCachedViewById(R.id.jx);
                if (frameLayout2 != null) {
                    frameLayout2.setAlpha(alpha);
                }
                CommonToolBar commonToolBar2 = (CommonToolBar) BooksGalleryActivity.this._$_findCachedViewById(R.id.a5l);
                if (commonToolBar2 != null) {
                    commonToolBar2.setAlpha(1 - alpha);
                }
                // Only at exactly 1.0 is a5l hidden through ViewUtils with INVISIBLE. Below
                // that it stays visible with a partial alpha.
                if (alpha == 1.0f) {
                    CommonToolBar commonToolBar3 = (CommonToolBar) BooksGalleryActivity.this._$_findCachedViewById(R.id.a5l);
                    if (commonToolBar3 != null) {
                        ViewUtils.setVisibility(commonToolBar3, View.INVISIBLE);
                        return;
                    }
                    return;
                }
                return;
            }
            // At or below the halfway point jx is hidden and a5l is made visible and fully opaque
            // again, undoing any INVISIBLE set in the branch above.
            FrameLayout frameLayout3 = (FrameLayout) BooksGalleryActivity.this._$_findCachedViewById(R.id.jx);
            if (frameLayout3 != null) {
                frameLayout3.setVisibility(View.INVISIBLE);
            }
            CommonToolBar commonToolBar4 = (CommonToolBar) BooksGalleryActivity.this._$_findCachedViewById(R.id.a5l);
            if (commonToolBar4 != null) {
                ViewUtils.setVisibility(commonToolBar4, View.VISIBLE);
            }
            ((CommonToolBar) BooksGalleryActivity.this._$_findCachedViewById(R.id.a5l)).setAlpha(1.0f);
        }
    };

    /**
     * Orders subject ids for the tabs; read once from ILibraryService when the activity object is
     * constructed, so that service must already be registered.
     */
    public final Comparator<Integer> subjectComparator = ServiceRegistry.getService(ILibraryService.class).getSubjectSortComparator();
    public int grade;
    /**
     * Grade, board and subject tree from the intent; it stays an empty list when the extra is
     * absent, which leaves subjects empty and the pager without pages.
     */
    public List<GradeTree> gradeTree = new ArrayList();
    /**
     * Scroll distance the cross-fade spans, recomputed by the offset listener whenever the total
     * scroll range changes.
     */
    public int collapseRange;

    /**
     * Tab name and subject id for each tab, in tab and page order; refreshSubjectTabs rebuilds
     * both fragments and tabs from this list.
     */
    public final ArrayList<Pair<String, Integer>> subjects = new ArrayList<>();
    /**
     * refreshSubjectTabs uses a value of 0 or more as the starting subject id; a negative value
     * defers to the id stored by the tab listener.
     */
    public int selectedSubject = -1;
    public TabLayout.BaseOnTabSelectedListener<TabLayout.Tab> tabSelectedListener = new TabLayout.BaseOnTabSelectedListener<TabLayout.Tab>() {
        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // abp is hidden only while the last of two or more tabs is selected; with a single tab
            // it stays visible.
            if (((TabLayout) BooksGalleryActivity.this._$_findCachedViewById(R.id.a3z)).getTabCount() > 1 && tab != null && tab.getPosition() == ((TabLayout) BooksGalleryActivity.this._$_findCachedViewById(R.id.a3z)).getTabCount() - 1) {
                BooksGalleryActivity.this._$_findCachedViewById(R.id.abp).setVisibility(View.INVISIBLE);
            } else {
                BooksGalleryActivity.this._$_findCachedViewById(R.id.abp).setVisibility(View.VISIBLE);
            }
            KevaRepo repo = KevaRepoManager.openRepo(BaseApplication.Companion.getInstance(), "sp_popular_books_all");
            // A null tab reads position 0, and a position past the end of subjects stores -1.
            Pair<String, Integer> orNull = CollectionsKt.getOrNull(BooksGalleryActivity.this.subjects, tab != null ? tab.getPosition() : 0);
            Integer num;
            int subjectId;
            if (orNull != null && (num = orNull.getSecond()) != null) {
                subjectId = num;
            } else {
                subjectId = -1;
            }
            // Persisted so that refreshSubjectTabs can reopen this subject while selectedSubject
            // is negative.
            repo.keva.storeInt("popular_books_all_last_subject", subjectId);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };
    public int totalScrollRange = -1;
    /**
     * 56dp plus 48dp, each converted to pixels and rounded separately; at density 2.0 that is 112
     * + 96 = 208 px.
     */
    public int toolbarHeight = (int) (LogBuilder.getDisplayMetrics(BaseApplication.Companion).density * 56 + 0.5F)
            + (int) (LogBuilder.getDisplayMetrics(BaseApplication.Companion).density * 48 + 0.5F);

    /**
     * Opens the grade and board selector route with the current grade, board and tree, and a
     * BoardSelectRequester as the source of change requests.
     */
    public final void showBoardSelector() {
        ZenriLioPage zenriLioPage = new ZenriLioPage(this.grade, this.board, this.gradeTree, null, null, new BoardSelectRequester(), 24);
        RouteBuilder route = RouteBuilder.createHolder(BaseApplication.Companion.getInstance(), "//board_grade/selector");
        // The page object is not put in the intent itself; it is registered in ObjectRegistry, and
        // only the returned int id travels in the board_class_select_model extra.
        int modelId = ObjectRegistry.register(zenriLioPage);
        Intent intent = route.intent;
        intent.putExtra("board_class_select_model", modelId);
        route.open();
    }

    /**
     * Rebuilds the pager pages and tabs from subjects and the current grade and board, so callers
     * fill subjects first. It relies on the FeedPagerAdapter that onCreate installs; without it
     * the new fragments reach no adapter.
     */
    public final void refreshSubjectTabs() {
        Integer num = this.selectedSubject;
        Integer num2 = num.intValue() < 0 ? null : num;
        // Starting subject id: selectedSubject when it is 0 or more, else the id saved by the tab
        // listener, else -1.
        int intValue = num2 != null ? num2.intValue() : KevaRepoManager.openRepo(BaseApplication.Companion.getInstance(), "sp_popular_books_all").keva.getInt("popular_books_all_last_subject", -1);
        // The title combines the class and board string resources through the format string s7.
        String className = BaseApplication.Companion.getInstance().getString(ServiceRegistry.getService(IUserService.class).getClassResId(this.grade));
        String boardName = BaseApplication.Companion.getInstance().getString(ServiceRegistry.getService(IUserService.class).getBoardResId(this.board));
        ((TextView) _$_findCachedViewById(R.id.aaj)).setText(BaseApplication.Companion.getInstance().getString(R.string.s7, className, boardName));
        List<Fragment> fragments = new ArrayList<>();
        int size = this.subjects.size();
        for (int i = 0; i < size; i++) {
            Fragment fragment = new FeedFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("bundle_book_subject", this.subjects.get(i).getSecond().intValue());
            bundle.putInt("bundle_book_board", this.board);
            bundle.putInt("bundle_book_class", this.grade);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        ViewPager viewPager = (ViewPager) _$_findCachedViewById(R.id.ack);
        PagerAdapter adapter = viewPager != null ? viewPager.getAdapter() : null;
        if (!(adapter instanceof FeedPagerAdapter)) {
            adapter = null;
        }
        FeedPagerAdapter feedPagerAdapter = (FeedPagerAdapter) adapter;
        if (feedPagerAdapter != null) {
            // The adapter is kept and only its fragment list is swapped; notifyDataSetChanged then
            // makes the ViewPager rebuild its pages.
            feedPagerAdapter.fragments = fragments;
            feedPagerAdapter.notifyDataSetChanged();
        }
        ViewPager viewPager2 = (ViewPager) _$_findCachedViewById(R.id.ack);
        if (viewPager2 != null) {
            // A limit equal to the subject count keeps every subject page alive, so switching tabs
            // does not recreate them.
            viewPager2.setOffscreenPageLimit(this.subjects.size());
        }
        ((TabLayout) _$_findCachedViewById(R.id.a3z)).removeAllTabs();
        int size2 = this.subjects.size();
        for (int i4 = 0; i4 < size2; i4++) {
            TabLayout.Tab tab = ((TabLayout) _$_findCachedViewById(R.id.a3z)).newTab();
            TextView textView = new TextView(this);
            tab.setCustomView(textView);
            textView.setTextSize(14.0f);
            textView.setMaxEms(9);
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER);
            LogBuilder.setTextColor(BaseApplication.Companion, R.color.j0, textView);
            textView.setText(this.subjects.get(i4).getFirst());
            // Only the first tab starts bold in color b0; the rest use j0.
            if (i4 == 0) {
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                LogBuilder.setTextColor(BaseApplication.Companion, R.color.b0, textView);
            }
            ((TabLayout) _$_findCachedViewById(R.id.a3z)).addTab(tab);
        }
        ((TabLayout) _$_findCachedViewById(R.id.a3z)).addOnTabSelectedListener(this.tabSelectedListener);
        // The a45 frame is shown only when there are two or more pages.
        if (fragments.size() <= 1) {
            ((FrameLayout) _$_findCachedViewById(R.id.a45)).setVisibility(View.GONE);
        } else {
            ((FrameLayout) _$_findCachedViewById(R.id.a45)).setVisibility(View.VISIBLE);
        }
        TextView textView2;
        CharSequence text;
        // With exactly one subject its name is shown in a_b; otherwise a_b is hidden and cleared.
        if (this.subjects.size() == 1) {
            ((TextView) _$_findCachedViewById(R.id.a_b)).setVisibility(View.VISIBLE);
            textView2 = (TextView) _$_findCachedViewById(R.id.a_b);
            text = this.subjects.get(0).getFirst();
        } else {
            ((TextView) _$_findCachedViewById(R.id.a_b)).setVisibility(View.GONE);
            textView2 = (TextView) _$_findCachedViewById(R.id.a_b);
            text = "";
        }
        textView2.setText(text);
        // Finds the page of the starting subject id. For example, ids [3, 1, 5] with id 1 give
        // index 1, while an id not in the list leaves -1, which Math.max turns into the first
        // page.
        int index = -1;
        Iterator<Pair<String, Integer>> it = this.subjects.iterator();
        int i5 = 0;
        while (it.hasNext()) {
            if (it.next().getSecond().intValue() == intValue) {
                index = i5;
                break;
            }
            i5++;
        }
        int max = Math.max(index, 0);
        ((ViewPager) _$_findCachedViewById(R.id.ack)).setCurrentItem(max);
    }

    /**
     * Looks up each view id once and reuses the view. A null result is cached too, but get returns
     * null again for it, so every later call for that id runs findViewById afresh.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.et;
    }

    @Override
    public PageInfo getPageInfo() {
        // Creates the book_list_page PageInfo on the first request and returns the stored one
        // afterwards.
        if (getCurPageInfo() == null) {
            setCurPageInfo(PageInfo.create("book_list_page"));
        }
        return getCurPageInfo();
    }

    /**
     * Handles a change from the selector, delivered on the main thread. Only a TaggedValue whose
     * payload is the string POPULAR_BOOKS_CHANGE, the tag BoardSelectMapper puts on its responses,
     * is acted on; its typeId becomes the grade and its position the board.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onZenriLioChanged(TaggedValue taggedValue) {
        Object obj = taggedValue.payload;
        if ((obj instanceof String) && Intrinsics.areEqual(obj, "POPULAR_BOOKS_CHANGE")) {
            this.grade = taggedValue.typeId;
            this.board = taggedValue.position;
            // subjects is cleared before the lookup, so a grade or board missing from gradeTree
            // leaves no tabs and no pages.
            this.subjects.clear();
            GradeTree gradeTree = null;
            for (GradeTree candidate : this.gradeTree) {
                if (candidate.gradeId == this.grade) {
                    gradeTree = candidate;
                    break;
                }
            }
            if (gradeTree != null) {
                List<BoardTree> boardTrees = gradeTree.boardTrees;
                if (boardTrees != null) {
                    BoardTree boardTree = null;
                    for (BoardTree candidate : boardTrees) {
                        if (candidate.boardId == this.board) {
                            boardTree = candidate;
                            break;
                        }
                    }
                    if (boardTree != null) {
                        List<SubjectTree> subjectTrees = boardTree.subjectTrees;
                        if (subjectTrees != null) {
                            // Subjects are ordered by subjectComparator on their ids before names
                            // are looked up, so tab order follows that comparator rather than the
                            // tree.
                            Iterable<SubjectTree> sorted = CollectionsKt.sortedWith(subjectTrees, new Comparator<SubjectTree>() {
                                @Override
                                public int compare(SubjectTree o1, SubjectTree o2) {
                                    return BooksGalleryActivity.this.subjectComparator.compare(o1.subjectId, o2.subjectId);
                                }
                            });
                            if (sorted != null) {
                                List<Integer> subjectIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sorted, 10));
                                for (SubjectTree subjectTree : sorted) {
                                    subjectIds.add(subjectTree.subjectId);
                                }
                                for (Integer subjectId : subjectIds) {
                                    int id = subjectId.intValue();
                                    this.subjects.add(new Pair<>(ServiceRegistry.getService(ILibraryService.class).getSubjectNameById(id), Integer.valueOf(id)));
                                }
                            }
                        }
                    }
                }
            }
            // The tabs are refreshed before book_info_change is reported with is_all 1 and the new
            // class and board as strings.
            refreshSubjectTabs();
            EventParams eventParams = new EventParams();
            eventParams.values.put("is_all", 1);
            eventParams.values.put("class", String.valueOf(taggedValue.typeId));
            eventParams.values.put("board", String.valueOf(taggedValue.position));
            TrackEvent create = TrackEvent.create("book_info_change");
            create.params.merge(eventParams);
            EventReporter.report(this, create);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.fenrozo.business.library.gallery.views.BooksGalleryActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        // The tree extra replaces the empty default only when present.
        ArrayList<GradeTree> parcelableArrayListExtra = getIntent().getParcelableArrayListExtra("bundle_value_popular_books_all_tree");
        if (parcelableArrayListExtra != null) {
            this.gradeTree = parcelableArrayListExtra;
        }
        // Missing extras fall back to board 1 and grade 10.
        this.board = getIntent().getIntExtra("bundle_value_popular_books_all_board", 1);
        this.grade = getIntent().getIntExtra("bundle_value_popular_books_all_grade", 10);
        GradeTree gradeTree = null;
        for (GradeTree candidate : this.gradeTree) {
            if (candidate.gradeId == this.grade) {
                gradeTree = candidate;
                break;
            }
        }
        if (gradeTree != null) {
            List<BoardTree> boardTrees = gradeTree.boardTrees;
            if (boardTrees != null) {
                BoardTree boardTree = null;
                for (BoardTree candidate : boardTrees) {
                    if (candidate.boardId == this.board) {
                        boardTree = candidate;
                        break;
                    }
                }
                if (boardTree != null) {
                    List<SubjectTree> subjectTrees = boardTree.subjectTrees;
                    if (subjectTrees != null) {
                        Iterable<SubjectTree> sorted = CollectionsKt.sortedWith(subjectTrees, new Comparator<SubjectTree>() {
                            @Override
                            public int compare(SubjectTree o1, SubjectTree o2) {
                                return BooksGalleryActivity.this.subjectComparator.compare(o1.subjectId, o2.subjectId);
                            }
                        });
                        if (sorted != null) {
                            List<Integer> subjectIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sorted, 10));
                            for (SubjectTree subjectTree : sorted) {
                                subjectIds.add(subjectTree.subjectId);
                            }
                            for (Integer subjectId : subjectIds) {
                                int id = subjectId.intValue();
                                this.subjects.add(new Pair<>(ServiceRegistry.getService(ILibraryService.class).getSubjectNameById(id), Integer.valueOf(id)));
                            }
                        }
                    }
                }
            }
        }
        ViewUtils.setAlphaOnPress((TextView) _$_findCachedViewById(R.id.a6r), EventReporter.wrapClick(new GalleryRefreshAction(this)));
        ((ImageView) _$_findCachedViewById(R.id.nl)).setImageResource(R.drawable.u2);
        ((TabLayout) _$_findCachedViewById(R.id.a3z)).addOnTabSelectedListener(new GalleryTabListener(this));
        ViewGroup.LayoutParams layoutParams = ((CollapsingToolbarLayout) _$_findCachedViewById(R.id.eu)).getLayoutParams();
        if (!(layoutParams instanceof AppBarLayout.LayoutParams)) {
            layoutParams = null;
        }
        AppBarLayout.LayoutParams appBarParams = (AppBarLayout.LayoutParams) layoutParams;
        if (appBarParams != null) {
            // scroll | exitUntilCollapsed
            appBarParams.setScrollFlags(3);
        }
        ((CollapsingToolbarLayout) _$_findCachedViewById(R.id.eu)).setLayoutParams(appBarParams);
        FrameLayout frameLayout = (FrameLayout) _$_findCachedViewById(R.id.jx);
        if (frameLayout != null) {
            // Deferred with post, so AppBarHeightUpdater runs on a later main-thread turn rather
            // than inside onCreate.
            frameLayout.post(new AppBarHeightUpdater(this));
        }
        CommonToolBar commonToolBar = (CommonToolBar) _$_findCachedViewById(R.id.a5k);
        if (commonToolBar != null) {
            commonToolBar.setLeftIconClick(new BooksGalleryFinishAction(0, this));
        }
        CommonToolBar commonToolBar2 = (CommonToolBar) _$_findCachedViewById(R.id.a5k);
        if (commonToolBar2 != null) {
            commonToolBar2.setOnClickListener(NoOpClickListener.NO_OP);
        }
        CommonToolBar commonToolBar3 = (CommonToolBar) _$_findCachedViewById(R.id.a5l);
        if (commonToolBar3 != null) {
            commonToolBar3.setLeftIconClick(new BooksGalleryFinishAction(1, this));
        }
        // An empty adapter is installed before refreshSubjectTabs, which fills it by swapping in
        // its fragment list. setupWithViewPager also runs before the refresh, so the tabs it makes
        // are removed and replaced by the custom ones.
        FeedPagerAdapter feedPagerAdapter = new FeedPagerAdapter(getSupportFragmentManager(), EmptyList.INSTANCE);
        ((ViewPager) _$_findCachedViewById(R.id.ack)).setAdapter(feedPagerAdapter);
        ((TabLayout) _$_findCachedViewById(R.id.a3z)).setupWithViewPager((ViewPager) _$_findCachedViewById(R.id.ack));
        refreshSubjectTabs();
        // Registered only after the first refresh; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        ActivityAgent.onTrace("com.fenrozo.business.library.gallery.views.BooksGalleryActivity", "onCreate", false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrozo.business.library.gallery.views.BooksGalleryActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrozo.business.library.gallery.views.BooksGalleryActivity", "onResume", false);
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        ActivityAgent.onTrace("com.fenrozo.business.library.gallery.views.BooksGalleryActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(z);
    }

    @Override
    public String enterEventName() {
        return "book_list_show";
    }

    /**
     * Rebuilds subjects for the current grade and board without changing either, keeping the order
     * stored in subjectTrees instead of sorting, then refreshes the tabs and pages.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onGradeBoardChange() {
        this.subjects.clear();
        GradeTree gradeTree = null;
        for (GradeTree candidate : this.gradeTree) {
            if (candidate.gradeId == this.grade) {
                gradeTree = candidate;
                break;
            }
        }
        if (gradeTree != null) {
            List<BoardTree> boardTrees = gradeTree.boardTrees;
            if (boardTrees != null) {
                BoardTree boardTree = null;
                for (BoardTree candidate : boardTrees) {
                    if (candidate.boardId == this.board) {
                        boardTree = candidate;
                        break;
                    }
                }
                if (boardTree != null) {
                    List<SubjectTree> subjectTrees = boardTree.subjectTrees;
                    if (subjectTrees != null) {
                        List<Integer> subjectIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(subjectTrees, 10));
                        for (SubjectTree subjectTree : subjectTrees) {
                            subjectIds.add(subjectTree.subjectId);
                        }
                        for (Integer subjectId : subjectIds) {
                            int id = subjectId.intValue();
                            this.subjects.add(new Pair<>(ServiceRegistry.getService(ILibraryService.class).getSubjectNameById(id), Integer.valueOf(id)));
                        }
                    }
                }
            }
        }
        refreshSubjectTabs();
    }
}
