/*
 * Stand-in for the maker's video player UI SDK layer host, under the short name the code uses (f.q.b.u.j.c.b).
 * Dispatches events to the layers that listed their type; commands go to the player through d_3.
 */
package f.q.b.u.j.c;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** Layer host: a(layer) adds a layer, a(event) dispatches an event, d_3 takes the layers' commands. */
public class b implements f.q.b.u.j.b {
    /** Receives the commands layers send to the player. */
    public interface a {
        void a(f.q.b.u.c.b command);
    }

    /** Where layer commands go (null: dropped). */
    public a d_3;

    final Context context;
    final f.q.b.u.b.k.g stateInquirer;
    private final List<f.q.b.u.j.c.a> layers = new ArrayList<>();

    public b(Context context, f.q.b.u.b.k.g stateInquirer) {
        this.context = context;
        this.stateInquirer = stateInquirer;
    }

    /** Adds layer to this host. */
    public void a(f.q.b.u.j.c.a layer) {
        if (layer != null && !layers.contains(layer)) {
            layer.g = this;
            layers.add(layer);
        }
    }

    /** Sends event to every layer that takes its type; true when one handled it. */
    public boolean a(f.q.b.u.g.f_2 event) {
        boolean handled = false;
        if (event == null) {
            return false;
        }
        for (f.q.b.u.j.c.a layer : new ArrayList<>(layers)) {
            List<Integer> types = layer.c();
            if (types != null && types.contains(event.getType())) {
                handled |= layer.a(event);
            }
        }
        return handled;
    }
}
