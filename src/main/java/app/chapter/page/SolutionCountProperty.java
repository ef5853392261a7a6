/*
 * Property reference to solutionCount of ExerciseState; the getter descriptor shows it is a
 * String, not a number. It is the third value handed to HeaderUpdater.
 */
package app.chapter.page;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KProperty1;

public final class SolutionCountProperty  extends PropertyReference1{


  @Override
  public KDeclarationContainer getOwner() {
    return Reflection.getOrCreateKotlinClass(ExerciseState.class);
  }

  @Override
  public String getName() {
    return "solutionCount";
  }

  @Override
  public String getSignature() {
    return "getSolutionCount()Ljava/lang/String;";
  }

  @Override
  public Object get(Object payload$iv) {
    // The cast fails for any payload other than an ExerciseState.
    return ((ExerciseState)payload$iv).getSolutionCount();
  }

  public static final KProperty1 instance =  new SolutionCountProperty();
  public SolutionCountProperty(){
    super();
  }

}
