/*
 * Mutable Parcelable record of thirteen fields: item and chapter ids, a video id and model, a
 * cover URL, an int lastWatchAt, two title strings, optional Integer subject, grade and board, a
 * collected flag and a duration. The no-argument constructor goes through the mask constructor
 * with every bit set. The mask constructor substitutes per-field defaults before delegating to the
 * plain thirteen-argument constructor. writeToParcel and Creator.createFromParcel carry all
 * thirteen fields in declaration order, and equals and hashCode cover the same set.
 */
package app.obdalia;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class ObdaLiaEntity implements Parcelable {
   public long itemId;
   public String videoId;
   public long chapterId;
   public String coverUrl;
   public String videoModel;
   public int lastWatchAt;
   public String title;
   public String chapterTitle;
   public Integer subject;
   public Integer grade;
   public Integer board;
   public boolean collected;
   public int videoDuration;

   public static final Parcelable.Creator CREATOR = new Creator();

   public int describeContents() {
      return 0;
   }

   /**
    * 8191 is 2 to the 13th minus 1, one bit for each of the thirteen parameters, so every argument
    * passed here is discarded and defaults apply. Ids and ints become 0, collected becomes false,
    * videoId becomes the empty string and every other reference becomes null.
    */
   public ObdaLiaEntity() {
      this(0L, null, 0L, null, null, 0, null, null, null, null, null, false, 0, 8191);
   }

   public ObdaLiaEntity(long itemId, String videoId, long chapterId, String coverUrl, String videoModel, int lastWatchAt, String title, String chapterTitle, Integer subject, Integer grade, Integer board, boolean collected, int videoDuration) {
      this.itemId = itemId;
      this.videoId = videoId;
      this.chapterId = chapterId;
      this.coverUrl = coverUrl;
      this.videoModel = videoModel;
      this.lastWatchAt = lastWatchAt;
      this.title = title;
      this.chapterTitle = chapterTitle;
      this.subject = subject;
      this.grade = grade;
      this.board = board;
      this.collected = collected;
      this.videoDuration = videoDuration;
   }

   // Each set bit of mask replaces the matching argument with its default value.
   public ObdaLiaEntity(long itemId, String videoId, long chapterId, String coverUrl, String videoModel, int lastWatchAt, String title, String chapterTitle, Integer subject, Integer grade, Integer board, boolean collected, int videoDuration, int mask) {
      // Bit order follows parameter order, from 1 for itemId up to 4096 for videoDuration. For
      // example, mask 72 (8 plus 64) keeps every argument except coverUrl and title, which become
      // null. videoId is the only string whose default is the empty string rather than null.
      this((mask & 1) != 0 ? 0L : itemId, (mask & 2) != 0 ? "" : videoId, (mask & 4) != 0 ? 0L : chapterId, (mask & 8) != 0 ? null : coverUrl, (mask & 16) != 0 ? null : videoModel, (mask & 32) != 0 ? 0 : lastWatchAt, (mask & 64) != 0 ? null : title, (mask & 128) != 0 ? null : chapterTitle, (mask & 256) != 0 ? null : subject, (mask & 512) != 0 ? null : grade, (mask & 1024) != 0 ? null : board, (mask & 2048) != 0 ? false : collected, (mask & 4096) != 0 ? 0 : videoDuration);
   }

   public final boolean isCollected() {
      return this.collected;
   }

   public String toString() {
      return "ObdaLiaEntity(itemId=" + this.itemId + ", videoId=" + this.videoId + ", chapterId=" + this.chapterId + ", coverUrl=" + this.coverUrl + ", videoModel=" + this.videoModel + ", lastWatchAt=" + this.lastWatchAt + ", title=" + this.title + ", chapterTitle=" + this.chapterTitle + ", subject=" + this.subject + ", grade=" + this.grade + ", board=" + this.board + ", collected=" + this.collected + ", videoDuration=" + this.videoDuration + ")";
   }

   public int hashCode() {
      int result = Long.hashCode(this.itemId) * 31;
      String videoId = this.videoId;
      result = ((result + (videoId != null ? videoId.hashCode() : 0)) * 31 + Long.hashCode(this.chapterId)) * 31;
      String coverUrl = this.coverUrl;
      result = (result + (coverUrl != null ? coverUrl.hashCode() : 0)) * 31;
      String videoModel = this.videoModel;
      result = ((result + (videoModel != null ? videoModel.hashCode() : 0)) * 31 + Integer.hashCode(this.lastWatchAt)) * 31;
      String title = this.title;
      result = (result + (title != null ? title.hashCode() : 0)) * 31;
      String chapterTitle = this.chapterTitle;
      result = (result + (chapterTitle != null ? chapterTitle.hashCode() : 0)) * 31;
      Integer subject = this.subject;
      result = (result + (subject != null ? subject.hashCode() : 0)) * 31;
      Integer grade = this.grade;
      result = (result + (grade != null ? grade.hashCode() : 0)) * 31;
      Integer board = this.board;
      result = (result + (board != null ? board.hashCode() : 0)) * 31;
      // collected contributes 1 or 0 before the final multiply, and a null Integer field adds 0.
      // So a null subject and a subject of 0 hash alike, although equals tells them apart.
      return (result + (this.collected ? 1 : 0)) * 31 + Integer.hashCode(this.videoDuration);
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ObdaLiaEntity) {
            ObdaLiaEntity entity = (ObdaLiaEntity)other;
            if (this.itemId == entity.itemId && Intrinsics.areEqual(this.videoId, entity.videoId) && this.chapterId == entity.chapterId && Intrinsics.areEqual(this.coverUrl, entity.coverUrl) && Intrinsics.areEqual(this.videoModel, entity.videoModel) && this.lastWatchAt == entity.lastWatchAt && Intrinsics.areEqual(this.title, entity.title) && Intrinsics.areEqual(this.chapterTitle, entity.chapterTitle) && Intrinsics.areEqual(this.subject, entity.subject) && Intrinsics.areEqual(this.grade, entity.grade) && Intrinsics.areEqual(this.board, entity.board) && this.collected == entity.collected && this.videoDuration == entity.videoDuration) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   /**
    * Strings are written directly, since Parcel.writeString accepts null, but the three Integer
    * fields need an explicit presence flag. For subject null, grade 5 and board null, the ints
    * written are 0, 1, 5, 0. collected is stored as int 1 or 0.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeLong(this.itemId);
      parcel.writeString(this.videoId);
      parcel.writeLong(this.chapterId);
      parcel.writeString(this.coverUrl);
      parcel.writeString(this.videoModel);
      parcel.writeInt(this.lastWatchAt);
      parcel.writeString(this.title);
      parcel.writeString(this.chapterTitle);
      if (this.subject != null) {
         parcel.writeInt(1);
         parcel.writeInt(this.subject);
      } else {
         parcel.writeInt(0);
      }

      if (this.grade != null) {
         parcel.writeInt(1);
         parcel.writeInt(this.grade);
      } else {
         parcel.writeInt(0);
      }

      if (this.board != null) {
         parcel.writeInt(1);
         parcel.writeInt(this.board);
      } else {
         parcel.writeInt(0);
      }

      parcel.writeInt(this.collected ? 1 : 0);
      parcel.writeInt(this.videoDuration);
   }

   public static final class Creator implements Parcelable.Creator {
      public ObdaLiaEntity createFromParcel(Parcel in) {
         // All thirteen values come from arguments evaluated left to right, which is the order
         // writeToParcel wrote them. Each ternary reads a flag, then reads a value only when the
         // flag is non-zero. Any non-zero int reads back as collected true.
         return new ObdaLiaEntity(in.readLong(), in.readString(), in.readLong(), in.readString(), in.readString(), in.readInt(), in.readString(), in.readString(), in.readInt() != 0 ? in.readInt() : null, in.readInt() != 0 ? in.readInt() : null, in.readInt() != 0 ? in.readInt() : null, in.readInt() != 0, in.readInt());
      }

      public ObdaLiaEntity[] newArray(int size) {
         return new ObdaLiaEntity[size];
      }
   }
}
