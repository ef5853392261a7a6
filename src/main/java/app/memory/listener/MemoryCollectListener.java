/*
 * Callback that receives a MemoryCollectInfo for each collected sample.
 */
package app.memory.listener;

import app.memory.info.MemoryCollectInfo;

public interface MemoryCollectListener {

    void onMemoryCollected(MemoryCollectInfo info);
}
