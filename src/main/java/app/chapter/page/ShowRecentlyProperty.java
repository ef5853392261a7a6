package app.chapter.page;

/**
 * Selects the boolean showRecently from ExerciseState for single-property subscriptions.
 */
public final class ShowRecentlyProperty  extends l2.v.c.n{


  @Override
  public l2.z.d e() {
    return l2.v.c.w.a(ExerciseState.class);
  }

  @Override
  public String a() {
    return "showRecently";
  }

  @Override
  public String f() {
    return "getShowRecently()Z";
  }

  @Override
  public Object get(Object payload$iv) {
    return ((ExerciseState)payload$iv).getShowRecently();
  }

  public static final l2.z.h instance =  new ShowRecentlyProperty();
  public ShowRecentlyProperty(){
    super();
  }

}
