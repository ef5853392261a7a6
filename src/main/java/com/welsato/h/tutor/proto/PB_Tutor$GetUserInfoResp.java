/*
 * Returns one user-info object and the base response object; userInfo has no initializer, so it is
 * null until something sets it.
 */
package com.welsato.h.tutor.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_tutor.proto.Model_Tutor$ImUserInfo;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Tutor$GetUserInfoResp implements Serializable {

  public static final long serialVersionUID = 0L;
  @e(
      id = 1
  )
  public Model_Tutor$ImUserInfo userInfo;
  @e(
      id = 255
  )
  @SerializedName("BaseResp"
  )
  public PB_Base$BaseResp baseResp;

}
