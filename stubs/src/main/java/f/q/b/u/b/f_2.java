/*
 * Stand-in for the maker's video player UI SDK player listener, under the short name the code uses (f.q.b.u.b.f, written f_2).
 */
package f.q.b.u.b;

import com.ss.android.videoshop.context.VideoContext;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.utils.Error;

import f.q.b.u.f.a;

/** Told of the player's events (player, what is playing, and the event's values); implemented by the app. */
public interface f_2 {
    void a(j player, a entity);

    void a(j player, a entity, int code);

    void a(j player, a entity, int code, int extra);

    void a(j player, a entity, long value);

    void a(j player, a entity, VideoContext context, boolean flag, int code, boolean flag2, boolean flag3);

    void a(j player, a entity, Resolution resolution, int code);

    void a(j player, a entity, Resolution resolution, boolean flag);

    void a(j player, a entity, Error error);

    void a(j player, a entity, boolean flag);

    void a(j player, a entity, boolean flag, int code, boolean flag2, boolean flag3);

    /** Whether the listener takes the command itself. */
    boolean a(j player, a entity, f.q.b.u.c.b command);

    boolean a(j player, a entity, boolean flag, int code, boolean flag2);

    void b(j player, a entity, int code);

    void b(j player, a entity, int code, int extra);

    void b(j player, a entity, long value);

    void b(j player, a entity, boolean flag);

    void c(j player, a entity);

    void c(j player, a entity, int code);

    void c(j player, a entity, boolean flag);

    void d(j player, a entity);

    void d(j player, a entity, int code);

    void e(j player, a entity);

    void e(j player, a entity, int code);

    void f(j player, a entity);

    void f(j player, a entity, int code);

    void g(j player, a entity, int code);

    void h(j player, a entity);

    void i(j player, a entity);

    void j(j player, a entity);

    void k(j player, a entity);

    void l(j player, a entity);

    void m(j player, a entity);

    void n(j player, a entity);
}
