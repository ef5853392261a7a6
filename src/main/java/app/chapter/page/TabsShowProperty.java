/*
 * Property reference to the boolean tabsShow of ExerciseState. The fragment subscribes to it with
 * RedeliverOnStart, so its VisibilityUpdater gets the value again on each start.
 */
package app.chapter.page;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KProperty1;

public final class TabsShowProperty  extends PropertyReference1{


  @Override
  public KDeclarationContainer getOwner() {
    return Reflection.getOrCreateKotlinClass(ExerciseState.class);
  }

  @Override
  public String getName() {
    return "tabsShow";
  }

  @Override
  public String getSignature() {
    return "getTabsShow()Z";
  }

  @Override
  public Object get(Object payload$iv) {
    // The boolean is returned boxed.
    return ((ExerciseState)payload$iv).getTabsShow();
  }

  public static final KProperty1 instance =  new TabsShowProperty();
  public TabsShowProperty(){
    super();
  }

}
