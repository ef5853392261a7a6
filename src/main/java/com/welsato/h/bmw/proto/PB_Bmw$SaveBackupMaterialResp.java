/*
 * Response data holder returning a material CDN URL string beside the shared base response, which
 * is declared first even though it has id 255.
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Bmw$SaveBackupMaterialResp implements Serializable {
   public static final long serialVersionUID = 0L;
   @e(
      id = 255
   )
   @SerializedName("BaseResp")
   public PB_Base$BaseResp baseResp;
   @e(
      id = 1
   )
   public String materialCdnUrl;
}
