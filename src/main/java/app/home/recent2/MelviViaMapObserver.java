/*
 * Observer that stores each emitted HashMap into the activity's visibilityMap field, replacing the
 * previous map.
 */
package app.home.recent2;

import com.fenrozo.business.home.view.MelviViaActivity;

import androidx.lifecycle.Observer;

import java.util.HashMap;

public final class MelviViaMapObserver<T> implements Observer {
    public final MelviViaActivity activity;

    public MelviViaMapObserver(MelviViaActivity melviViaActivity) {
        this.activity = melviViaActivity;
    }

    @Override
    public void onChanged(Object value) {
        // A value that is not a HashMap throws ClassCastException here, and a null value is stored
        // as null.
        HashMap hashMap = (HashMap) value;
        this.activity.visibilityMap = hashMap;
    }
}
