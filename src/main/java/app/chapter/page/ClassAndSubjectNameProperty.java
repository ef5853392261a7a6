package app.chapter.page;

/**
 * Selects the classAndSubjectName string from ExerciseState for the header subscription.
 */
public final class ClassAndSubjectNameProperty  extends l2.v.c.n{


  @Override
  public l2.z.d e() {
    return l2.v.c.w.a(ExerciseState.class);
  }

  @Override
  public String a() {
    return "classAndSubjectName";
  }

  @Override
  public String f() {
    return "getClassAndSubjectName()Ljava/lang/String;";
  }

  @Override
  public Object get(Object payload$iv) {
    return ((ExerciseState)payload$iv).getClassAndSubjectName();
  }

  public static final l2.z.h instance =  new ClassAndSubjectNameProperty();
  public ClassAndSubjectNameProperty(){
    super();
  }

}
