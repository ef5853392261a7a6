/*
 * One-argument Kotlin function that ignores its argument and dispatches a player command through
 * the owner layer's host: 100012 when the owner's error flag is set, 214 otherwise.
 */
package app.video.control;

import app.media.player.video.command.PlayerCommand;
import app.media.player.video.layer.host.BaseLayerHost;
import app.media.player.video.layer.host.LayerHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ToggleLockAction extends Lambda<Unit> implements Function1<Object, Unit> {
   public final LoadingLayer owner;

   public ToggleLockAction(LoadingLayer owner) {
      // Passes arity 1 to Lambda to match Function1.
      super(1);
      this.owner = owner;
   }

   @Override
   public Unit invoke(Object view) {
      // The flag is read on each call, so one instance follows later changes to owner.error.
      if(this.owner.error) {
         LayerHost host = this.owner.host;
         PlayerCommand command = new PlayerCommand(100012);
         BaseLayerHost.Callback dispatcher = ((BaseLayerHost)host).callback;
         // A host with no callback drops the command silently.
         if(dispatcher != null) {
            dispatcher.execCommand(command);
         }
      } else {
         LayerHost host = this.owner.host;
         PlayerCommand command = new PlayerCommand(214);
         BaseLayerHost.Callback dispatcher = ((BaseLayerHost)host).callback;
         if(dispatcher != null) {
            dispatcher.execCommand(command);
         }
      }

      return Unit.INSTANCE;
   }
}
