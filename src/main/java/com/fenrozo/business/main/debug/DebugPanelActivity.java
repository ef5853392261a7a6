/*
 * Builds a debug screen with one ViewPager. onCreate first adds a DebugInfoFragment to the public
 * fragments list, then sets a DebugPagerAdapter on the pager, created with this activity and its
 * fragment manager.
 */
package com.fenrozo.business.main.debug;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.base.page.BaseActivity;
import app.debug.DebugInfoFragment;
import app.debug.DebugPagerAdapter;
import app.homework.solve.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Debug panel (route //debug/debug): its pages, starting with the device and user ids, in a pager.
 */
public final class DebugPanelActivity extends BaseActivity {
    public final List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_debug_panel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragments.add(new DebugInfoFragment());
        ViewPager pager = findViewById(R.id.debug_panel_pager);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen reaches the resumed
        // state, and the pages beside it stay started.
        pager.setAdapter(new DebugPagerAdapter(this, getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
    }
}
