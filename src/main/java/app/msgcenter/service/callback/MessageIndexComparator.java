package app.msgcenter.service.callback;

import com.welsato.h_in.message.proto.PB_H_In_Message$HInInboxMessage;

import java.util.Comparator;

/**
 * Orders inbox messages by index, highest first, so the first one carries the newest cursor.
 */
public final class MessageIndexComparator implements Comparator<PB_H_In_Message$HInInboxMessage> {
    @Override
    public int compare(PB_H_In_Message$HInInboxMessage first, PB_H_In_Message$HInInboxMessage second) {
        return Long.compare(second.index, first.index);
    }
}
