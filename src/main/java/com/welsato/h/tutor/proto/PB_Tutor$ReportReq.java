/*
 * Files a report against a user in one conversation, giving a reason object, a list of report
 * messages and an int language beside the base request object.
 */
package com.welsato.h.tutor.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.model_tutor.proto.Model_Tutor$ReportMessage;
import com.welsato.h.model_tutor.proto.Model_Tutor$ReportReason;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Tutor$ReportReq implements Serializable {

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
  public long conversationShortId;
  @e(
      id = 2
  )
  public long reportedUserId;
  @e(
      id = 3
  )
  public Model_Tutor$ReportReason reason;
  /**
   * Null unless assigned; no empty list is created by default.
   */
  @e(
      id = 4,
      tag = e.a.REPEATED
  )
  public List<Model_Tutor$ReportMessage> messages;
  @e(
      id = 5
  )
  public int language;

}
