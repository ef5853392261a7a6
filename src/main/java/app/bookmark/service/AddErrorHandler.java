package app.bookmark.service;

import k2.a.q.d;

/**
 * Error consumer of the add-bookmark request; any error rolls the pending collect back.
 */
public final class AddErrorHandler<T> implements d {

    public final AddRollbackAction rollbackAction;

    public AddErrorHandler(AddRollbackAction action) {
        this.rollbackAction = action;
    }

    @Override
    public void a(Object o) {
        // The error value is ignored; every error triggers the same rollback.
        this.rollbackAction.rollback();
    }
}
