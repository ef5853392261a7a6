package device.register.core;

import android.content.Context;

import com.bytedance.common.utility.Logger;

/**
 * The registration run started by init. Registering the device with the server is not available
 * here: the device keeps the ids it already has, and the run only logs.
 */
public final class RegisterTask implements Runnable {
    public final Context context;

    public RegisterTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        Logger.d("DeviceRegisterManager", "device registration is not available; stored ids are kept");
    }
}
