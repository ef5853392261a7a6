package qrcode.scan.core;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import qrcode.scan.ScanController;

/**
 * State of one QR scan: whether the camera is in focus (set by the autofocus callback), and a
 * motion watch on the accelerometer that drops the focus flag when the phone is moved. The watch
 * starts with the scan's activity and stops when the scan screen unregisters it.
 */
public final class ScanState implements SensorEventListener {
    /** Acceleration change, in m/s² on any axis, that counts as moving the phone. */
    public static final float MOVE_THRESHOLD = 1.5f;

    public SensorManager sensorManager;
    public Sensor sensor;
    public boolean listening;
    public volatile boolean focused;
    public ScanStateListener stateListener;
    private float lastX;
    private float lastY;
    private float lastZ;
    private boolean hasLast;

    public ScanState() {
        Activity activity = ScanController.activity;
        if (activity != null) {
            sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
            if (sensorManager != null) {
                sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                if (sensor != null) {
                    listening = sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
                }
            }
        }
    }

    /** Readies the state for a new round of scanning: not in focus, no motion baseline yet. */
    public void prepare() {
        focused = false;
        hasLast = false;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        if (hasLast && (Math.abs(x - lastX) > MOVE_THRESHOLD || Math.abs(y - lastY) > MOVE_THRESHOLD
                || Math.abs(z - lastZ) > MOVE_THRESHOLD)) {
            focused = false;
        }
        lastX = x;
        lastY = y;
        lastZ = z;
        hasLast = true;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /** Listener of a scan's state. */
    public interface ScanStateListener {
    }
}
