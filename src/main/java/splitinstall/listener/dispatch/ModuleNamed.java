package splitinstall.listener.dispatch;

import com.vendor.platform.feature.delivery.session.SessionListener;

/**
 * A session listener that also reports a module name. StateDispatcher keys these by session id.
 */
public interface ModuleNamed extends SessionListener {
   String getModuleName();
}
