/*
 * Holds one observable Integer in a ViewModel; the public field and its getter hand out the same
 * LiveData.
 */
package app.bookmark.list;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public final class PageCountViewModel extends ViewModel {
  public final MutableLiveData<Integer> pageCount = new MutableLiveData<>();

  public final MutableLiveData<Integer> getPageCount() {
    return this.pageCount;
  }
}
