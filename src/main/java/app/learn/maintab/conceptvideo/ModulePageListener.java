/*
 * Page-change listener whose three callbacks do nothing; ConceptVideoModuleHolder adds it to its
 * pager on each bind and removes it in onDeferredBind.
 */
package app.learn.maintab.conceptvideo;

import androidx.viewpager.widget.ViewPager;

public final class ModulePageListener implements ViewPager.OnPageChangeListener {
    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageSelected(int i) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrollStateChanged(int i) {
    }
}
