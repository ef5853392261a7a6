/*
 * Process-wide entry point for device registration: static setters push configuration into
 * DeviceStoreProxy, RegisterConfig and RegisterEvents, while init builds the single instance whose
 * DeviceStore supplies the ids. Building that instance first runs a migrate check that compares
 * the AActivity component's enabled state with the state saved in preferences, clears stored
 * device identifiers when they disagree in one tracked way, then disables the component and saves
 * that state. The id getters read from the instance and return empty strings before init, and
 * fillDeviceIds then reads raw preferences instead. The constructor needs appContext already set,
 * which init does first.
 */
package device.register;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;

import app.log.AppContext;
import app.log.send.CommonParamsProvider;

import com.bytedance.common.utility.Logger;
import com.ss.android.deviceregister.AActivity;

import device.register.common.DeviceConstants;
import device.register.common.DeviceStoreProxy;
import device.register.core.DeviceStore;
import device.register.core.RegisterConfig;
import device.register.core.RegisterEvents;
import device.register.core.RegisterFlags;
import device.register.core.RegisterTask;
import device.register.core.storage.ClearableStorage;

import app.sdk.thread.pool.executor.TaskExecutor;
import npth.util.NpthUtils;

import java.util.Map;
import java.util.UUID;

public class DeviceRegisterManager {
  /**
   * Application context set by init; the constructor dereferences it, so construction while it is
   * null throws NullPointerException.
   */
  public static Context appContext;

  /**
   * Lazily created random id kept in memory for the life of the process; nothing in this class
   * persists it.
   */
  public static String uuid;

  public static boolean ready;

  public static volatile boolean enabled = true;

  public static volatile boolean initialized;

  /**
   * Last flag passed to the constructor; the DeviceStore receives the same value.
   */
  public static volatile boolean initFlag;

  public static boolean fromActivity;

  /**
   * Guards only the lazy creation of uuid; instance creation locks on the class instead.
   */
  public static final Object lock = new Object();

  /**
   * Volatile so the double-checked creation in init publishes a fully built instance to other
   * threads.
   */
  public static volatile DeviceRegisterManager instance;

  public final DeviceStore deviceStore;

