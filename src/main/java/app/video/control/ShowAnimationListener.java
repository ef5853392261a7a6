package app.video.control;

import android.view.View;
import android.view.animation.Animation;

public final class ShowAnimationListener implements Animation.AnimationListener {
   public final PlayerGestureLayer layer;

   public ShowAnimationListener(PlayerGestureLayer layer) {
      this.layer = layer;
   }

   @Override
   public void onAnimationEnd(Animation animation) {
   }

   @Override
   public void onAnimationRepeat(Animation animation) {
   }

   @Override
   public void onAnimationStart(Animation animation) {
      // Shown at the start rather than the end, so the bar is visible while it animates in.
      this.layer.centerBar.setVisibility(View.VISIBLE);
   }
}
