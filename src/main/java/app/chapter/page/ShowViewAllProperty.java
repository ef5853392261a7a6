/*
 * Property reference to showViewAll of ExerciseState. RecentlyListUpdater uses it to show or hide
 * ab0 and passes it along when it submits recent items.
 */
package app.chapter.page;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KProperty1;

public final class ShowViewAllProperty  extends PropertyReference1{


  @Override
  public KDeclarationContainer getOwner() {
    return Reflection.getOrCreateKotlinClass(ExerciseState.class);
  }

  @Override
  public String getName() {
    return "showViewAll";
  }

  @Override
  public String getSignature() {
    // Descriptor of a boolean getter.
    return "getShowViewAll()Z";
  }

  @Override
  public Object get(Object payload$iv) {
    return ((ExerciseState)payload$iv).getShowViewAll();
  }

  public static final KProperty1 instance =  new ShowViewAllProperty();
  public ShowViewAllProperty(){
    super();
  }

}
