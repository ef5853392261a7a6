package app.video.control;

import com.ss.android.videoshop.context.VideoContext;
import com.ss.ttvideoengine.Resolution;

/**
 * Every callback is a no-op, so subclasses override only the ones they need. The class is not
 * abstract and can be used as it is.
 */
public class EmptyPlayerListener implements f.q.b.u.b.f_2 {
   @Override
   public void a(f.q.b.u.b.j player, f.q.b.u.f.a entity) {
   }

   @Override
   public void a(f.q.b.u.b.j player, f.q.b.u.f.a entity, int code) {
   }

   @Override
   public void a(f.q.b.u.b.j player, f.q.b.u.f.a entity, int code, int extra) {
   }

   @Override
   public void a(f.q.b.u.b.j player, f.q.b.u.f.a entity, long value) {
   }

   @Override
   public void a(f.q.b.u.b.j player, f.q.b.u.f.a entity, VideoContext context, boolean flag, int code, boolean flag2, boolean flag3) {
   }

   @Override
   public void a(f.q.b.u.b.j player, f.q.b.u.f.a entity, Resolution resolution, int code) {
   }

   @Override
   public void a(f.q.b.u.b.j player, f.q.b.u.f.a entity, Resolution resolution, boolean flag) {
   }

   @Override
   public void a(f.q.b.u.b.j player, f.q.b.u.f.a entity, com.ss.ttvideoengine.utils.Error error) {
   }

   @Override
   public void a(f.q.b.u.b.j player, f.q.b.u.f.a entity, boolean flag) {
   }

   @Override
   public void a(f.q.b.u.b.j player, f.q.b.u.f.a entity, boolean flag, int code, boolean flag2, boolean flag3) {
   }

   /**
    * Both boolean callbacks return false; a subclass must override one to answer true.
    */
   @Override
   public boolean a(f.q.b.u.b.j player, f.q.b.u.f.a entity, f.q.b.u.c.b command) {
      return false;
   }

   @Override
   public boolean a(f.q.b.u.b.j player, f.q.b.u.f.a entity, boolean flag, int code, boolean flag2) {
      return false;
   }

   @Override
   public void b(f.q.b.u.b.j player, f.q.b.u.f.a entity, int code) {
   }

   @Override
   public void b(f.q.b.u.b.j player, f.q.b.u.f.a entity, int code, int extra) {
   }

   @Override
   public void b(f.q.b.u.b.j player, f.q.b.u.f.a entity, long value) {
   }

   @Override
   public void b(f.q.b.u.b.j player, f.q.b.u.f.a entity, boolean flag) {
   }

   @Override
   public void c(f.q.b.u.b.j player, f.q.b.u.f.a entity) {
   }

   @Override
   public void c(f.q.b.u.b.j player, f.q.b.u.f.a entity, int code) {
   }

   @Override
   public void c(f.q.b.u.b.j player, f.q.b.u.f.a entity, boolean flag) {
   }

   @Override
   public void d(f.q.b.u.b.j player, f.q.b.u.f.a entity) {
   }

   @Override
   public void d(f.q.b.u.b.j player, f.q.b.u.f.a entity, int code) {
   }

   @Override
   public void e(f.q.b.u.b.j player, f.q.b.u.f.a entity) {
   }

   @Override
   public void e(f.q.b.u.b.j player, f.q.b.u.f.a entity, int code) {
   }

   @Override
   public void f(f.q.b.u.b.j player, f.q.b.u.f.a entity) {
   }

   @Override
   public void f(f.q.b.u.b.j player, f.q.b.u.f.a entity, int code) {
   }

   @Override
   public void g(f.q.b.u.b.j player, f.q.b.u.f.a entity, int code) {
   }

   @Override
   public void h(f.q.b.u.b.j player, f.q.b.u.f.a entity) {
   }

   @Override
   public void i(f.q.b.u.b.j player, f.q.b.u.f.a entity) {
   }

   @Override
   public void j(f.q.b.u.b.j player, f.q.b.u.f.a entity) {
   }

   @Override
   public void k(f.q.b.u.b.j player, f.q.b.u.f.a entity) {
   }

   @Override
   public void l(f.q.b.u.b.j player, f.q.b.u.f.a entity) {
   }

   @Override
   public void m(f.q.b.u.b.j player, f.q.b.u.f.a entity) {
   }

   @Override
   public void n(f.q.b.u.b.j player, f.q.b.u.f.a entity) {
   }
}
