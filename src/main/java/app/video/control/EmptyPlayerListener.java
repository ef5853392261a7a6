/*
 * Supplies a do-nothing VideoPlayListener: every method declared here has an empty body, and the
 * two that return boolean return false. A listener can extend this class and override only the
 * callbacks it needs instead of writing out the whole set. The class keeps no state and never
 * reads or changes the player, entity or other arguments it is handed, so one instance can be
 * shared by any number of callers.
 */
package app.video.control;

import com.ss.android.videoshop.context.VideoContext;
import com.ss.ttvideoengine.Resolution;

import app.media.player.video.api.PlayerContext;
import app.media.player.video.api.VideoPlayListener;
import app.media.player.video.command.CommandInfo;
import app.media.player.video.entity.PlayEntity;

public class EmptyPlayerListener implements VideoPlayListener {
   @Override
   public void a(PlayerContext player, PlayEntity entity) {
   }

   @Override
   public void a(PlayerContext player, PlayEntity entity, int code) {
   }

   @Override
   public void a(PlayerContext player, PlayEntity entity, int code, int extra) {
   }

   @Override
   public void a(PlayerContext player, PlayEntity entity, long value) {
   }

   @Override
   public void a(PlayerContext player, PlayEntity entity, VideoContext context, boolean flag, int code, boolean flag2, boolean flag3) {
   }

   @Override
   public void a(PlayerContext player, PlayEntity entity, Resolution resolution, int code) {
   }

   @Override
   public void a(PlayerContext player, PlayEntity entity, Resolution resolution, boolean flag) {
   }

   /**
    * The parameter is the engine library's Error type, written fully qualified because a bare
    * Error would resolve to java.lang.Error.
    */
   @Override
   public void a(PlayerContext player, PlayEntity entity, com.ss.ttvideoengine.utils.Error error) {
   }

   @Override
   public void a(PlayerContext player, PlayEntity entity, boolean flag) {
   }

   @Override
   public void a(PlayerContext player, PlayEntity entity, boolean flag, int code, boolean flag2, boolean flag3) {
   }

   /**
    * Returns false for every command; a subclass has to override this to report anything else.
    */
   @Override
   public boolean a(PlayerContext player, PlayEntity entity, CommandInfo command) {
      return false;
   }

   /**
    * Also fixed at false, whatever the flags and code are.
    */
   @Override
   public boolean a(PlayerContext player, PlayEntity entity, boolean flag, int code, boolean flag2) {
      return false;
   }

   @Override
   public void b(PlayerContext player, PlayEntity entity, int code) {
   }

   @Override
   public void b(PlayerContext player, PlayEntity entity, int code, int extra) {
   }

   @Override
   public void b(PlayerContext player, PlayEntity entity, long value) {
   }

   @Override
   public void b(PlayerContext player, PlayEntity entity, boolean flag) {
   }

   @Override
   public void c(PlayerContext player, PlayEntity entity) {
   }

   @Override
   public void c(PlayerContext player, PlayEntity entity, int code) {
   }

   @Override
   public void c(PlayerContext player, PlayEntity entity, boolean flag) {
   }

   @Override
   public void d(PlayerContext player, PlayEntity entity) {
   }

   @Override
   public void d(PlayerContext player, PlayEntity entity, int code) {
   }

   @Override
   public void e(PlayerContext player, PlayEntity entity) {
   }

   @Override
   public void e(PlayerContext player, PlayEntity entity, int code) {
   }

   @Override
   public void f(PlayerContext player, PlayEntity entity) {
   }

   @Override
   public void f(PlayerContext player, PlayEntity entity, int code) {
   }

   @Override
   public void g(PlayerContext player, PlayEntity entity, int code) {
   }

   @Override
   public void h(PlayerContext player, PlayEntity entity) {
   }

   @Override
   public void i(PlayerContext player, PlayEntity entity) {
   }

   @Override
   public void j(PlayerContext player, PlayEntity entity) {
   }

   @Override
   public void k(PlayerContext player, PlayEntity entity) {
   }

   @Override
   public void l(PlayerContext player, PlayEntity entity) {
   }

   @Override
   public void m(PlayerContext player, PlayEntity entity) {
   }

   @Override
   public void n(PlayerContext player, PlayEntity entity) {
   }
}
