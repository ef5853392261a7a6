package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

/**
 * Reply with an ActivityBasic record, a compConfigs map of string keys to string values, a
 * flowConfig string and the common BaseResp keyed "BaseResp".
 */
public final class PB_Bmw$GetActivityConfigResp implements Serializable {
   public static final long serialVersionUID = 0L;
   @e(
      id = 1
   )
   public Model_Bmw$ActivityBasic activity;
   @e(
      id = 255
   )
   @SerializedName("BaseResp")
   public PB_Base$BaseResp baseResp;
   @e(
      id = 2
   )
   public Map<String, String> compConfigs;
   @e(
      id = 3
   )
   public String flowConfig;
}
