/*
 * Subclass of DeviceIdStorage that passes both constructor arguments through unchanged.
 */
package device.register;

import android.content.Context;

public class DeviceRegisterContext extends DeviceIdStorage {
    public DeviceRegisterContext(Context context, boolean ready) {
        super(context, ready);
    }
}
