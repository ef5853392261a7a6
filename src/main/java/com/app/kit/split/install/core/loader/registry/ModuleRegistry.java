package com.app.kit.split.install.core.loader.registry;

import app.dynamic.install.InstallSupport;

/**
 * The split APKs the feature modules' code is loaded from. refresh() reads them again from the
 * installer's package context, which is replaced after an install.
 */
public final class ModuleRegistry {
    public static volatile String[] splitSourceDirs;

    private ModuleRegistry() {
    }

    public static void refresh() {
        splitSourceDirs = InstallSupport.INSTANCE.getContext().getApplicationInfo().splitSourceDirs;
    }
}
