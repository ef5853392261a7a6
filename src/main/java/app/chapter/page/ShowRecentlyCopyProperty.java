/*
 * Property reference to showRecently of ExerciseState, with the same name and getter as
 * ShowRecentlyProperty. This instance opens the four-value recent-list subscription, where the
 * value toggles the gv list.
 */
package app.chapter.page;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KProperty1;

public final class ShowRecentlyCopyProperty  extends PropertyReference1{


  @Override
  public KDeclarationContainer getOwner() {
    return Reflection.getOrCreateKotlinClass(ExerciseState.class);
  }

  @Override
  public String getName() {
    return "showRecently";
  }

  @Override
  public String getSignature() {
    return "getShowRecently()Z";
  }

  @Override
  public Object get(Object payload$iv) {
    // The boolean is returned boxed.
    return ((ExerciseState)payload$iv).getShowRecently();
  }

  public static final KProperty1 instance =  new ShowRecentlyCopyProperty();
  public ShowRecentlyCopyProperty(){
    super();
  }

}