  public DeviceRegisterManager(boolean flag) {
    initFlag = flag;
    Context context = appContext;
    Context applicationContext = context.getApplicationContext();
    SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("device_register_migrate_detector", Context.MODE_PRIVATE);
    PackageManager packageManager = applicationContext.getPackageManager();
    ComponentName name = new ComponentName(context, AActivity.class);
    int componentState = packageManager.getComponentEnabledSetting(name);
    // Example: on first run the component reports default (0) and nothing is saved (0), so
    // migrated is false; on later runs both read disabled, still false. Only default now with
    // disabled saved triggers the clearing below.
    int savedState = sharedPreferences.getInt("component_state", 0);
    String detectMessage = "MigrateDetector#isMigrateInternal cs=" + ComponentStateNames.of(componentState) + " ss="
        + ComponentStateNames.of(savedState);
    // The component is back at its default state although it was saved as disabled
    boolean migrated = componentState == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT && savedState == PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
    String migrateMessage = "MigrateDetector#constructor migrate=" + migrated;
    if (migrated) {
      context.getSharedPreferences(DeviceConstants.devicePrefsName, Context.MODE_PRIVATE).edit().remove("google_aid").remove("gaid_limited").apply();
      // The cast requires the storage from DeviceRegisterUtils to be a DeviceIdStorage, or this
      // throws ClassCastException.
      DeviceIdStorage storage = (DeviceIdStorage) DeviceRegisterUtils.getStorage(context);
      // The snapshot is taken before the removals, so DeviceStoreProxy keeps the ids as they were
      // before clearing.
      DeviceStoreProxy.migrateSnapshot = storage.snapshot();
      storage.remove("openudid");
      storage.remove("clientudid");
      storage.remove("udid");
      storage.remove("udid_list");
      storage.remove("device_id");
      ClearableStorage clearable;
      // init sets initialized before constructing, so on that path the storage from
      // DeviceRegisterUtils is reused; a new DeviceRegisterContext is made only when the
      // constructor runs without init.
      if (initialized) {
        clearable = DeviceRegisterUtils.getStorage(context);
      } else {
        clearable = new DeviceRegisterContext(context, isReady());
      }
      if (clearable instanceof DeviceRegisterContext)
        ((DeviceRegisterContext) clearable).invokeAction(context, "clearMigrationInfo");
      // device_token is removed with commit, which writes synchronously, unlike the apply calls
      // above.
      context.getSharedPreferences(DeviceConstants.devicePrefsName, Context.MODE_PRIVATE).edit().remove("device_token").commit();
    }
    // This always runs, so the next start compares against a disabled component.
    packageManager.setComponentEnabledSetting(name, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
    sharedPreferences.edit().putInt("component_state", PackageManager.COMPONENT_ENABLED_STATE_DISABLED).apply();
    // The store is built after the cleanup, so the load that init calls next runs after the
    // removals above.
    this.deviceStore = new DeviceStore(appContext, flag);
    // fromActivity is copied once here; later changes to the static do not reach RegisterConfig.
    RegisterConfig.fromActivity = fromActivity;
    DeviceStoreProxy.deviceStore = this.deviceStore;
  }

  public static String getClientUdid() {
    DeviceRegisterManager manager = instance;
    String clientUdid;
    if (manager != null) {
      // Returns "" before init; the cast requires the store's storage to be a DeviceIdStorage.
      clientUdid = ((DeviceIdStorage) manager.deviceStore.storage).getClientUdid();
    } else {
      clientUdid = "";
    }
    if (Logger.debug())
      Logger.d("DeviceRegisterManager", "getClientUDID() called,return value : " + clientUdid);
    return clientUdid;
  }

  public static String getDeviceId() {
    DeviceRegisterManager manager = instance;
    String deviceId;
    if (manager != null) {
      deviceId = manager.deviceStore.getDeviceId();
    } else {
      deviceId = "";
    }
    if (Logger.debug())
      Logger.d("DeviceRegisterManager", "getDeviceId() called,return value : " + deviceId);
    return deviceId;
  }

  public static void setAppId(String appId) {
    DeviceStoreProxy.appId = appId;
  }

  public static void setAppContext(AppContext context) {
    DeviceStoreProxy.appContext = context;
    CommonParamsProvider.appContext = context;
  }

  public static String getDefaultTag() {
    return "";
  }

  public static String getInstallId() {
    DeviceRegisterManager manager = instance;
    String installId;
    if (manager != null) {
      installId = manager.deviceStore.installId;
      // Unlike the other getters, the debug log runs only when an instance exists.
      if (Logger.debug())
        Logger.d("DeviceRegisterManager", "getInstallId() called,return value : " + installId);
    } else {
      installId = "";
    }
    return installId;
  }

  public static String getUuid() {
    if (TextUtils.isEmpty(uuid))
      synchronized (lock) {
        // The second check under the lock stops two threads that both saw an empty uuid from
        // generating different ids.
        if (TextUtils.isEmpty(uuid))
          uuid = UUID.randomUUID().toString();
      }
    return uuid;
  }

  /**
   * Repeat calls refresh appContext and may set fromActivity, but build nothing new; fromActivity
   * is never reset to false here.
   */
  public static void init(Context context, boolean flag) {
    if (context == null)
      throw new IllegalArgumentException("context = null");
    initialized = true;
    if (context instanceof Activity)
      fromActivity = true;
    appContext = context.getApplicationContext();
    if (instance == null)
      synchronized (DeviceRegisterManager.class) {
        if (instance == null) {
          instance = new DeviceRegisterManager(flag);
          // load and the RegisterTask submission run inside the lock, so they happen once per
          // process and only after the constructor's migrate cleanup.
          instance.deviceStore.load();
          Context registerContext = appContext;
          RegisterFlags.initialized = true;
          TaskExecutor.submit(new RegisterTask(registerContext));
        }
      }
    // instance is non-null here on every path, since the block above either found or created it.
    if (Logger.debug())
      Logger.d("DeviceRegisterManager", "DeviceRegister init, DeviceRegister : " + instance.toString() + ", process : " + Process.myPid());
  }

  public static boolean isReady() {
    return ready;
  }

  /**
   * Switches device registration on or off. The applog start switches it off before it runs.
   */
  public static void setEnabled(boolean enable) {
    enabled = enable;
  }

  /**
   * Marks the register ready, after the applog start has handed it its settings.
   */
  public static void prepare() {
    ready = true;
  }

  public static void onFlag(boolean flag) {
    RegisterConfig.flag = flag;
  }

  public static void reportBundle(Bundle bundle) {
    // Null or empty bundles are dropped without reaching RegisterEvents.
    if (bundle != null && bundle.size() > 0)
      RegisterEvents.reportBundle(bundle);
  }

  public static void setChannel(String channel) {
    DeviceStoreProxy.channel = channel;
  }

  public static void setConfigProvider(RegisterListener listener) {
    RegisterEvents.setConfigProvider(listener);
  }

  public static void setHostList(String[] hosts) {
    // Only the first entry is checked for emptiness; later entries are not, and the array is
    // stored by reference.
    if (hosts == null || hosts.length <= 0 || NpthUtils.isEmptyString(hosts[0]))
      return;
    RegisterConfig.hostList = hosts;
  }

  public static void setTestMode(boolean testMode) {
    DeviceStoreProxy.setTest(testMode);
  }

  public static void startSync() {
    RegisterEvents.start();
  }

  public static void restartSync() {
    // Same call as startSync.
    RegisterEvents.start();
  }

  public static void stopSync() {
    RegisterEvents.stop();
  }

  /**
   * With an instance, each id is added whenever it is non-null, even if empty. Without one, only
   * non-empty preference values are copied, and nothing happens if appContext is also null.
   * Example: before init with device_id saved as "" and install_id saved, params gains only
   * install_id.
   */
  public static void fillDeviceIds(Map<String, String> params) {
    DeviceRegisterManager manager = instance;
    if (params == null || manager == null) {
      if (params != null && manager == null && appContext != null) {
        SharedPreferences sharedPreferences = appContext.getSharedPreferences(DeviceConstants.devicePrefsName, Context.MODE_PRIVATE);
        String str = sharedPreferences.getString("device_id", "");
        if (!TextUtils.isEmpty(str))
          params.put("device_id", str);
        str = sharedPreferences.getString("install_id", "");
        if (!TextUtils.isEmpty(str))
          params.put("install_id", str);
        // openudid is read from a different preferences file than the other two ids.
        sharedPreferences = appContext.getSharedPreferences(DeviceConstants.getPrefsName(), Context.MODE_PRIVATE);
        str = sharedPreferences.getString("openudid", null);
        if (!TextUtils.isEmpty(str))
          params.put("openudid", str);
      }
    } else {
      String str = "";
      DeviceRegisterManager current = instance;
      if (current != null)
        str = current.deviceStore.getOpenUdid();
      if (Logger.debug())
        Logger.d("DeviceRegisterManager", "getOpenUdId() called,return value : " + str);
      if (str != null)
        params.put("openudid", str);
      str = getClientUdid();
      if (str != null)
        params.put("clientudid", str);
      str = getInstallId();
      if (str != null)
        params.put("install_id", str);
      str = getDeviceId();
      if (str != null)
        params.put("device_id", str);
    }
  }

  public static boolean isRegistered(Context context) {
    // Delegates to DeviceRegisterUtils and works whether or not init has run.
    return DeviceRegisterUtils.isRegistered(context);
  }

  /**
   * Interface handed to RegisterEvents by setConfigProvider.
   */
  public static interface RegisterListener {
    void onFlag(boolean value);

    void onFlagPair(boolean first, boolean second);

    void onStringPair(String first, String second);
  }
}
