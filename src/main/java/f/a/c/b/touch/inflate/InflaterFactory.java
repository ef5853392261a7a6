/*
 * Creates views during layout inflation by reflection. A bare tag name such as TextView is tried
 * with each platform package prefix in turn, while a dotted name is loaded as written. The <view
 * class="..."> form takes its class from the attribute. Constructors are looked up once per name
 * and cached. Each view is built with a MutableContextWrapper around the inflating context, so its
 * base context can later be swapped.
 */
package f.a.c.b.touch.inflate;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.collection.ArrayMap;

import java.lang.reflect.Constructor;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class InflaterFactory implements LayoutInflater.Factory2 {
    public final String[] PREFIXES;
    public final Class<?>[] constructorArgTypes;
    public final ArrayMap<String, Constructor<? extends View>> constructorCache;

    public final View createView(Context context, AttributeSet attrs, String name, String prefix) {
        View view = null;
        // The cache is keyed by the bare name, not the prefixed one, so the first prefix that
        // loads decides the constructor used for that name afterwards.
        Constructor constructor = (Constructor) this.constructorCache.getOrDefault(name, null);
        try {
            if (constructor == null) {
                // Passing false loads the class without running its static initialiser; asSubclass
                // throws for a class that is not a View, and the catch handles that.
                Class viewClass = Class.forName(prefix != null ? prefix + name : name, false, context.getClassLoader())
                        .asSubclass(View.class);
                Class<?>[] argTypes = this.constructorArgTypes;
                constructor = viewClass.getConstructor(Arrays.copyOf(argTypes, argTypes.length));
                this.constructorCache.put(name, constructor);
            }

            if (constructor != null) {
                constructor.setAccessible(true);
            }

            if (constructor != null) {
                Object[] args = new Object[2];
                MutableContextWrapper wrapper = new MutableContextWrapper(context);
                // The wrapper takes the application's theme from its ApplicationInfo, not the
                // inflating context's current theme.
                wrapper.setTheme(context.getPackageManager().getApplicationInfo(wrapper.getPackageName(), 0).theme);
                args[0] = wrapper;
                args[1] = attrs;
                view = (View) constructor.newInstance(args);
            }
        } catch (Exception e) {
            // any failure leaves the view null
        }
        return view;
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        boolean isViewTag = Intrinsics.areEqual(name, "view");
        View view = null;
        String className = isViewTag ? attrs.getAttributeValue(null, "class") : name;
        // A name with no dot is a short framework name, e.g. Button tries android.widget.Button
        // first and stops at the first class that loads.
        if (-1 == StringsKt.indexOf(className, '.', 0, false)) {
            String[] prefixes = this.PREFIXES;
            int count = prefixes.length;

            for (int index = 0; index < count; ++index) {
                View created = this.createView(context, attrs, className, prefixes[index]);
                if (created != null) {
                    return created;
                }
            }
        } else {
            view = this.createView(context, attrs, className, null);
        }

        return view;
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return null;
    }

    public InflaterFactory() {
        this.PREFIXES = new String[]{"android.widget.", "android.view.", "android.webkit."};
        this.constructorArgTypes = new Class[]{Context.class, AttributeSet.class};
        this.constructorCache = new ArrayMap<>();
    }
}
