/*
 * Property reference to recentlyFakeInfo of ExerciseState, the fourth value of the recent-list
 * subscription. RecentlyListUpdater shows it as a placeholder whenever the recent list is empty.
 */
package app.chapter.page;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KProperty1;

public final class RecentlyFakeInfoProperty  extends PropertyReference1{


  @Override
  public KDeclarationContainer getOwner() {
    return Reflection.getOrCreateKotlinClass(ExerciseState.class);
  }

  @Override
  public String getName() {
    return "recentlyFakeInfo";
  }

  @Override
  public String getSignature() {
    return "getRecentlyFakeInfo()Lcom/fenrozo/common/uistandard/drag/PlaceHolderInfo;";
  }

  @Override
  public Object get(Object payload$iv) {
    // Returns whatever the getter returns, with no check of its own.
    return ((ExerciseState)payload$iv).getRecentlyFakeInfo();
  }

  public static final KProperty1 instance =  new RecentlyFakeInfoProperty();
  public RecentlyFakeInfoProperty(){
    super();
  }

}
