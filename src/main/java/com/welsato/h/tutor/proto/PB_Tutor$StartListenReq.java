/*
 * Holds only the base request object to start listening; it sends no order id or filter.
 */
package com.welsato.h.tutor.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Tutor$StartListenReq implements Serializable {

  public static final long serialVersionUID = 0L;
  @e(
      id = 255
  )
  @SerializedName("BaseReq"
  )
  public PB_Base$BaseReq baseReq;

}
