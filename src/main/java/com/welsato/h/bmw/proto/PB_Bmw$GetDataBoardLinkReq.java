package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

/**
 * Request data for a data board link: appId, userId, type, a startTime and endTime pair, a
 * paramMap of string entries, metaKey, materialId and the common BaseReq.
 */
public final class PB_Bmw$GetDataBoardLinkReq implements Serializable {
   public static final long serialVersionUID = 0L;
   @e(
      id = 1
   )
   public int appId;
   @e(
      id = 255
   )
   @SerializedName("BaseReq")
   public PB_Base$BaseReq baseReq;
   @e(
      id = 5
   )
   public long endTime;
   @e(
      id = 21
   )
   public long materialId;
   @e(
      id = 20
   )
   public String metaKey;
   @e(
      id = 6
   )
   public Map<String, String> paramMap;
   @e(
      id = 4
   )
   public long startTime;
   @e(
      id = 3
   )
   public int type;
   /**
    * A long here, unlike the string userId of the activity config request.
    */
   @e(
      id = 2
   )
   public long userId;
}
