/*
 * Response with a boolean result and a long newId, which default to false and 0 when unset.
 */
package com.welsato.h.comm_resp.proto;

import f.b.e0.p.e;

import java.io.Serializable;

public final class PB_CommResp$SubmitResp implements Serializable {
   public static final long serialVersionUID = 0L;
   @e(
      id = 1
   )
   public boolean result;
   @e(
      id = 2
   )
   public long newId;
}
