/*
 * Intro screen for search. It shows one tab per search mode when either the debug service or a
 * feature flag enables page search, hides the switch tab in SEARCH_PAGE mode, shows a decoded
 * image and fades in a hint after a delay. onCreate reads the mode from the search_model argument.
 * replaceContentFragment swaps this fragment for ImageSearchFragment or CropLoadingFragment,
 * chosen by mode. onStop removes every runnable in pendingCallbacks from the main handler and
 * cancels the enter animator, and onStart reposts pendingReplace.
 */
package app.homework.cropload;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.BaseApplication;
import app.base.page.BaseFragment;
import app.config.feature.FeatureFlags;
import app.homework.solve.R;
import app.service.registry.ServiceRegistry;
import app.solve.tip.SearchMode;
import tracking.report.EventReporter;
import app.view.effect.ViewUtils;
import app.util.DisplayHelper;

import com.google.android.material.tabs.TabLayout;
import com.fenrozo.business.submit.SubmitSwitchTab;
import com.fenrozo.commonbusiness.service.debug.IDebugService;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SearchFragment extends BaseFragment {
    /**
     * Lazily created id-to-View cache, cleared in onDestroyView.
     */
    public HashMap cachedViews;

    /**
     * Main-handler runnables that must not run while the fragment is stopped. onStop removes each
     * one from the handler but leaves the list itself unchanged.
     */
    public List<Runnable> pendingCallbacks = new ArrayList<>();
    /**
     * Hint fade animator. onStop strips its listeners before cancelling, so PressAnimationListener
     * gets no callback from the cancel.
     */
    public Animator enterAnimator;

    /**
     * The swap to the content fragment while it waits to run; onStop removes it and onStart posts
     * it again.
     */
    public Runnable pendingReplace;

    /**
     * Kept when the arguments are missing or hold no SearchMode.
     */
    public SearchMode searchMode = SearchMode.SEARCH_QUESTION;

    /**
     * create on this factory returns a fragment without arguments, so such an instance stays in
     * SEARCH_QUESTION unless arguments are set later.
     */
    public static final SearchFragment.SearchFragmentFactory factory = new SearchFragmentFactory(null);

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            // Skipped when getActivity returns null, so the jy layout is adjusted only while the
            // fragment is attached.
            DisplayHelper.INSTANCE.adjustLayout((FrameLayout) this._$_findCachedViewById(R.id.jy), activity);
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The tabs are built when either the debug switch or the feature flag is on; only when
        // both are off are the tab bar and the o2 image hidden.
        if (!ServiceRegistry.getService(IDebugService.class).getPageSearchEnable() && !FeatureFlags.instance.getFirstPageSearchEnable()) {
            ViewUtils.setVisibility((TabLayout) this._$_findCachedViewById(R.id.a5g), View.GONE);
            ViewUtils.setVisibility((ImageView) this._$_findCachedViewById(R.id.o2), View.GONE);
        } else {
            TabLayout tabs = (TabLayout) this._$_findCachedViewById(R.id.a5g);
            // Clearing the tabs first prevents a duplicate set when the view is created again.
            tabs.removeAllTabs();
            SearchMode[] modes = SearchMode.values();
            int count = modes.length;

            // One tab per SearchMode value. Index 0 gets one title and every later index the
            // other, so the order of SearchMode.values() decides which mode gets which label.
            for (int index = 0; index < count; ++index) {
                View tabView = LayoutInflater.from(tabs.getContext()).inflate(R.layout.kc, null);
                TextView title = (TextView) tabView.findViewById(R.id.aa2);
                int titleRes;
                if (index == 0) {
                    titleRes = R.string.a3p;
                } else {
                    titleRes = R.string.a3o;
                }

                title.setText(EventReporter.getString(titleRes));
                TabLayout.Tab tab = tabs.newTab();
                tab.setCustomView(tabView);
                // Added unselected, so adding the tab does not mark it selected.
                tabs.addTab(tab, false);
            }

            ((ImageView) this._$_findCachedViewById(R.id.om)).post(new TabCenterTask(this));
        }

        // In SEARCH_PAGE mode the switch tab is hidden whether or not the tabs were built.
        if (searchMode == SearchMode.SEARCH_PAGE) {
            ViewUtils.setVisibility((SubmitSwitchTab) this._$_findCachedViewById(R.id.a3q), View.GONE);
        }

        // decodeResource returns null when the drawable cannot be decoded into a bitmap; the om
        // view then keeps the visibility set in the layout.
        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.pe);
        if (bitmap != null) {
            ViewUtils.setVisibility((ImageView) this._$_findCachedViewById(R.id.om), View.VISIBLE);
            ((ImageView) this._$_findCachedViewById(R.id.om)).setImageBitmap(bitmap);
        }

        ImageView hint = (ImageView) this._$_findCachedViewById(R.id.nu);
        // With a single value the alpha animates from its current value to 1.0, starting after
        // 1000 ms and lasting 500 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(hint, "alpha", new float[]{1.0F});
        animator.setDuration(500L);
        animator.setStartDelay(1000L);
        animator.addListener(new PressAnimationListener(this));
        enterAnimator = animator;
        Animator current = enterAnimator;
        if (current != null) {
            current.start();
        }

    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap views = cachedViews;
        if (views != null) {
            views.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (cachedViews == null) {
            cachedViews = new HashMap();
        }

        View view = (View) cachedViews.get(id);
        View result = view;
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            result = view;
            cachedViews.put(id, view);
        }

        return result;
    }

    @Override
    public int fragmentLayoutId() {
        return R.layout.k4;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        SearchMode mode = null;
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        Serializable serializable;
        if (arguments != null) {
            serializable = arguments.getSerializable("search_model");
        } else {
            serializable = null;
        }

        // A missing bundle or a value of another type leaves the SEARCH_QUESTION default in place.
        if (serializable instanceof SearchMode) {
            mode = (SearchMode) serializable;
        }

        SearchMode newMode = mode;
        if (mode != null) {
            this.searchMode = newMode;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }

    @Override
    public void onStart() {
        super.onStart();
        // A swap that onStop removed before it ran goes ahead once the page is back.
        if (pendingReplace != null) {
            BaseApplication.getMainHandler().post(pendingReplace);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The cached lookup returns null once the view is gone, hence the check.
        ImageView hint = (ImageView) this._$_findCachedViewById(R.id.nu);
        if (hint != null) {
            hint.clearAnimation();
        }

        // Each runnable is taken off the main handler queue; runnables that already ran are
        // unaffected.
        Iterator<Runnable> iterator = pendingCallbacks.iterator();

        while (iterator.hasNext()) {
            Runnable runnable = iterator.next();
            BaseApplication.getMainHandler().removeCallbacks(runnable);
        }

        Animator animator = enterAnimator;
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }

    }

    public final void replaceContentFragment() {
        Activity activity = this.getActivity();
        if (activity != null) {
            // Nothing happens when there is no activity or it is finishing, so no transaction
            // starts on a host that is going away.
            if (!activity.isFinishing()) {
                BaseFragment content;
                if (searchMode == SearchMode.SEARCH_PAGE) {
                    content = ImageSearchFragment.FACTORY.create();
                } else {
                    content = CropLoadingFragment.Factory.create();
                }

                // Removes this fragment, puts the content fragment into container a2l and adds the
                // change to the back stack, so a back press reverses it. A plain commit throws if
                // the activity state has already been saved.
                FragmentTransaction transaction = this.requireFragmentManager().beginTransaction();
                transaction.remove(this);
                transaction.replace(R.id.a2l, content);
                transaction.addToBackStack((String) null);
                transaction.commit();
            }

        }
    }

    public static final class SearchFragmentFactory {

        public SearchFragmentFactory(DefaultConstructorMarker marker) {
        }

        public final SearchFragment create() {
            return new SearchFragment();
        }
    }
}
