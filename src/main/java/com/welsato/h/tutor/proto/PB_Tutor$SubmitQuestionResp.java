/*
 * Returns an int code and a conversation short id with the base response object.
 */
package com.welsato.h.tutor.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Tutor$SubmitQuestionResp implements Serializable {

  public static final long serialVersionUID = 0L;
  /**
   * Declared before code even though its id, 2, is the higher one.
   */
  @e(
      id = 2
  )
  public long conversationShortId;
  @e(
      id = 1
  )
  public int code;
  @e(
      id = 255
  )
  @SerializedName("BaseResp"
  )
  public PB_Base$BaseResp baseResp;

}
