package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Reward card response; rewardCardList and searchInfo may each be null when unset.
 */
public final class PB_Bmw$ListRewardCardResp implements Serializable {
   public static final long serialVersionUID = 0L;
   @ProtoField(
      id = 1,
      tag = ProtoField.Tag.REPEATED
   )
   public List<Model_Bmw$RewardCard> rewardCardList;
   @ProtoField(
      id = 2
   )
   public Model_Bmw$SearchInfo searchInfo;
   @ProtoField(
      id = 255
   )
   @SerializedName("BaseResp")
   public PB_Base$BaseResp baseResp;
}
