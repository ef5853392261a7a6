package app.bookmark.service;

import k2.a.q.d;

/**
 * Error consumer of the remove-bookmark request; any error re-posts the COLLECT event
 * through {@link RemoveRollbackAction}.
 */
public final class RemoveErrorHandler<T> implements d {

    public final RemoveRollbackAction rollbackAction;

    public RemoveErrorHandler(RemoveRollbackAction rollbackAction) {
        this.rollbackAction = rollbackAction;
    }

    @Override
    public void a(Object o) {
        // The error itself is ignored; every error triggers the same rollback and toast.
        this.rollbackAction.rollback();
    }
}
