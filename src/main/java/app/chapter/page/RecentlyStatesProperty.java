/*
 * Property reference to the recentlyStates list of ExerciseState. RecentlyListUpdater gets it as
 * its second argument and submits it to the gv list when it is not empty.
 */
package app.chapter.page;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KProperty1;

public final class RecentlyStatesProperty  extends PropertyReference1{


  @Override
  public KDeclarationContainer getOwner() {
    return Reflection.getOrCreateKotlinClass(ExerciseState.class);
  }

  @Override
  public String getName() {
    return "recentlyStates";
  }

  @Override
  public String getSignature() {
    // The descriptor names a raw java.util.List, so element types are not checked here.
    return "getRecentlyStates()Ljava/util/List;";
  }

  @Override
  public Object get(Object payload$iv) {
    return ((ExerciseState)payload$iv).getRecentlyStates();
  }

  public static final KProperty1 instance =  new RecentlyStatesProperty();
  public RecentlyStatesProperty(){
    super();
  }

}
