package com.app.kit.split.install.core.loader.module;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The names of the feature modules (APK splits) installed for the app, read once from the package
 * info; refresh() drops them so they are read again after an install.
 */
public final class ModuleCache {
    public static volatile Set<String> installedModules;

    private ModuleCache() {
    }

    public static Set<String> getInstalledModules(Context context) {
        Set<String> modules = installedModules;
        if (modules == null) {
            String[] splits = context.getApplicationInfo().splitNames;
            modules = splits == null ? Collections.<String>emptySet()
                    : Collections.unmodifiableSet(new LinkedHashSet<>(Arrays.asList(splits)));
            installedModules = modules;
        }
        return modules;
    }

    public static void refresh() {
        installedModules = null;
    }
}
