package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Holds only the common BaseResp reply after a reward card deletion; Gson maps the field to the
 * JSON key "BaseResp".
 */
public final class PB_Bmw$DeleteRewardCardResp implements Serializable {
   public static final long serialVersionUID = 0L;
   @e(
      id = 255
   )
   @SerializedName("BaseResp")
   public PB_Base$BaseResp baseResp;
}
