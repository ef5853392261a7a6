package app.core.webx.precreate.request;

import app.core.webx.precreate.api.ContainerCreator;

/**
 * A request to keep a web view ready under a container name: how to build it, with what
 * priority, and whether to build it at once (preload) or on first need.
 */
public final class ContainerRequest {
    public final ContainerCreator creator;
    public final int priority;
    public final boolean preload;

    public ContainerRequest(Builder builder, Object unused) {
        this.creator = builder.creator;
        this.priority = builder.priority;
        this.preload = builder.preload;
    }

    public static final class Builder {
        public ContainerCreator creator;
        public int priority;
        public boolean preload;
    }
}
