/*
 * A no-argument click action bound to a LegendDiggView: index 0 sends a digg and index 1 an undigg
 * through the owner's sendDigg, and both return Unit. Item id and type are read from the owner's
 * diggData when the action runs, not when it is built, so a later bind is picked up.
 */
package com.fenrozo.commonbusiness.feed.digg;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.feed.digg.DiggEntity;

public final class DiggToggleAction extends Lambda implements Function0 {

  public final Object owner;

  public final int index;

  public DiggToggleAction(int index, Object owner) {
    super(0);
    this.index = index;
    this.owner = owner;
  }

  @Override
  public final Object invoke() {
    switch (this.index) {
      case 0:
        String str;
        DiggEntity diggEntity = ((LegendDiggView) this.owner).diggData;
        if (diggEntity != null) {
          str = diggEntity.id;
        } else {
          str = null;
        }
        String itemId;
        // A missing entity or id becomes an empty string, and a missing entity below gives type 0,
        // so sendDigg never receives null here.
        if (str == null) {
          itemId = "";
        } else {
          itemId = str;
        }

        DiggEntity diggEntity2 = ((LegendDiggView) this.owner).diggData;
        int itemType;
        if (diggEntity2 != null) {
          itemType = diggEntity2.diggItemType;
        } else {
          itemType = 0;
        }
        ((LegendDiggView) this.owner).sendDigg(true, itemType, itemId);
        return Unit.INSTANCE;
      // Same lookup as case 0, but passes false, so sendDigg treats the press as the undigg
      // button.
      case 1:
        String itemId2;
        DiggEntity diggEntity3 = ((LegendDiggView) this.owner).diggData;
        if (diggEntity3 != null) {
          itemId2 = diggEntity3.id;
        } else {
          itemId2 = null;
        }
        String itemId3;
        if (itemId2 == null) {
          itemId3 = "";
        } else {
          itemId3 = itemId2;
        }

        DiggEntity diggEntity4 = ((LegendDiggView) this.owner).diggData;
        int itemType2;
        if (diggEntity4 != null) {
          itemType2 = diggEntity4.diggItemType;
        } else {
          itemType2 = 0;
        }
        ((LegendDiggView) this.owner).sendDigg(false, itemType2, itemId3);
        return Unit.INSTANCE;
    }
    throw null;
  }
}
