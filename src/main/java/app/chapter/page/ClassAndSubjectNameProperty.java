/*
 * Kotlin property reference to the classAndSubjectName string of ExerciseState. It is the first of
 * the three values the fragment subscribes to together with HeaderUpdater, next to typeName and
 * solutionCount.
 */
package app.chapter.page;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KProperty1;

public final class ClassAndSubjectNameProperty  extends PropertyReference1{


  @Override
  public KDeclarationContainer getOwner() {
    return Reflection.getOrCreateKotlinClass(ExerciseState.class);
  }

  @Override
  public String getName() {
    return "classAndSubjectName";
  }

  @Override
  public String getSignature() {
    // JVM descriptor of the getter: it takes no parameters and returns a String.
    return "getClassAndSubjectName()Ljava/lang/String;";
  }

  @Override
  public Object get(Object payload$iv) {
    return ((ExerciseState)payload$iv).getClassAndSubjectName();
  }

  public static final KProperty1 instance =  new ClassAndSubjectNameProperty();
  public ClassAndSubjectNameProperty(){
    super();
  }

}
