/*
 * EventBus message carrying the new preload-enabled flag, which VideoPreloadDataLoader posts when
 * preloading switches from off to on. Equality and hashing depend on that flag alone.
 */
package app.video.preload;

import com.outline.text.builder.LogBuilder;

public final class PreloadEnableEvent {

    public final boolean enable;
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PreloadEnableEvent) {
                PreloadEnableEvent event = (PreloadEnableEvent)other;
                if (this.enable == event.enable)
                    return true;
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // The hash is 1 for true and 0 for false, matching equals on the single flag.
        int result = this.enable ? 1 : 0;
        if (result != 0) {
            result =1;
        }

        return result;
    }

    public String toString() {
        return LogBuilder.endWithBoolean(LogBuilder.create("PreloadEnableEvent(enable="), this.enable, ")");
    }

    public PreloadEnableEvent(boolean enable) {
        this.enable = enable;
    }
}
