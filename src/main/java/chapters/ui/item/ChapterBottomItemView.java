/*
 * Row view that inflates R.layout.f0 into itself in its constructor. It sets the description on
 * the TextView under R.id.a7i, which it finds through a per-view lookup cache.
 */
package chapters.ui.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.homework.solve.R;

import java.util.HashMap;

public final class ChapterBottomItemView extends RelativeLayout {
    public final void setDescription(String description) {
        ((TextView) findCachedView(R.id.a7i)).setText(description);
    }

    // Looks a child view up by id once and keeps it for later calls.
    public View findCachedView(int i) {
        // The map is created on the first lookup, not in the constructor.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        // A null result is stored but then treated as a miss, so an id that is not found is looked
        // up again on every call.
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    public HashMap viewCache;

    public ChapterBottomItemView(Context context) {
        super(context, null, 0, 0);
        LayoutInflater.from(context).inflate(R.layout.f0, this);
    }
}
