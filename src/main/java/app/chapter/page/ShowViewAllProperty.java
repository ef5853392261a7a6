package app.chapter.page;

/**
 * Selects the boolean showViewAll from ExerciseState for state subscriptions.
 */
public final class ShowViewAllProperty  extends l2.v.c.n{


  @Override
  public l2.z.d e() {
    return l2.v.c.w.a(ExerciseState.class);
  }

  @Override
  public String a() {
    return "showViewAll";
  }

  @Override
  public String f() {
    return "getShowViewAll()Z";
  }

  @Override
  public Object get(Object payload$iv) {
    return ((ExerciseState)payload$iv).getShowViewAll();
  }

  public static final l2.z.h instance =  new ShowViewAllProperty();
  public ShowViewAllProperty(){
    super();
  }

}
