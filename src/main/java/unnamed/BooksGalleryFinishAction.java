/*
 * Zero-argument Kotlin function object that finishes the BooksGalleryActivity held as target and
 * returns Unit. Kinds 0 and 1 behave the same; any other kind throws NullPointerException through
 * throw null.
 */
package unnamed;

import com.fenrozo.business.library.gallery.views.BooksGalleryActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BooksGalleryFinishAction extends Lambda implements Function0 {
  public final int kind;
  public final Object target;

  public BooksGalleryFinishAction(int i, Object obj) {
    super(0);
    this.kind = i;
    this.target = obj;
  }

  @Override
  public final Object invoke() {
    if (!(this.kind == 0)) {
      if (!(this.kind == 1)) {
        throw null;
      }
      ((BooksGalleryActivity) this.target).finish();
      return Unit.INSTANCE;
    }
    ((BooksGalleryActivity) this.target).finish();
    return Unit.INSTANCE;
  }
}
