package app.chapter.page;

/**
 * Selects the boolean tabsShow from ExerciseState for state subscriptions.
 */
public final class TabsShowProperty  extends l2.v.c.n{


  @Override
  public l2.z.d e() {
    return l2.v.c.w.a(ExerciseState.class);
  }

  @Override
  public String a() {
    return "tabsShow";
  }

  @Override
  public String f() {
    return "getTabsShow()Z";
  }

  @Override
  public Object get(Object payload$iv) {
    return ((ExerciseState)payload$iv).getTabsShow();
  }

  public static final l2.z.h instance =  new TabsShowProperty();
  public TabsShowProperty(){
    super();
  }

}
