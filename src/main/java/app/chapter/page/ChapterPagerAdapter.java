package app.chapter.page;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * Pages come straight from fragments; TabsUpdater replaces that list, then notifies.
 */
public final class ChapterPagerAdapter extends i2.m.b.x {
  public List<? extends Fragment> fragments;

  public ChapterPagerAdapter(i2.m.b.q fm, List<? extends Fragment> fragments) {
    super(fm, 1);
    this.fragments = fragments;
  }

  @Override
  public int a() {
    return this.fragments.size();
  }

  @Override
  public Fragment b(int position) {
    return this.fragments.get(position);
  }

  /**
   * Does nothing, so a page leaving range is not torn down here.
   */
  @Override
  public void a(ViewGroup container, int position, Object object) {
    //don't call super.destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object)
  }
}
