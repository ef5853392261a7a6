/*
 * Returns a doubt-description list with the base response object.
 */
package com.welsato.h.tutor.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_tutor.proto.Model_Tutor$DoubtDescription;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Tutor$GetDoubtListResp implements Serializable {

  public static final long serialVersionUID = 0L;
  /**
   * Null until assigned, since no initializer creates an empty list; readers should check before
   * iterating.
   */
  @e(
      id = 1,
      tag = e.a.REPEATED
  )
  public List<Model_Tutor$DoubtDescription> doubtDescList;
  @e(
      id = 255
  )
  @SerializedName("BaseResp"
  )
  public PB_Base$BaseResp baseResp;

}
