/*
 * Pushes banner groups from a banner map into home cards. On each change it looks up one named
 * config group and passes its items to the card's setData, or null when the group is missing.
 */
package com.fenrozo.business.home;

import com.fenrozo.business.home.view.NewcomerCard;

import app.config.store.ConfigGroup;
import app.telvavia.container.Card;

import androidx.lifecycle.Observer;

import java.util.List;
import java.util.Map;

public final class BannerObserver<T> implements Observer<T> {
    public final int kind;
    public final Object target;

    @Override
    public final void onChanged(T map) {
        List list = null;
        // Kind 0 reads incentive_activity_banner into a NewcomerCard and kind 1 reads
        // board_exam_banner into a Card. Any other kind throws a NullPointerException through
        // throw null, and T must be a Map.
        switch (this.kind) {
            case 0: {
                ConfigGroup configGroup = (ConfigGroup) ((Map) map).get("incentive_activity_banner");
                List items = configGroup != null ? configGroup.items : list;
                ((NewcomerCard) this.target).setData(items);
                return;
            }
            case 1: {
                ConfigGroup configGroup2 = (ConfigGroup) ((Map) map).get("board_exam_banner");
                List items2 = configGroup2 != null ? configGroup2.items : list;
                ((Card) this.target).setData(items2);
                return;
            }
            default:
                throw null;
        }
    }

    public BannerObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
