package app.chapter.page;

import android.widget.TextView;

import app.homework.solve.R;

/**
 * Writes chapterName from state into aaj on every change of that property.
 */
public final class TitleUpdater extends l2.v.c.k implements l2.v.b.l {
  public final ChapterPageFragment $chapterFragment;

  @Override
  public Object a(Object nameValue) {
    String name = (String) nameValue;
    ((TextView)$chapterFragment._$_findCachedViewById(R.id.aaj)).setText(name);
    return l2.o.a;
  }

  public TitleUpdater(ChapterPageFragment chapterFragment){
    super(1);
    this.$chapterFragment=chapterFragment;
  }

}
