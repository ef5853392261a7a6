package com.welsato.h.tutor.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import f.j.c.c0.c;

import java.io.Serializable;

/**
 * No review result field; only baseResp is returned.
 */
public final class PB_Tutor$ReviewOrderResp implements Serializable {

  public static final long serialVersionUID = 0L;
  @e(
      id = 255
  )
  @c("BaseResp"
  )
  public PB_Base$BaseResp baseResp;

}
