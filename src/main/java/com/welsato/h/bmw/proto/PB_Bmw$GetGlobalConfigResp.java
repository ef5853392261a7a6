package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

/**
 * Reply holding a configMap from Integer keys to GlobalConfig values, the same key type as the
 * request's appIds list, plus the common BaseResp keyed "BaseResp".
 */
public final class PB_Bmw$GetGlobalConfigResp implements Serializable {
   public static final long serialVersionUID = 0L;
   @e(
      id = 255
   )
   @SerializedName("BaseResp")
   public PB_Base$BaseResp baseResp;
   @e(
      id = 1
   )
   public Map<Integer, Model_Bmw$GlobalConfig> configMap;
}
