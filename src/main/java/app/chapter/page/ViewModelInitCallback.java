package app.chapter.page;

public final class ViewModelInitCallback extends l2.v.c.k implements l2.v.b.l {


  public final ChapterViewModelFactory $receiver;


  /**
   * Ignores the state it receives and only calls f() on the factory's fragment.
   */
  @Override
  public Object a(Object state) {
    ((f.c.b.z) $receiver.$chapterFragment).f();
    return l2.o.a;
  }
  public ViewModelInitCallback(ChapterViewModelFactory factory){
    super(1);
    this.$receiver=factory;
  }

}
