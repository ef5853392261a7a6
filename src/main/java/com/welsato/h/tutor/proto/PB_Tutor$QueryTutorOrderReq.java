package com.welsato.h.tutor.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Tutor$QueryTutorOrderReq implements Serializable {	// 查询Tutor接单记录列表

  public static final long serialVersionUID = 0L;

  @ProtoField(
      id = 255
  )
  @SerializedName("BaseReq"
  )
  public PB_Base$BaseReq baseReq;

	// 查询用户类型
  @ProtoField(
      id = 1
  )
  public int userType;

  /**
   * orderIds holds boxed Long values, so it can contain null elements.
   */
  @ProtoField(
      id = 2,
      tag = ProtoField.Tag.REPEATED
  )
  public List<Long> orderIds;

  /**
   * startTime and endTime carry no unit in this class; both read 0 when unset.
   */
  @ProtoField(
      id = 3
  )
  public long startTime;

  @ProtoField(
      id = 4
  )
  public long endTime;
	// 根据工单状态筛选的参数
  @ProtoField(
      id = 5
  )
  public int orderStatus;
  // 分页的offset和count参数
  @ProtoField(
      id = 6
  )
  public int offset;

  /**
   * count 0 is also the unset default, same as offset.
   */
  @ProtoField(
      id = 7
  )
  public int count;

}
