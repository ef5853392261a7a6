package com.fenrozo.commonbusiness.service.msgcenter;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Implements IMsgService by ignoring every call.
 */
public final class MsgServiceNoop implements IMsgService {

    @Override
    public void init(@NonNull Context context) {

    }

    @Override
    public void onMsgDetect(@NonNull Context context) {

    }

    @Override
    public boolean hasNewMsg(@NonNull Context context) {
        // No detection happens, so this stays false even after onMsgDetect, and no red dot is ever
        // raised.
        return false;
    }

    @Override
    public void reportReadStatus(long id) {

    }

    @Override
    public void clearReddot() {

    }
}
