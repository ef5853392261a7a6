/*
 * Stand-in for the maker's video player UI SDK base layer, under the short name the code uses (f.q.b.u.j.c.a).
 */
package f.q.b.u.j.c;

import android.content.Context;

import java.util.ArrayList;

/** A layer of a player: g is its host, c() the event types it takes, a(event) handles one. */
public abstract class a {
    /** The host the layer was added to (null before). */
    public f.q.b.u.j.b g;

    /** The event types this layer takes. */
    public ArrayList<Integer> c() {
        return new ArrayList<>();
    }

    /** Handles an event of a type listed in c(); true when handled. */
    public boolean a(f.q.b.u.g.f_2 event) {
        return false;
    }

    /** The host's context (null before the layer is added). */
    public Context e() {
        return g instanceof b ? ((b) g).context : null;
    }

    /** The host's player-state inquirer (null before the layer is added). */
    public f.q.b.u.b.k.g g() {
        return g instanceof b ? ((b) g).stateInquirer : null;
    }
}
