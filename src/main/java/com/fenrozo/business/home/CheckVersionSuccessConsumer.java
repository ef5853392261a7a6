/*
 * Shared success handler for the version check sent in HomeFragment.onUserDataChanged; the untyped
 * accept casts its argument to the response type and forwards it to the typed one.
 */
package com.fenrozo.business.home;

import com.welsato.h.ops.proto.PB_Ops$CheckVersionResp;

import io.reactivex.functions.Consumer;

public final class CheckVersionSuccessConsumer<T> implements Consumer {
    public static final CheckVersionSuccessConsumer INSTANCE = new CheckVersionSuccessConsumer();

    @Override
    public void accept(Object obj) {
        accept((PB_Ops$CheckVersionResp) obj);
    }

    // The check result is ignored
    public final void accept(PB_Ops$CheckVersionResp checkVersionResp) {
    }
}
