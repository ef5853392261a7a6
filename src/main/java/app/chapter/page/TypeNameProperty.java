/*
 * Property reference to the typeName string of ExerciseState, the second of the three values the
 * fragment's HeaderUpdater receives.
 */
package app.chapter.page;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KProperty1;

public final class TypeNameProperty  extends PropertyReference1{


  @Override
  public KDeclarationContainer getOwner() {
    return Reflection.getOrCreateKotlinClass(ExerciseState.class);
  }

  @Override
  public String getName() {
    return "typeName";
  }

  @Override
  public String getSignature() {
    return "getTypeName()Ljava/lang/String;";
  }

  @Override
  public Object get(Object payload$iv) {
    // Fails with ClassCastException for any payload that is not an ExerciseState.
    return ((ExerciseState)payload$iv).getTypeName();
  }

  public static final KProperty1 instance =  new TypeNameProperty();
  public TypeNameProperty(){
    super();
  }

}
