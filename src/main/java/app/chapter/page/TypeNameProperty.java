package app.chapter.page;

/**
 * Selects the typeName string from ExerciseState for the header subscription.
 */
public final class TypeNameProperty  extends l2.v.c.n{


  @Override
  public l2.z.d e() {
    return l2.v.c.w.a(ExerciseState.class);
  }

  @Override
  public String a() {
    return "typeName";
  }

  @Override
  public String f() {
    return "getTypeName()Ljava/lang/String;";
  }

  @Override
  public Object get(Object payload$iv) {
    return ((ExerciseState)payload$iv).getTypeName();
  }

  public static final l2.z.h instance =  new TypeNameProperty();
  public TypeNameProperty(){
    super();
  }

}
