package com.app.kit.split.install.core.op;

/**
 * One step of a module's install plan: the module it installs. A module's plan lists its
 * dependencies' steps as well, so installing it installs each listed module.
 */
public class OpEntry {
    public final String moduleName;

    public OpEntry(String moduleName) {
        this.moduleName = moduleName;
    }

    public final String getModuleName() {
        return this.moduleName;
    }
}
