/*
 * Scan request with an int scan type, a long cursor and an int limit, numbered 1 to 3 in
 * declaration order.
 */
package com.welsato.h.comm_req.proto;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_CommReq$ScanReq implements Serializable {
   public static final long serialVersionUID = 0L;
   /**
    * Gson reads and writes this field under the JSON key scan_type, not scanType.
    */
   @SerializedName("scan_type")
   @e(
      id = 1
   )
   public int scanType;
   @e(
      id = 2
   )
   public long cursor;
   @e(
      id = 3
   )
   public int limit;
}
