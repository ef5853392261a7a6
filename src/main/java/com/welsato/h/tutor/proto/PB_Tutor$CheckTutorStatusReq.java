/*
 * Holds only the base request object for a tutor-status check, as a public field holder with no
 * methods.
 */
package com.welsato.h.tutor.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Tutor$CheckTutorStatusReq implements Serializable {

  public static final long serialVersionUID = 0;
  @e(
      id = 255
  )
  @SerializedName("BaseReq"
  )
  public PB_Base$BaseReq baseReq;
}
