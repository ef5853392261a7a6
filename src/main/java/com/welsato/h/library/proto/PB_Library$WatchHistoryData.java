package com.welsato.h.library.proto;

import java.io.Serializable;

/**
 * One watch-history record; the app turns it into a watch-history entity.
 */
public final class PB_Library$WatchHistoryData implements Serializable {

    public static final long serialVersionUID = 0;
}
