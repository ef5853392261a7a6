package app.chapter.page;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.airbnb.mvrx.MvRxView;

public final class ViewModelInitCallback extends Lambda implements Function1 {


  public final ChapterViewModelFactory $receiver;


  /**
   * Ignores the state it receives and only calls postInvalidate() on the factory's fragment.
   */
  @Override
  public Object invoke(Object state) {
    ((MvRxView) $receiver.$chapterFragment).postInvalidate();
    return Unit.INSTANCE;
  }
  public ViewModelInitCallback(ChapterViewModelFactory factory){
    super(1);
    this.$receiver=factory;
  }

}
