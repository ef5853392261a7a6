package app.chapter.page;

/**
 * Selects the chapterName string from ExerciseState; TitleUpdater writes it into aaj.
 */
public final class ChapterNameProperty  extends l2.v.c.n{


  @Override
  public l2.z.d e() {
    return l2.v.c.w.a(ExerciseState.class);
  }

  @Override
  public String a() {
    return "chapterName";
  }

  @Override
  public String f() {
    return "getChapterName()Ljava/lang/String;";
  }

  @Override
  public Object get(Object payload$iv) {
    return ((ExerciseState)payload$iv).getChapterName();
  }

  public static final l2.z.h instance =  new ChapterNameProperty();
  public ChapterNameProperty(){
    super();
  }

}
