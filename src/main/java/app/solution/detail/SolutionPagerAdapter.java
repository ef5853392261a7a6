package app.solution.detail;

import androidx.fragment.app.Fragment;

import i2.m.b.FragmentManager;
import i2.m.b.x;

import java.util.List;

public final class SolutionPagerAdapter extends x {
    public final List fragments;

    @Override
    public int a() {
        return fragments.size();
    }

    @Override
    public Fragment b(int index) {
        return (Fragment) fragments.get(index);
    }

    public SolutionPagerAdapter(SolutionTabsObserver owner, List fragments, FragmentManager fm, int behavior) {
        super(fm, behavior);
        this.fragments = fragments;
    }
}
