/*
 * Holds the reply to a homework submission: a common base response, the submission outcome, the
 * homework record, two banner slots, image flags and search settings. Instances are plain mutable
 * data that a deserializer fills in. Fields missing from the input keep Java defaults: null for
 * objects, false for booleans and 0 for ints.
 */
package com.welsato.h.homework.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.comm_resp.proto.PB_CommResp$SubmitResp;
import com.welsato.h.model_homework.proto.Model_Homework$HomeworkV2;
import com.welsato.h.model_image_search.proto.Model_ImageSearch$ImageSearchABSettings;
import com.welsato.h.model_ops.proto.Model_Ops$BannerAd;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Homework$SubmitHomeworkV2Resp implements Serializable {
   /**
    * The UID is fixed, so Java serialization does not derive one from the class layout.
    */
   public static final long serialVersionUID = 0L;
   /**
    * Gson reads and writes this field under the key BaseResp rather than baseResp.
    */
   @e(
      id = 255
   )
   @SerializedName("BaseResp")
   public PB_Base$BaseResp baseResp;
   @e(
      id = 1
   )
   public PB_CommResp$SubmitResp submitResp;
   @e(
      id = 2
   )
   public boolean deviceCorrect;
   @e(
      id = 3
   )
   public boolean asyncResult;
   @e(
      id = 4
   )
   public Model_Homework$HomeworkV2 homework;
   @e(
      id = 5
   )
   public Model_Ops$BannerAd bannerAd;
   /**
    * This field has the same type as bannerAd but is separate from it, so each banner is set and
    * read on its own.
    */
   @e(
      id = 6
   )
   public Model_Ops$BannerAd commercialBannerAd;
   @e(
      id = 7
   )
   public boolean imageUpdated;
   @e(
      id = 8
   )
   public int rotateAngleType;
   @e(
      id = 9
   )
   public Model_ImageSearch$ImageSearchABSettings settings;
}
