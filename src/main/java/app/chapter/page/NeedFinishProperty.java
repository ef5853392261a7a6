/*
 * Property reference to the boolean needFinish of ExerciseState. The fragment selects it with
 * RedeliverOnStart and passes it to a VisibilityUpdater.
 */
package app.chapter.page;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KProperty1;

public final class NeedFinishProperty  extends PropertyReference1{


  @Override
  public KDeclarationContainer getOwner() {
    return Reflection.getOrCreateKotlinClass(ExerciseState.class);
  }

  @Override
  public String getName() {
    return "needFinish";
  }

  @Override
  public String getSignature() {
    // Z in the descriptor marks a boolean return.
    return "getNeedFinish()Z";
  }

  @Override
  public Object get(Object payload$iv) {
    // The boolean comes back boxed as a Boolean.
    return ((ExerciseState)payload$iv).getNeedFinish();
  }

  public static final KProperty1 instance =  new NeedFinishProperty();
  public NeedFinishProperty(){
    super();
  }

}
