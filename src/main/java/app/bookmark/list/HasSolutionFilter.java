package app.bookmark.list;

import app.bookmark.db.BookmarkItemEntity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HasSolutionFilter extends Lambda implements Function1 {

  public static final HasSolutionFilter INSTANCE = new HasSolutionFilter();

  // True for entries that are to be dropped from the list
  @Override public Object invoke(Object var1) {
    BookmarkItemEntity item = (BookmarkItemEntity) var1;
    // A null solution or a null collected flag does not count here. Only a collected flag of exactly
    // false does, and so does a formula or PDF whose collected flag is false.
    return Intrinsics.areEqual(item.solutionItemEntity != null ? item.solutionItemEntity.collected :
        null, false) || (item.aiFormula != null && !item.aiFormula.collected) || (item.pdfEntity != null
        && !item.pdfEntity.collected);
  }

  public HasSolutionFilter() {
    super(1);
  }
}
