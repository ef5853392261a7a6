package app.bookmark.service;

import io.reactivex.functions.Consumer;

/**
 * Error consumer of the remove-bookmark request; any error re-posts the COLLECT event
 * through {@link RemoveRollbackAction}.
 */
public final class RemoveErrorHandler<T> implements Consumer {

    public final RemoveRollbackAction rollbackAction;

    public RemoveErrorHandler(RemoveRollbackAction rollbackAction) {
        this.rollbackAction = rollbackAction;
    }

    @Override
    public void accept(Object o) {
        // The error itself is ignored; every error triggers the same rollback and toast.
        this.rollbackAction.rollback();
    }
}
