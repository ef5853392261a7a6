/*
 * Pager adapter that serves a replaceable list of fragments, one page per entry. TabsUpdater swaps
 * the list and then calls notifyDataSetChanged; an empty list gives zero pages.
 */
package app.chapter.page;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.List;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public final class ChapterPagerAdapter extends FragmentStatePagerAdapter {
  public List<? extends Fragment> fragments;

  public ChapterPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
    // Behavior 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the page being shown is
    // resumed.
    super(fm, 1);
    this.fragments = fragments;
  }

  @Override
  public int getCount() {
    return this.fragments.size();
  }

  @Override
  public Fragment getItem(int position) {
    return this.fragments.get(position);
  }

  /**
   * Because the body is empty, fragments are neither removed nor state-saved when their page
   * leaves the offscreen range.
   */
  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    //don't call super.destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object)
  }
}
