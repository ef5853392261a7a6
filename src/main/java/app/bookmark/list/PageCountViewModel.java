package app.bookmark.list;

import i2.p.s;
import i2.p.z;

/**
 * The getter returns the field itself, so all callers share one holder.
 */
public final class PageCountViewModel extends z {
  public final s<Integer> pageCount = new s<>();

  public final s<Integer> getPageCount() {
    return this.pageCount;
  }
}
