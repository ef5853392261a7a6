package app.bookmark.service;

import io.reactivex.functions.Consumer;

/**
 * Error consumer of the add-bookmark request; any error rolls the pending collect back.
 */
public final class AddErrorHandler<T> implements Consumer {

    public final AddRollbackAction rollbackAction;

    public AddErrorHandler(AddRollbackAction action) {
        this.rollbackAction = action;
    }

    @Override
    public void accept(Object o) {
        // The error value is ignored; every error triggers the same rollback.
        this.rollbackAction.rollback();
    }
}
