package com.fenrozo.business.library.information.view;

import android.content.Context;

import account.session.AccountStore;
import app.cache.KevaRepoManager;
import com.outline.text.builder.LogBuilder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy initializer for the card's key-value store. The name is built from the user id and
 * "default_sp" when invoke runs, so the uid at first access picks the repo.
 */
public final class SpProvider extends Lambda implements Function0 {
    public final Context context;

    public SpProvider(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public Object invoke() {
        Context context = this.context;
        StringBuilder builder = new StringBuilder();
        String nameWithUid = LogBuilder.concat(AccountStore.INSTANCE.getUserId(), builder, "_", "default_sp");
        LogBuilder.log("getSp, nameWithUid:", nameWithUid, "UidSpHelper");
        return KevaRepoManager.INSTANCE.openRepo(context, nameWithUid);
    }
}
