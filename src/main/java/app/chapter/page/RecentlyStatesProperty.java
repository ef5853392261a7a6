package app.chapter.page;

/**
 * Selects the recentlyStates list from ExerciseState; RecentlyListUpdater expects it to be
 * non-null.
 */
public final class RecentlyStatesProperty  extends l2.v.c.n{


  @Override
  public l2.z.d e() {
    return l2.v.c.w.a(ExerciseState.class);
  }

  @Override
  public String a() {
    return "recentlyStates";
  }

  @Override
  public String f() {
    return "getRecentlyStates()Ljava/util/List;";
  }

  @Override
  public Object get(Object payload$iv) {
    return ((ExerciseState)payload$iv).getRecentlyStates();
  }

  public static final l2.z.h instance =  new RecentlyStatesProperty();
  public RecentlyStatesProperty(){
    super();
  }

}
