/*
 * Callback for the chapterName subscription that writes the name into the aaj TextView. It runs
 * again on each start, and a null name shows as empty text.
 */
package app.chapter.page;

import android.widget.TextView;

import app.homework.solve.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TitleUpdater extends Lambda implements Function1 {
  public final ChapterPageFragment $chapterFragment;

  @Override
  public Object invoke(Object nameValue) {
    String name = (String) nameValue;
    ((TextView)$chapterFragment._$_findCachedViewById(R.id.aaj)).setText(name);
    return Unit.INSTANCE;
  }

  public TitleUpdater(ChapterPageFragment chapterFragment){
    super(1);
    this.$chapterFragment=chapterFragment;
  }

}
