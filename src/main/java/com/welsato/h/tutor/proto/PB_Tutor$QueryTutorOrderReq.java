/*
 * Describes a filtered, paged query over tutor orders: user type, chosen order ids, a start and
 * end time, a status filter and offset and count, beside the base request object.
 */
package com.welsato.h.tutor.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Tutor$QueryTutorOrderReq implements Serializable {	// 查询Tutor接单记录列表

  public static final long serialVersionUID = 0L;

  @e(
      id = 255
  )
  @SerializedName("BaseReq"
  )
  public PB_Base$BaseReq baseReq;

	// 查询用户类型
  @e(
      id = 1
  )
  public int userType;

  @e(
      id = 2,
      tag = e.a.REPEATED
  )
  public List<Long> orderIds;

  /**
   * The time unit of startTime and endTime is not fixed by this class.
   */
  @e(
      id = 3
  )
  public long startTime;

  @e(
      id = 4
  )
  public long endTime;
	// 根据工单状态筛选的参数
  @e(
      id = 5
  )
  public int orderStatus;
  // 分页的offset和count参数
  @e(
      id = 6
  )
  public int offset;

  @e(
      id = 7
  )
  public int count;

}
