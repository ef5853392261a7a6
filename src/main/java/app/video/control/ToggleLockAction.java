package app.video.control;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Click action that sends 100012 while the owner is in error, and 214 otherwise.
 */
public final class ToggleLockAction extends Lambda implements Function1 {
   public final LoadingLayer owner;

   public ToggleLockAction(LoadingLayer owner) {
      super(1);
      this.owner = owner;
   }

   @Override
   public Object invoke(Object view) {
      if(this.owner.error) {
         f.q.b.u.j.b host = this.owner.g;
         f.q.b.u.c.a command = new f.q.b.u.c.a(100012);
         f.q.b.u.j.c.b.a dispatcher = ((f.q.b.u.j.c.b)host).d_3;
         // If no dispatcher is set, the command is skipped.
         if(dispatcher != null) {
            dispatcher.a(command);
         }
      } else {
         f.q.b.u.j.b host = this.owner.g;
         f.q.b.u.c.a command = new f.q.b.u.c.a(214);
         f.q.b.u.j.c.b.a dispatcher = ((f.q.b.u.j.c.b)host).d_3;
         if(dispatcher != null) {
            dispatcher.a(command);
         }
      }

      return Unit.INSTANCE;
   }
}
