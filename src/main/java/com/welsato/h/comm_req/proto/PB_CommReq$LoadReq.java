/*
 * Holds one long object id for a load request, numbered 1 in its field annotation; the id is 0
 * until set.
 */
package com.welsato.h.comm_req.proto;

import f.b.e0.p.e;

import java.io.Serializable;

public final class PB_CommReq$LoadReq implements Serializable {
   public static final long serialVersionUID = 0L;
   @e(
      id = 1
   )
   public long objId;
}
