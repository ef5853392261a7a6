/*
 * Unchecked camera failure that carries an integer reason code and can wrap a cause; the
 * constructor that takes only a cause leaves reason at 0.
 */
package app.camera;

import java.util.HashSet;

public class CameraException extends RuntimeException {

    static {
        new HashSet<Integer>() {
            {
                add(1);
                add(2);
                add(4);
                add(3);
            }
        };
    }

    public int reason;

    public CameraException(int reason) {
        this.reason = reason;
    }

    public CameraException(Throwable cause) {
        super(cause);
    }

    public CameraException(Throwable cause, int reason) {
        super(cause);
        this.reason = reason;
    }

    @Override
    public String toString() {
        return "CameraException - reason: " + reason
                + "; throwable: " + getCause();
    }
}
