package app.chapter.page;

/**
 * Selects recentlyFakeInfo from ExerciseState; it fills the recent list only while that list is
 * empty.
 */
public final class RecentlyFakeInfoProperty  extends l2.v.c.n{


  @Override
  public l2.z.d e() {
    return l2.v.c.w.a(ExerciseState.class);
  }

  @Override
  public String a() {
    return "recentlyFakeInfo";
  }

  @Override
  public String f() {
    return "getRecentlyFakeInfo()Lcom/fenrozo/common/uistandard/drag/PlaceHolderInfo;";
  }

  @Override
  public Object get(Object payload$iv) {
    return ((ExerciseState)payload$iv).getRecentlyFakeInfo();
  }

  public static final l2.z.h instance =  new RecentlyFakeInfoProperty();
  public RecentlyFakeInfoProperty(){
    super();
  }

}
