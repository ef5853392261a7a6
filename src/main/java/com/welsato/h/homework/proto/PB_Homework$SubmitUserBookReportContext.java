/*
 * Groups context for a user book report: an image string, related item ids, a search id and int
 * codes for board, grade and subject.
 */
package com.welsato.h.homework.proto;

import f.b.e0.p.e;

import java.io.Serializable;
import java.util.List;

/**
 * This class has no base request field; it travels inside PB_Homework$SubmitUserBookReportReq as
 * reportContext.
 */
public final class PB_Homework$SubmitUserBookReportContext implements Serializable {
   public static final long serialVersionUID = 0L;
   @e(
      id = 1
   )
   public String image;
   @e(
      id = 2,
      tag = e.a.REPEATED
   )
   public List<Long> itemIDs;
   @e(
      id = 3
   )
   public long searchID;
   @e(
      id = 11
   )
   public int board;
   @e(
      id = 12
   )
   public int stuGrade;
   @e(
      id = 13
   )
   public int subject;
}
