/*
 * Turns the memory monitor's "reach_top_java" event into an OnCloseToDalvikHeapLimit signal on the
 * global event bus. Every other event, including an empty string, is ignored.
 */
package app.integration;

import apm.memory.MemoryEventListener;
import app.event.GlobalEventBus;
import kotlin.jvm.internal.Intrinsics;
import com.facebook.common.memory.MemoryTrimType;

public final class DalvikHeapListener implements MemoryEventListener {

  public static final DalvikHeapListener INSTANCE = new DalvikHeapListener();


  public void onMemoryEvent(String event) {
    if(event.length() > 0) {
      if(Intrinsics.areEqual(event, "reach_top_java")) {
        GlobalEventBus.INSTANCE.dispatchEvent(MemoryTrimType.OnCloseToDalvikHeapLimit);
      }
    }
  }
}
