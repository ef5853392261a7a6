/*
 * Maps the reply of the change-all-books-select call to a ZenriLioResponse tagged
 * "POPULAR_BOOKS_CHANGE". The stateless INSTANCE is shared, and BoardSelectRequester uses it.
 */
package com.fenrozo.business.library.gallery.views;

import com.welsato.h.comm_base.proto.PB_Base$BaseError;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.library.proto.PB_Library$ChangeAllBooksSelectResp;

import app.board.grade.ZenriLioResponse;

import io.reactivex.functions.Function;

public final class BoardSelectMapper<T, R> implements Function<T, R> {
    public static final BoardSelectMapper INSTANCE = new BoardSelectMapper<>();

    @Override
    public Object apply(Object obj) {
        PB_Base$BaseResp baseResp = ((PB_Library$ChangeAllBooksSelectResp) obj).baseResp;
        PB_Base$BaseError error;
        boolean success;
        // Success needs baseResp and its error both non-null with code 0, so a reply with no error
        // object counts as failure.
        if (baseResp != null && (error = baseResp.error) != null && error.code == 0) {
            success = true;
        } else {
            success = false;
        }
        return new ZenriLioResponse<>(success, "POPULAR_BOOKS_CHANGE");
    }
}
