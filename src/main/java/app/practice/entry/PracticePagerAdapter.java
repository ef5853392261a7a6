/*
 * Serves a fixed list of page fragments to a ViewPager by position; the page count equals the list
 * size.
 */
package app.practice.entry;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public final class PracticePagerAdapter extends FragmentStatePagerAdapter {
   public final List<Fragment> fragments;

   public PracticePagerAdapter(FragmentManager fragmentManager, List<? extends Fragment> fragments) {
      // Behavior flag 1 tells FragmentStatePagerAdapter to resume only the current fragment.
      super(fragmentManager, 1);
      this.fragments = (List<Fragment>)fragments;
   }

   @Override
   public int getCount() {
      return this.fragments.size();
   }

   @Override
   public int getItemPosition(Object item) {
      // -2 is POSITION_NONE, so every page is recreated on notifyDataSetChanged.
      return -2;
   }

   @Override
   public Fragment getItem(int position) {
      return this.fragments.get(position);
   }
}
