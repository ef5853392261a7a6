package com.welsato.h.tutor.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.model_comm.proto.Model_Common$Image;
import com.welsato.h.model_tutor.proto.Model_Tutor$DoubtDescription;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Tutor$SubmitQuestionReq implements Serializable {

  public static final long serialVersionUID = 0L;
  @ProtoField(
      id = 255
  )
  @SerializedName("BaseReq"
  )
  public PB_Base$BaseReq baseReq;

  @ProtoField(
      id = 1
  )
  public Model_Common$Image image;
  /**
   * grade, subject, language, submitPage and orderType are bare int codes, and each reads 0 when
   * unset.
   */
  @ProtoField(
      id = 2
  )
  public int grade;
  @ProtoField(
      id = 3
  )
  public int subject;

  @ProtoField(
      id = 4
  )
  public int language;
  @ProtoField(
      id = 5
  )
  public int submitPage;

  @ProtoField(
      id = 6
  )
  public int orderType;

  /**
   * doubtDescList stays null until assigned, not empty.
   */
  @ProtoField(
      id = 7,
      tag = ProtoField.Tag.REPEATED
  )
  public List<Model_Tutor$DoubtDescription> doubtDescList;

  /**
   * solutionId 0 is the unset default.
   */
  @ProtoField(
      id = 8
  )
  public long solutionId;
	// 是否检查ignore标志位
  @ProtoField(
      id = 9
  )
  public boolean checkIgnoreCode;

}
