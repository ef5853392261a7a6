package app.home.recent2;

import com.fenrozo.business.home.view.MelviViaActivity;

import i2.p.t;

import java.util.HashMap;

public final class MelviViaMapObserver<T> implements t {
    public final MelviViaActivity activity;

    public MelviViaMapObserver(MelviViaActivity melviViaActivity) {
        this.activity = melviViaActivity;
    }

    /**
     * Keeps the same map object without copying it. A non-HashMap value throws ClassCastException,
     * and null is stored as null.
     */
    @Override
    public void a(Object value) {
        HashMap hashMap = (HashMap) value;
        this.activity.visibilityMap = hashMap;
    }
}
