/*
 * Receives inbox payload protobuf messages from the persistent connection.
 */
package com.fenrozo.commonbusiness.service.push;

import com.welsato.h.inbox_payload.proto.PB_InboxPayload$InboxPayload;

public interface OnPersistentConnMsgListener {
    void onReceiveMsg(PB_InboxPayload$InboxPayload msg);
}
