/*
 * Mutable Parcelable record of one history row: numeric ids and counters, three optional nested
 * objects (a SolutionEntity, a SolutionDetail and an AiSolutionEntity), and the addTo and lastTime
 * markers. The constructors cover only the first eight fields, so addTo and lastTime start at 0
 * and 0.0 and are set afterwards by callers or by the Creator. writeToParcel emits the primitives,
 * then each nested object behind a presence flag by delegating to that object's own writeToParcel,
 * then addTo and lastTime. createFromParcel reads the same sequence and assigns the last two
 * fields after construction.
 */
package app.solution.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.item.data.SolutionDetail;
import kotlin.jvm.internal.Intrinsics;

/**
 * Parcelable history record. equals, hashCode, writeToParcel and the Creator all cover the same
 * ten fields in the same order, so a new field has to be added to all four.
 */
public final class WatchHistoryEntity implements Parcelable {
   public int autoId;
   public long timeStamp;
   public int type;
   public long itemId;
   public int pageCount;
   public SolutionEntity solutionEntity;
   public SolutionDetail itemEntity;
   public AiSolutionEntity aiSolutionEntity;
   /** Where the row was added; WatchHistoryDef.WATCH_ADD_TO_CACHE marks a placeholder row. */
   public int addTo;
   /** When the row was last shown, in seconds. */
   public double lastTime;

   public static final Parcelable.Creator CREATOR = new Creator();

   public int describeContents() {
      return 0;
   }

   /**
    * 255 sets all eight mask bits, so every argument is replaced by its default: zero for the
    * numeric fields and null for the three nested objects.
    */
   public WatchHistoryEntity() {
      this(0, 0L, 0, 0L, 0, (SolutionEntity)null, (SolutionDetail)null, (AiSolutionEntity)null, 255);
   }

   /**
    * Leaves addTo and lastTime at 0 and 0.0, since neither is a parameter.
    */
   public WatchHistoryEntity(int autoId, long timeStamp, int type, long itemId, int pageCount, SolutionEntity solutionEntity, SolutionDetail itemEntity, AiSolutionEntity aiSolutionEntity) {
      this.autoId = autoId;
      this.timeStamp = timeStamp;
      this.type = type;
      this.itemId = itemId;
      this.pageCount = pageCount;
      this.solutionEntity = solutionEntity;
      this.itemEntity = itemEntity;
      this.aiSolutionEntity = aiSolutionEntity;
   }

   // Each set bit of mask replaces the matching argument with its default value.
   public WatchHistoryEntity(int autoId, long timeStamp, int type, long itemId, int pageCount, SolutionEntity solutionEntity, SolutionDetail itemEntity, AiSolutionEntity aiSolutionEntity, int mask) {
      if ((mask & 1) != 0) {
         autoId = 0;
      }

      if ((mask & 2) != 0) {
         timeStamp = 0L;
      }

      if ((mask & 4) != 0) {
         type = 0;
      }

      if ((mask & 8) != 0) {
         itemId = 0L;
      }

      if ((mask & 16) != 0) {
         pageCount = 0;
      }

      // Bits 32, 64 and 128 null out the three nested objects. For example, mask 40 (8 plus 32)
      // zeroes itemId and drops solutionEntity while keeping the other arguments.
      solutionEntity = (mask & 32) != 0 ? (SolutionEntity)null : solutionEntity;
      itemEntity = (mask & 64) != 0 ? (SolutionDetail)null : itemEntity;
      aiSolutionEntity = (mask & 128) != 0 ? (AiSolutionEntity)null : aiSolutionEntity;
      this.autoId = autoId;
      this.timeStamp = timeStamp;
      this.type = type;
      this.itemId = itemId;
      this.pageCount = pageCount;
      this.solutionEntity = solutionEntity;
      this.itemEntity = itemEntity;
      this.aiSolutionEntity = aiSolutionEntity;
   }

   public String toString() {
      return "WatchHistoryEntity(auto_id=" + this.autoId + ", timeStamp=" + this.timeStamp + ", type=" + this.type + ", itemId=" + this.itemId + ", pageCount=" + this.pageCount + ", solutionEntity=" + this.solutionEntity + ", itemEntity=" + this.itemEntity + ", aiSolutionEntity=" + this.aiSolutionEntity + ", addTo=" + this.addTo + ", lastTime=" + this.lastTime + ")";
   }

