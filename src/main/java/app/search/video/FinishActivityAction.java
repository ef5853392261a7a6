package app.search.video;

import com.fenrozo.business.search.video.SearchVideoActivity;

import l2.o;

public final class FinishActivityAction extends l2.v.c.k implements l2.v.b.a {
  public final SearchVideoActivity activity;

  public FinishActivityAction(SearchVideoActivity activity) {
    super(0);
    this.activity = activity;
  }

  /**
   * Zero-argument callback; finishing the search video activity is its only effect.
   */
  @Override
  public Object invoke() {
    this.activity.finish();
    return o.a;
  }
}
