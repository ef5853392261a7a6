/*
 * Property reference to showRecently of ExerciseState, selected with RedeliverOnStart for a
 * VisibilityUpdater. The recent-list subscription reads the same getter through
 * ShowRecentlyCopyProperty.
 */
package app.chapter.page;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KProperty1;

public final class ShowRecentlyProperty  extends PropertyReference1{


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
    // Z marks the boolean return.
    return "getShowRecently()Z";
  }

  @Override
  public Object get(Object payload$iv) {
    return ((ExerciseState)payload$iv).getShowRecently();
  }

  public static final KProperty1 instance =  new ShowRecentlyProperty();
  public ShowRecentlyProperty(){
    super();
  }

}
