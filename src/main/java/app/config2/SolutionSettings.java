/*
 * Holds solution-page options mapped from JSON: int limits, stay times and popup frequencies; En
 * and Hi entrance images, each with a ratio; En and Hi dialog messages; a history delete limit;
 * and a block info string. Every field has an initial value, so an instance from the no-argument
 * constructor or from a is fully populated. The getters only read fields.
 */
package app.config2;

import f.b.w.a.b.g.i.a;

import com.google.gson.annotations.SerializedName;

public final class SolutionSettings implements a<SolutionSettings> {
   /**
    * Defaults to an empty string, so a reader gets empty text rather than null when the key is
    * absent.
    */
   @SerializedName("external_query_filter")
   public String externalQueryFilter = "";
   /**
    * The three limits default to 30, 20 and 40 and the two stay times to 5 and 8; this code does
    * not fix their units.
    */
   @SerializedName("external_first_ed_limit")
   public int externalFirstEdLimit = 30;
   @SerializedName("one_ask_ed_limit")
   public int oneAskEdLimit = 20;
   @SerializedName("ugc_ask_ed_limit")
   public int ugcAskEdLimit = 40;
   @SerializedName("one_ask_stay_time")
   public int oneAskStayTime = 5;
   @SerializedName("ugc_ask_stay_time")
   public int ugcAskStayTime = 8;
   @SerializedName("one_click_popup_freq")
   public int oneClickPopupFreq = 3;
   @SerializedName("guide_popup_freq")
   public int guidePopupFreq = 3;
   /**
    * Each entrance image is paired with a double ratio field. Both ratios start at 0.2, and the
    * image strings start as fixed URLs rather than empty strings.
    */
   @SerializedName("ugc_entrance_image_en")
   public String ugcEntranceImageEn = "https://p16-h-sg.media.example/obj/tos-alisg-v-e5dd28/ugc-entry-01-more.png";
   @SerializedName("ugc_entrance_image_en_ratio")
   public double ugcEntranceImageEnRatio = 0.2D;
   @SerializedName("ugc_entrance_image_hi")
   public String ugcEntranceImageHi = "https://p16-h-sg.media.example/obj/tos-alisg-v-e5dd28/ugc-entry-01-hindi.png";
   @SerializedName("ugc_entrance_image_hi_ratio")
   public double ugcEntranceImageHiRatio = 0.2D;
   /**
    * All four dialog messages default to empty strings, so an absent key yields an empty message
    * rather than null.
    */
   @SerializedName("ugc_one_click_dialog_msg_en")
   public String ugcOneClickDialogMsgEn = "";
   @SerializedName("ugc_one_click_dialog_msg_hi")
   public String ugcOneClickDialogMsgHi = "";
   @SerializedName("ugc_guide_dialog_msg_en")
   public String ugcGuideDialogMsgEn = "";
   @SerializedName("ugc_guide_dialog_msg_hi")
   public String ugcGuideDialogMsgHi = "";
   @SerializedName("solution_history_delete_limit")
   public int solutionHistoryDeleteLimit = 100;
   @SerializedName("block_info")
   public String blockInfo = "";

   /**
    * Returns a fresh object, so changes made to this instance's public fields do not carry over to
    * it.
    */
   public SolutionSettings a() {
      return new SolutionSettings();
   }

   public final String getBlockInfo() {
      return this.blockInfo;
   }

   public final int getExternalFirstEdLimit() {
      return this.externalFirstEdLimit;
   }

   public final String getExternalQueryFilter() {
      return this.externalQueryFilter;
   }

   public final int getGuidePopupFreq() {
      return this.guidePopupFreq;
   }

   public final int getOneAskEdLimit() {
      return this.oneAskEdLimit;
   }

   public final int getOneAskStayTime() {
      return this.oneAskStayTime;
   }

   public final int getOneClickPopupFreq() {
      return this.oneClickPopupFreq;
   }

   public final int getSolutionHistoryDeleteLimit() {
      return this.solutionHistoryDeleteLimit;
   }

   public final int getUgcAskEdLimit() {
      return this.ugcAskEdLimit;
   }

   public final int getUgcAskStayTime() {
      return this.ugcAskStayTime;
   }

   public final String getUgcEntranceImageEn() {
      return this.ugcEntranceImageEn;
   }

   public final double getUgcEntranceImageEnRatio() {
      return this.ugcEntranceImageEnRatio;
   }

   public final String getUgcEntranceImageHi() {
      return this.ugcEntranceImageHi;
   }

   public final double getUgcEntranceImageHiRatio() {
      return this.ugcEntranceImageHiRatio;
   }

   public final String getUgcGuideDialogMsgEn() {
      return this.ugcGuideDialogMsgEn;
   }

   public final String getUgcGuideDialogMsgHi() {
      return this.ugcGuideDialogMsgHi;
   }

   public final String getUgcOneClickDialogMsgEn() {
      return this.ugcOneClickDialogMsgEn;
   }

   public final String getUgcOneClickDialogMsgHi() {
      return this.ugcOneClickDialogMsgHi;
   }
}
