package app.integration;

import apm.memory.MemoryEventListener;
import app.event.GlobalEventBus;

public final class DalvikHeapListener implements MemoryEventListener {

  public static final DalvikHeapListener INSTANCE = new DalvikHeapListener();


  public void onMemoryEvent(String event) {
    // event must be non-null. Empty events are ignored.
    if(event.length() > 0) {
      if(l2.v.c.j.a(event, "reach_top_java")) {
        GlobalEventBus.INSTANCE.dispatchEvent(f.g.m0.g.b.OnCloseToDalvikHeapLimit);
      }
    }
  }
}
