/*
 * Success consumer for the coin balance request started by UgcSquareTipDialog. It turns on the
 * balance text view and fills it with the returned point count.
 */
package f.a.a.m.a.targetdialog;

import android.view.View;
import android.widget.TextView;

import app.homework.solve.R;

import com.welsato.h.ssugc.proto.PB_SSUGC$QueryPointResp;
import com.cyrerio.uikit.roundview.RoundTextView;

import tracking.report.EventReporter;
import io.reactivex.functions.Consumer;

import java.util.Arrays;

public final class PointResultConsumer<T> implements Consumer {
    public final UgcSquareTipDialog dialog;

    public PointResultConsumer(UgcSquareTipDialog ugcSquareTipDialog) {
        this.dialog = ugcSquareTipDialog;
    }

    @Override
    public final void accept(Object o) {
        PB_SSUGC$QueryPointResp pB_SSUGC$QueryPointResp = (PB_SSUGC$QueryPointResp) o;
        ((RoundTextView) this.dialog._$_findCachedViewById(R.id.a70)).setVisibility(View.VISIBLE);
        // Visibility is switched on only here, when a response arrives.
        TextView roundTextView = (RoundTextView) this.dialog._$_findCachedViewById(R.id.a70);
        String h = EventReporter.getString(R.string.v6);
        Object[] objArr = {String.valueOf(pB_SSUGC$QueryPointResp.point)};
        // The string resource is a format pattern, and the point is turned into a string before it
        // fills the pattern's argument; for example, point 120 is passed as "120".
        roundTextView.setText(String.format(h, Arrays.copyOf(objArr, objArr.length)));
    }
}
