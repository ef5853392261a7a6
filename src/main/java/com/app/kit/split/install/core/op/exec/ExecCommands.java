package com.app.kit.split.install.core.op.exec;

import com.app.kit.split.install.core.op.OpEntry;

import java.util.LinkedList;

/**
 * A module's install plan: the steps that installing it takes, one per module. No dependencies
 * between feature modules are recorded in this build, so a module's plan holds its own step only.
 */
public final class ExecCommands {
    private final LinkedList<OpEntry> ops;

    private ExecCommands(LinkedList<OpEntry> ops) {
        this.ops = ops;
    }

    public static ExecCommands lookup(String moduleName) {
        LinkedList<OpEntry> ops = new LinkedList<>();
        ops.add(new OpEntry(moduleName));
        return new ExecCommands(ops);
    }

    public LinkedList<OpEntry> getOps() {
        return this.ops;
    }
}
