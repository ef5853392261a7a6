/*
 * Holds submit-flow options mapped from JSON: polling intervals, two guide URLs, an AI solve tab
 * switch, image compression quality and format, and a finish count for a tip. Every field except
 * the count is set by a field initializer. The final count is assigned in the constructor, and a
 * returns a new instance with these values.
 */
package app.config2;

import f.b.w.a.b.g.i.a;

import com.google.gson.annotations.SerializedName;

public final class SubmitSettings implements a<SubmitSettings> {
   /**
    * Both intervals share a unit; by default the total of 20000 covers six whole loop intervals of
    * 3000, with 2000 left over.
    */
   @SerializedName("submit_loop_interval")
   public int submitLoopInterval = 3000;
   @SerializedName("submit_total_interval")
   public int submitTotalInterval = 20000;
   @SerializedName("submit_guide_url")
   public String submitGuideUrl = "https://www.app.example/helper/scansearch";
   @SerializedName("submit_page_search_guide_url")
   public String submitPageSearchGuideUrl = "https://www.app.example/helper/scanpagesearch";
   @SerializedName("submit_show_ai_solve_tab")
   public boolean submitShowAiSolveTab = true;
   @SerializedName("bitmap_compress_quality")
   public int bitmapCompressQuality = 80;
   /**
    * The format is a plain string, WEBP by default, used together with quality 80; nothing in this
    * class checks that it names a known format.
    */
   @SerializedName("bitmap_compress_format")
   public String bitmapCompressFormat = "WEBP";
   @SerializedName("submit_finish_count_when_show_tip")
   public final int submitFinishCountWhenShowTip;

   public SubmitSettings() {
      this.submitFinishCountWhenShowTip = 10;
   }

   public SubmitSettings a() {
      return new SubmitSettings();
   }

   public final String getBitmapCompressFormat() {
      return this.bitmapCompressFormat;
   }

   public final int getBitmapCompressQuality() {
      return this.bitmapCompressQuality;
   }

   public final String getSubmitGuideUrl() {
      return this.submitGuideUrl;
   }

   public final int getSubmitLoopInterval() {
      return this.submitLoopInterval;
   }

   public final String getSubmitPageSearchGuideUrl() {
      return this.submitPageSearchGuideUrl;
   }

   public final boolean getSubmitShowAiSolveTab() {
      return this.submitShowAiSolveTab;
   }

   public final int getSubmitTotalInterval() {
      return this.submitTotalInterval;
   }
}
