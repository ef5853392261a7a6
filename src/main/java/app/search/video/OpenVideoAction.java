/*
 * Click callback for one video item. Invoking it asks the activity's view model to play that video
 * full screen, which does nothing when the video has no videoModel.
 */
package app.search.video;

import com.welsato.h.learning_in.proto.PB_Learning_In$ObdaLia;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenVideoAction extends Lambda implements Function0 {
  public final PB_Learning_In$ObdaLia video;
  public final VideoListObserver owner;

  public OpenVideoAction(PB_Learning_In$ObdaLia video, VideoListObserver owner, List list) {
    super(0);
    this.video = video;
    this.owner = owner;
  }

  @Override
  public Object invoke() {
    this.owner.activity.viewModel.playVideoFullScreen(this.video);
    return Unit.INSTANCE;
  }
}
