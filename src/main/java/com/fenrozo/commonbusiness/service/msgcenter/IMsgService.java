/*
 * Declares the message center operations. These are init and new-message detection with a Context,
 * a check for new messages, reporting a message id as read, and clearing the red dot.
 */
package com.fenrozo.commonbusiness.service.msgcenter;

import android.content.Context;

import androidx.annotation.NonNull;

public interface IMsgService {

    void init(@NonNull Context context);
    void onMsgDetect(@NonNull Context context);

    boolean hasNewMsg(@NonNull Context context);

    void reportReadStatus(long id);

    void clearReddot();
}
