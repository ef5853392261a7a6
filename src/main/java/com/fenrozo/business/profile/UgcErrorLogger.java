/*
 * Shared Rx error handler for ProfileViewModel's level request, reached through INSTANCE. It logs
 * the throwable's message under the view-model tag, with the same prefix used for failed
 * responses.
 */
package com.fenrozo.business.profile;

import com.bytedance.common.utility.Logger;

import app.base.page.DisposableViewModel;
import com.outline.text.builder.LogBuilder;

import io.reactivex.functions.Consumer;

public final class UgcErrorLogger<T> implements Consumer<Throwable> {
    public static final UgcErrorLogger INSTANCE = new UgcErrorLogger();

    @Override
    public void accept(Throwable th) {
        Logger.e(DisposableViewModel.Companion.getTag(), LogBuilder.newStringBuilder("request ugc data error. ").append(th.getMessage()).toString());
    }
}
