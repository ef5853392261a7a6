package app.chapter.page;

/**
 * Selects the boolean needFinish from ExerciseState for state subscriptions.
 */
public final class NeedFinishProperty  extends l2.v.c.n{


  @Override
  public l2.z.d e() {
    return l2.v.c.w.a(ExerciseState.class);
  }

  @Override
  public String a() {
    return "needFinish";
  }

  @Override
  public String f() {
    return "getNeedFinish()Z";
  }

  @Override
  public Object get(Object payload$iv) {
    return ((ExerciseState)payload$iv).getNeedFinish();
  }

  public static final l2.z.h instance =  new NeedFinishProperty();
  public NeedFinishProperty(){
    super();
  }

}
