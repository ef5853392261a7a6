/*
 * Request data holder with an int type, a related id string, a list of editor strings and the
 * shared base request.
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Bmw$SaveResourceEditorsReq implements Serializable {
   public static final long serialVersionUID = 0L;
   /**
    * This is a plain int with no constants defined here, and it reads 0 when unset.
    */
   @e(
      id = 1
   )
   public int type;
   @e(
      id = 2
   )
   public String relatedId;
   @e(
      id = 3,
      tag = e.a.REPEATED
   )
   public List<String> editors;
   @e(
      id = 255
   )
   @SerializedName("BaseReq")
   public PB_Base$BaseReq baseReq;
}
