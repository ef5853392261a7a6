package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.homework.solve.R;

import app.config2.LegendSettingsKt;
import app.view.effect.ViewUtils;
import com.fenrozo.business.home.view.MelviViaActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Observer on a MelviViaActivity. Id 0 receives the edit state and id 1 a count. Other ids
 * throw.
 */
public final class MelviViaObserver<T> implements Observer {
    public final int id;
    public final Object target;

    public MelviViaObserver(int i, Object obj) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object o) {
        int i = this.id;
        if (i != 0) {
            if (i == 1) {
                Integer count = (Integer) o;
                // A count of zero or less hides a7f. Otherwise it shows "count/max", with max read
                // from SolutionSettings (the history delete limit).
                if (Intrinsics.compare(count.intValue(), 0) <= 0) {
                    ViewUtils.setVisibility((TextView) ((MelviViaActivity) this.target).findCachedViewById(R.id.a7f), View.GONE);
                    return;
                }
                ViewUtils.setVisibility((TextView) ((MelviViaActivity) this.target).findCachedViewById(R.id.a7f), View.VISIBLE);
                ((TextView) ((MelviViaActivity) this.target).findCachedViewById(R.id.a7f)).setText(count + "/" + LegendSettingsKt.getSolutionSettings().solutionHistoryDeleteLimit);
                return;
            }
            throw null;
        }
        Integer state = (Integer) o;
        // State 0 hides the action layout and the right action. State 1 shows the action layout.
        // Null or any other state changes nothing.
        if (state == null || state.intValue() != 0) {
            if (state != null && state.intValue() == 1) {
                ((MelviViaActivity) this.target).setActionLayoutVisible(true);
            }
        } else {
            ((MelviViaActivity) this.target).setActionLayoutVisible(false);
            ((MelviViaActivity) this.target).updateRightActionVisibility(false);
        }
    }
}
