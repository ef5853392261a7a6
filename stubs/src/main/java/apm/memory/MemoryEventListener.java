/*
 * Stand-in for the maker's APM memory-event listener, under the renamed package the code uses (apm.memory).
 */
package apm.memory;

/** Told of memory events such as "reach_top_java"; implemented by the app. */
public interface MemoryEventListener {
    void onMemoryEvent(String event);
}
