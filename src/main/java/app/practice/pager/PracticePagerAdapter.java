/*
 * Backs the practice ViewPager with a fixed list of question fragments. State restoration runs
 * inside EventReporter.runSafely instead of calling the superclass directly.
 */
package app.practice.pager;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import app.base.page.BaseFragment;
import tracking.report.EventReporter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Pages come straight from the list given to the constructor. getCount() returns its size and
 * getItem(position) returns the element at that index.
 */
public final class PracticePagerAdapter extends FragmentStatePagerAdapter {

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Fragment getItem(int position) {
        // position must be between 0 and getCount() - 1, or the list's get throws.
        return items.get(position);
    }

    @Override
    public void restoreState(final Parcelable state, final ClassLoader loader) {
        final class RestoreStateAction extends Lambda implements Function0 {
            RestoreStateAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                // The superclass restore runs with the outer state and loader captured from
                // restoreState.
                PracticePagerAdapter.super.restoreState(state, loader);
                return Unit.INSTANCE;
            }
        }
        EventReporter.runSafely(null, new RestoreStateAction(), 1);
    }

    public PracticePagerAdapter(FragmentManager fragmentManager, List<? extends BaseFragment> list) {
        // Behavior 1 is FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only
        // the visible page reaches the resumed state.
        super(fragmentManager, 1);
        // The list is stored by reference, so later changes to it show up in getCount and getItem.
        this.items = (List<BaseFragment>) list;
    }

    public final List<BaseFragment> items;
}
