package app.chapter.page;

/**
 * Selects solutionCount, a string not a number, from ExerciseState for the header.
 */
public final class SolutionCountProperty  extends l2.v.c.n{


  @Override
  public l2.z.d e() {
    return l2.v.c.w.a(ExerciseState.class);
  }

  @Override
  public String a() {
    return "solutionCount";
  }

  @Override
  public String f() {
    return "getSolutionCount()Ljava/lang/String;";
  }

  @Override
  public Object get(Object payload$iv) {
    return ((ExerciseState)payload$iv).getSolutionCount();
  }

  public static final l2.z.h instance =  new SolutionCountProperty();
  public SolutionCountProperty(){
    super();
  }

}
