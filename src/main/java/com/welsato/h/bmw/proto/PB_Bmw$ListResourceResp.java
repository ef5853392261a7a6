/*
 * Response for fetching resources: the resource list and a base response under the JSON key
 * "BaseResp". Unlike the search-based lists, it has no search info.
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Bmw$ListResourceResp implements Serializable {
   public static final long serialVersionUID = 0L;
   @e(
      id = 1,
      tag = e.a.REPEATED
   )
   public List<Model_Bmw$Resource> resourceList;
   @e(
      id = 255
   )
   @SerializedName("BaseResp")
   public PB_Base$BaseResp baseResp;
}
