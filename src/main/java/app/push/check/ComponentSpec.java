package app.push.check;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * How a push component must be declared in the manifest: its class name, process, permission or
 * authority, and the intent filters it must answer.
 */
public final class ComponentSpec {
    public final String name;
    public String processName;
    public String permission;
    public String authority;
    public final List<IntentFilterSpec> intentFilters = new ArrayList<>();

    public ComponentSpec(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "{name=" + name + ", process=" + processName + ", permission=" + permission + ", authority="
                + authority + ", filters=" + intentFilters + "}";
    }

    /** An intent filter the component must answer: actions, categories, data and MIME type. */
    public static final class IntentFilterSpec {
        public final List<String> actions;
        public List<String> categories;
        public Uri data;
        public String mimeType;

        public IntentFilterSpec(List<String> actions) {
            this.actions = actions;
        }

        @Override
        public String toString() {
            return "{actions=" + actions + ", categories=" + categories + ", data=" + data + ", mimeType="
                    + mimeType + "}";
        }
    }
}
