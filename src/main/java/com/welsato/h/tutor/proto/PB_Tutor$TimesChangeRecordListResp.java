/*
 * Returns one page of times-change records with a total, the page number, a hasMore flag and the
 * base response object.
 */
package com.welsato.h.tutor.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_tutor.proto.Model_Tutor$TimesChangeRecord;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Tutor$TimesChangeRecordListResp implements Serializable {

  public static final long serialVersionUID = 0L;
  @e(
      id = 1
  )
  public int total;
  /**
   * Null unless assigned; total and hasMore are separate fields and are not computed from its
   * size.
   */
  @e(
      id = 2,
      tag = e.a.REPEATED
  )
  public List<Model_Tutor$TimesChangeRecord> list;
  @e(
      id = 3
  )
  public int pageNum;
  @e(
      id = 4
  )
  public boolean hasMore;
  @e(
      id = 255
  )
  @SerializedName("BaseResp"
  )
  public PB_Base$BaseResp baseResp;

}
