/*
 * Turns raw sensor angles into a coarse TabDirection and reports rotation changes. Each reading is
 * sorted into a narrow band around 0, 90, 180 or 270 degrees; only the 0, 90 and 270 bands change
 * `orientation`, so angles between bands and the upside-down band leave the last accepted
 * direction in place. On a real change, rotationListener receives a (previous, new) pair of
 * rotations in degrees. start() enables sensor callbacks only while paused is false and records
 * that it did; resume(force) clears paused and re-enables if a start was recorded earlier or force
 * is set.
 */
package app.solve.tip;

import android.content.Context;
import android.view.OrientationEventListener;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OrientationTracker extends OrientationEventListener {
    /**
     * Last accepted direction; it starts as VERTICAL and is only ever replaced by VERTICAL,
     * LEFT_HORIZONTAL or RIGHT_HORIZONTAL.
     */
    public TabDirection orientation = TabDirection.VERTICAL;
    public boolean paused;
    // Remembers that listening was turned on, so resume() can turn it on again.
    public boolean enableRequested;
    /**
     * When null, changes are still stored in orientation but nobody is told.
     */
    public Function1<? super Pair<Integer, Integer>, Unit> rotationListener;

    public OrientationTracker(Context context) {
        super(context);
    }

    @Override
    public void onOrientationChanged(int degrees) {
        TabDirection tabDirection;
        boolean isSupported;
        // Bands are 0–10 and 351–360 for VERTICAL, 81–99 for LEFT_HORIZONTAL, 171–189 for
        // VERTICAL_INVERSE and 261–279 for RIGHT_HORIZONTAL. Everything else is UNKNOWN, including
        // the -1 Android passes when the device lies flat. For example, 95 gives LEFT_HORIZONTAL
        // and 45 gives UNKNOWN.
        if ((degrees >= 0 && 10 >= degrees) || (351 <= degrees && 360 >= degrees)) {
            tabDirection = TabDirection.VERTICAL;
        } else {
            if ((81 <= degrees && 99 >= degrees)) {
                tabDirection = TabDirection.LEFT_HORIZONTAL;
            } else {
                if ((171 <= degrees && 189 >= degrees)) {
                    tabDirection = TabDirection.VERTICAL_INVERSE;
                } else {
                    tabDirection = (261 <= degrees && 279 >= degrees) ? TabDirection.RIGHT_HORIZONTAL : TabDirection.UNKNOWN;
                }
            }
        }
        // UNKNOWN and VERTICAL_INVERSE are dropped, so holding the phone upside down keeps the
        // previous direction.
        if (tabDirection != TabDirection.UNKNOWN && tabDirection != TabDirection.VERTICAL_INVERSE) {
            isSupported = true;
        } else {
            isSupported = false;
        }
        if (isSupported) {
            TabDirection previous = this.orientation;
            // Repeated readings inside the same band produce no callback.
            if (tabDirection != previous) {
                // The state is stored before the listener runs, and it is stored even when no
                // listener is set.
                this.orientation = tabDirection;
                Function1<? super Pair<Integer, Integer>, Unit> listener = this.rotationListener;
                if (listener != null) {
                    // (previous rotation, new rotation) in degrees
                    Pair<Integer, Integer> rotationChange;
                    // The pair depends on both ends. For example, VERTICAL to RIGHT_HORIZONTAL
                    // gives (0, 90), and LEFT_HORIZONTAL to RIGHT_HORIZONTAL gives (270, 90),
                    // writing the left side as 270 rather than -90. The outer default covers any
                    // other stored previous value and reports (0, 0).
                    switch (previous) {
                        case VERTICAL:
                            switch (tabDirection) {
                                case LEFT_HORIZONTAL:
                                    rotationChange = new Pair<>(0, -90);
                                    break;
                                case RIGHT_HORIZONTAL:
                                    rotationChange = new Pair<>(0, 90);
                                    break;
                                default:
                                    rotationChange = new Pair<>(0, 0);
                                    break;
                            }
                            break;
                        case LEFT_HORIZONTAL:
                            switch (tabDirection) {
                                case VERTICAL:
                                    rotationChange = new Pair<>(-90, 0);
                                    break;
                                case RIGHT_HORIZONTAL:
                                    rotationChange = new Pair<>(270, 90);
                                    break;
                                default:
                                    rotationChange = new Pair<>(-90, -90);
                                    break;
                            }
                            break;
                        case RIGHT_HORIZONTAL:
                            switch (tabDirection) {
                                case VERTICAL:
                                    rotationChange = new Pair<>(90, 0);
                                    break;
                                case LEFT_HORIZONTAL:
                                    rotationChange = new Pair<>(90, 270);
                                    break;
                                default:
                                    rotationChange = new Pair<>(90, 90);
                                    break;
                            }
                            break;
                        default:
                            rotationChange = new Pair<>(0, 0);
                            break;
                    }
                    listener.invoke(rotationChange);
                }
            }
        }
    }

    /**
     * While paused, this neither enables the listener nor records the request.
     */
    public final void start() {
        if (!this.paused) {
            enable();
            this.enableRequested = true;
        }
    }

    /**
     * Does nothing unless paused is true. For example, if paused is true and enableRequested is
     * false, resume(false) only clears paused, while resume(true) also enables listening.
     */
    public final void resume(boolean force) {
        if (this.paused) {
            this.paused = false;
            if (this.enableRequested || force) {
                start();
            }
        }
    }
}
