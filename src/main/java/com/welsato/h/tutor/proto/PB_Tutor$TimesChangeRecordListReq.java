/*
 * Asks for one page of times-change records by pageNum and pageSize, sent with the base request
 * object; each field is 0 unless set.
 */
package com.welsato.h.tutor.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Tutor$TimesChangeRecordListReq implements Serializable {

  public static final long serialVersionUID = 0L;
  @e(
      id = 255
  )
  @SerializedName("BaseReq"
  )

  public PB_Base$BaseReq baseReq;
  @e(
      id = 1
  )
  public int pageNum;
  @e(
      id = 2
  )

  public int pageSize;

}
