package app.learn.maintab.conceptvideo;

import androidx.viewpager.widget.ViewPager;

/**
 * Attached in bind and removed in onDeferredBind; one instance per holder makes that removal
 * match.
 */
public final class ModulePageListener implements ViewPager.j {
    @Override // androidx.viewpager.widget.ViewPager.j
    public void a(int i) {
    }

    @Override // androidx.viewpager.widget.ViewPager.j
    public void a(int i, float f, int i2) {
    }

    @Override // androidx.viewpager.widget.ViewPager.j
    public void b(int i) {
    }
}
