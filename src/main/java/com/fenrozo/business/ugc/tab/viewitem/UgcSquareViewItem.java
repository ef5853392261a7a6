/*
 * Wraps one UGC question card as a feed list item, together with its click and toggle callbacks.
 * The static delegate builds an UgcSquareViewHolder for an item view and reports the
 * item_ugc_square layout. The diff methods compare this item with a previous one: isContentSame
 * matches on question id, and getChangePayload packs the previous card's fields that differ.
 */
package com.fenrozo.business.ugc.tab.viewitem;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.homework.solve.R;

import com.welsato.h.model_ssugc.proto.Model_SSUGC$UgcQuestionCard;
import com.welsato.h.model_ssugc.proto.Model_SSUGC$UgcUser;

import f.a.a.m.a.ugcsquare.UgcSquareViewHolder;
import app.feed.presenter.AdapterItem;
import app.feed.presenter.ItemDelegate;
import app.feed.holder.BaseViewHolder2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class UgcSquareViewItem extends AdapterItem {
    /**
     * The diff methods read createTime, user, subject and questionId from this card, so it must
     * not be null.
     */
    public final Model_SSUGC$UgcQuestionCard questionCard;
    public final Function1<Boolean, Unit> onToggle;
    public final Function0<Unit> onClickAction;
    /**
     * Delegate the feed adapter uses to build this item's holder; getCount returns the layout
     * resource id rather than a count.
     */
    public static final ItemDelegate<UgcSquareViewItem> PRESENTER_CREATOR = new ItemDelegate<UgcSquareViewItem>() {
        @Override
        public View createView(ViewGroup parent) {
            return null;
        }

        @Override
        public BaseViewHolder2<UgcSquareViewItem> createViewHolder(View itemView) {
            return new UgcSquareViewHolder(itemView);
        }

        @Override
        public int getCount() {
            return R.layout.item_ugc_square;
        }
    };

    /**
     * Returns null when oldItem is not a UgcSquareViewItem. Otherwise the bundle always carries
     * the old createTime. It also adds the old nickname, level or icon, but only where that value
     * differs from this card's user; a missing user on either side counts as null. Example: old
     * level 3 and new level 5 puts key_user_level = 3, while an old null user against a new level
     * 5 puts 0.
     */
    @Override
    public Bundle getChangePayload(AdapterItem oldItem) {
        UgcSquareViewItem item;
        item = oldItem instanceof UgcSquareViewItem ? (UgcSquareViewItem) oldItem : null;
        if (item == null)
            return null;
        UgcSquareViewItem oldQuestionCardItem = item;
        Bundle bundle = new Bundle();
        bundle.putLong("key_create_time", oldQuestionCardItem.questionCard.createTime);
        Model_SSUGC$UgcUser oldUser = oldQuestionCardItem.questionCard.user;
        Model_SSUGC$UgcUser user = questionCard.user;
        if (!Intrinsics.areEqual(oldUser != null ? oldUser.nickName : null, user != null ? user.nickName : null))
            bundle.putString("key_user_nick_name", oldUser != null ? oldUser.nickName : null);
        if (!Intrinsics.areEqual(oldUser != null ? Integer.valueOf(oldUser.level) : null, user != null ? Integer.valueOf(user.level) : null))
            bundle.putInt("key_user_level", oldUser != null ? oldUser.level : 0);
        if (!Intrinsics.areEqual(oldUser != null ? oldUser.icon : null, user != null ? user.icon : null))
            bundle.putString("key_user_icon", oldUser != null ? oldUser.icon : null);
        int subject = oldQuestionCardItem.questionCard.subject;
        // The old subject is stored under key_level when it differs from the current one.
        if (subject != questionCard.subject)
            bundle.putInt("key_level", subject);
        return bundle;
    }

    /**
     * Items with the same question id count as the same content; anything that is not a
     * UgcSquareViewItem never does.
     */
    @Override
    public boolean isContentSame(Object other) {
        UgcSquareViewItem item;
        item = other instanceof UgcSquareViewItem ? (UgcSquareViewItem) other : null;
        if (item == null)
            return false;
        return item.questionCard.questionId == questionCard.questionId;
    }

    /**
     * Always false, so no two instances are treated as the same item.
     */
    @Override
    public boolean isItemSame(Object other) {
        return false;
    }

    public final Model_SSUGC$UgcQuestionCard getQuestionCard() {
        return questionCard;
    }

    public final Function1<Boolean, Unit> getOnToggle() {
        return onToggle;
    }

    public final Function0<Unit> getOnClickAction() {
        return onClickAction;
    }

    /**
     * The toggle callback is narrowed to Function1<Boolean, Unit> by an unchecked cast, which
     * holds because a function taking a supertype of Boolean accepts any Boolean.
     */
    public UgcSquareViewItem(Model_SSUGC$UgcQuestionCard questionCard, Function0<Unit> onClickAction, Function1<? super Boolean, Unit> onToggle) {
        super();
        this.questionCard = questionCard;
        this.onClickAction = onClickAction;
        this.onToggle = (Function1<Boolean, Unit>) onToggle;
    }

}
