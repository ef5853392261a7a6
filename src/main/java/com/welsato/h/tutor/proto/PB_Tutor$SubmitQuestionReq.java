/*
 * Submits a question: an image; grade, subject, language, submitting page and order type as ints;
 * a list of doubt descriptions; a solution id; and an ignore-check flag, all beside the base
 * request object.
 */
package com.welsato.h.tutor.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.model_comm.proto.Model_Common$Image;
import com.welsato.h.model_tutor.proto.Model_Tutor$DoubtDescription;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Tutor$SubmitQuestionReq implements Serializable {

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
  public Model_Common$Image image;
  @e(
      id = 2
  )
  public int grade;
  @e(
      id = 3
  )
  public int subject;

  @e(
      id = 4
  )
  public int language;
  @e(
      id = 5
  )
  public int submitPage;

  @e(
      id = 6
  )
  public int orderType;

  /**
   * Null unless assigned; no empty list is created.
   */
  @e(
      id = 7,
      tag = e.a.REPEATED
  )
  public List<Model_Tutor$DoubtDescription> doubtDescList;

  /**
   * solutionId is 0 when not set.
   */
  @e(
      id = 8
  )
  public long solutionId;
	// 是否检查ignore标志位
  @e(
      id = 9
  )
  public boolean checkIgnoreCode;

}