   public int hashCode() {
      // Each step multiplies the running value by 31 before adding the next field, so field order
      // changes the result. It must stay consistent with equals, which compares the same ten
      // fields.
      int result = ((((Integer.hashCode(this.autoId) * 31 + Long.hashCode(this.timeStamp)) * 31 + Integer.hashCode(this.type)) * 31 + Long.hashCode(this.itemId)) * 31 + Integer.hashCode(this.pageCount)) * 31;
      SolutionEntity solutionEntity = this.solutionEntity;
      result = (result + (solutionEntity != null ? solutionEntity.hashCode() : 0)) * 31;
      SolutionDetail itemEntity = this.itemEntity;
      result = (result + (itemEntity != null ? itemEntity.hashCode() : 0)) * 31;
      AiSolutionEntity aiSolutionEntity = this.aiSolutionEntity;
      result = (result + (aiSolutionEntity != null ? aiSolutionEntity.hashCode() : 0)) * 31;
      // lastTime goes through Double.hashCode, which hashes the bit pattern and so agrees with the
      // Double.compare test in equals.
      return (result + Integer.hashCode(this.addTo)) * 31 + Double.hashCode(this.lastTime);
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof app.solution.data.WatchHistoryEntity) {
            app.solution.data.WatchHistoryEntity entity = (app.solution.data.WatchHistoryEntity)other;
            // Double.compare is used for lastTime instead of ==, so NaN equals itself and 0.0
            // differs from -0.0, in line with Double.hashCode.
            if (this.autoId == entity.autoId && this.timeStamp == entity.timeStamp && this.type == entity.type && this.itemId == entity.itemId && this.pageCount == entity.pageCount && Intrinsics.areEqual(this.solutionEntity, entity.solutionEntity) && Intrinsics.areEqual(this.itemEntity, entity.itemEntity) && Intrinsics.areEqual(this.aiSolutionEntity, entity.aiSolutionEntity) && this.addTo == entity.addTo && Double.compare(this.lastTime, entity.lastTime) == 0) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   /**
    * Each nested object writes its fields inline right after its flag. Its layout must stay in
    * step with its own CREATOR for everything after it to be read from the right position.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeInt(this.autoId);
      parcel.writeLong(this.timeStamp);
      parcel.writeInt(this.type);
      parcel.writeLong(this.itemId);
      parcel.writeInt(this.pageCount);
      if (this.solutionEntity != null) {
         parcel.writeInt(1);
         this.solutionEntity.writeToParcel(parcel, 0);
      } else {
         parcel.writeInt(0);
      }

      if (this.itemEntity != null) {
         parcel.writeInt(1);
         this.itemEntity.writeToParcel(parcel, 0);
      } else {
         parcel.writeInt(0);
      }

      if (this.aiSolutionEntity != null) {
         parcel.writeInt(1);
         this.aiSolutionEntity.writeToParcel(parcel, 0);
      } else {
         parcel.writeInt(0);
      }

      parcel.writeInt(this.addTo);
      parcel.writeDouble(this.lastTime);
   }

   public static final class Creator implements Parcelable.Creator {
      public app.solution.data.WatchHistoryEntity createFromParcel(Parcel in) {
         // Arguments are evaluated left to right, so each flag is read just before the nested
         // object it guards. A zero flag skips that object's CREATOR and leaves the field null.
         app.solution.data.WatchHistoryEntity entity = new app.solution.data.WatchHistoryEntity(in.readInt(), in.readLong(), in.readInt(), in.readLong(), in.readInt(), in.readInt() != 0 ? (SolutionEntity)SolutionEntity.CREATOR.createFromParcel(in) : null, in.readInt() != 0 ? (SolutionDetail)SolutionDetail.CREATOR.createFromParcel(in) : null, in.readInt() != 0 ? (AiSolutionEntity)AiSolutionEntity.CREATOR.createFromParcel(in) : null);
         // Read after construction because the constructor has no parameters for these two fields.
         // Both reads must stay after the nested objects to match the tail of writeToParcel.
         entity.addTo = in.readInt();
         entity.lastTime = in.readDouble();
         return entity;
      }

      public app.solution.data.WatchHistoryEntity[] newArray(int size) {
         return new app.solution.data.WatchHistoryEntity[size];
      }
   }
}
