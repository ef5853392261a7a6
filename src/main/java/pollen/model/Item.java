/*
 * Defines a parcelable share item that exposes an id and a share channel, plus a process-wide
 * atomic counter.
 */
package pollen.model;

import android.os.Parcelable;

import java.util.concurrent.atomic.AtomicInteger;

import pollen.channel.ShareChannel2;

public interface Item extends Parcelable {
    ItemIds holder = ItemIds.instance;

    int getId();

    ShareChannel2 getShareChannel();

    final class ItemIds {
        public static final ItemIds instance = new ItemIds();
        /**
         * Because the counter is static, every ItemIds instance shares it.
         */
        public static final AtomicInteger counter = new AtomicInteger(0);
        public final AtomicInteger getCounter() {
            return counter;
        }
    }
}
