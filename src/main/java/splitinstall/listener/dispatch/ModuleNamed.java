/*
 * Play Core state listener over plain objects that also reports a module name.
 */
package splitinstall.listener.dispatch;

import com.google.android.play.core.listener.StateUpdatedListener;

public interface ModuleNamed extends StateUpdatedListener<Object> {
   String getModuleName();
}
