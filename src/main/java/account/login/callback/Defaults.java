/*
 * Holds one shared instance of an f.b.f0.a.o.c implementation that declares no members.
 */
package account.login.callback;

public final class Defaults implements f.b.f0.a.o.c {
    public static final Defaults INSTANCE = new Defaults();
}
