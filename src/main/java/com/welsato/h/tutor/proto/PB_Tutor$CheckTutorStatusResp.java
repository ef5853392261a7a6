/*
 * Returns a tutor's long id and an int status with the base response object; no constants in this
 * class name the status values.
 */
package com.welsato.h.tutor.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Tutor$CheckTutorStatusResp implements Serializable {

  public static final long serialVersionUID = 0L;
  @e(
      id = 1
  )
  public long tutorId;
  @e(
      id = 2
  )
  public int status;
  @e(
      id = 255
  )
  @SerializedName("BaseResp"
  )
  public PB_Base$BaseResp baseResp;

}
