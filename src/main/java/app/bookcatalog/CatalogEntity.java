/*
 * Parcelable tree node for a catalog entry: an id, name, cover, two optional Integer counts, an
 * optional list of child CatalogEntity objects in exercises, and a history counter. Parcelling is
 * recursive: writeToParcel writes each child through its own writeToParcel and the Creator
 * rebuilds each child through CREATOR, so a whole subtree travels in one Parcel. Nullable values
 * are framed by an int presence flag, either 1 followed by the value or 0 alone, and the Creator
 * reads the flag before deciding whether to read a value. copy and copy$default build a new node
 * from an existing one, and equals and hashCode cover all seven fields.
 */
package app.bookcatalog;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CatalogEntity implements Parcelable {
   public final long catalogId;
   public final String name;
   public final String cover;
   public final Integer videoCount;
   public final Integer itemCount;
   /**
    * The only non-final field, so the child list can be replaced after construction.
    */
   public List<CatalogEntity> exercises;
   public final int approximatelyHistoryCount;

   public static final Parcelable.Creator CREATOR = new Creator();

   public int describeContents() {
      return 0;
   }

   public CatalogEntity(long catalogId, String name, String cover, Integer videoCount, Integer itemCount, List<CatalogEntity> exercises, int approximatelyHistoryCount) {
      this.catalogId = catalogId;
      this.name = name;
      this.cover = cover;
      this.videoCount = videoCount;
      this.itemCount = itemCount;
      this.exercises = exercises;
      this.approximatelyHistoryCount = approximatelyHistoryCount;
   }

   /**
    * Stores the given values as they are. A list passed here is shared with the new node, not
    * copied into it.
    */
   public final app.bookcatalog.CatalogEntity copy(long catalogId, String name, String cover, Integer videoCount, Integer itemCount, List<CatalogEntity> exercises, int approximatelyHistoryCount) {
      return new app.bookcatalog.CatalogEntity(catalogId, name, cover, videoCount, itemCount, exercises, approximatelyHistoryCount);
   }

   // Each set bit of mask takes the matching value from entity instead of the argument.
   public static app.bookcatalog.CatalogEntity copy$default(app.bookcatalog.CatalogEntity entity, long catalogId, String name, String cover, Integer videoCount, Integer itemCount, List exercises, int approximatelyHistoryCount, int mask) {
      // For example, mask 2 with a new name returns a node whose name is entity.name, with the
      // other six fields from the arguments. Mask 127 sets all seven bits and reproduces every
      // field of entity, sharing its exercises list.
      if ((mask & 1) != 0) {
         catalogId = entity.catalogId;
      }

      if ((mask & 2) != 0) {
         name = entity.name;
      }

      if ((mask & 4) != 0) {
         cover = entity.cover;
      }

      if ((mask & 8) != 0) {
         videoCount = entity.videoCount;
      }

      if ((mask & 16) != 0) {
         itemCount = entity.itemCount;
      }

      if ((mask & 32) != 0) {
         exercises = entity.exercises;
      }

      if ((mask & 64) != 0) {
         approximatelyHistoryCount = entity.approximatelyHistoryCount;
      }

      return entity.copy(catalogId, name, cover, videoCount, itemCount, exercises, approximatelyHistoryCount);
   }

   public String toString() {
      return "CatalogEntity(catalogId=" + this.catalogId + ", name=" + this.name + ", cover=" + this.cover + ", videoCount=" + this.videoCount + ", itemCount=" + this.itemCount + ", exercises=" + this.exercises + ", approximatelyHistoryCount=" + this.approximatelyHistoryCount + ")";
   }

   public int hashCode() {
      int result = Long.hashCode(this.catalogId) * 31;
      String name = this.name;
      result = (result + (name != null ? name.hashCode() : 0)) * 31;
      String cover = this.cover;
      result = (result + (cover != null ? cover.hashCode() : 0)) * 31;
      Integer videoCount = this.videoCount;
      result = (result + (videoCount != null ? videoCount.hashCode() : 0)) * 31;
      Integer itemCount = this.itemCount;
      result = (result + (itemCount != null ? itemCount.hashCode() : 0)) * 31;
      List<CatalogEntity> exercises = this.exercises;
      // The child list is hashed through List.hashCode, which hashes each nested CatalogEntity, so
      // the cost grows with the whole subtree.
      return (result + (exercises != null ? exercises.hashCode() : 0)) * 31 + Integer.hashCode(this.approximatelyHistoryCount);
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof app.bookcatalog.CatalogEntity) {
            app.bookcatalog.CatalogEntity catalog = (app.bookcatalog.CatalogEntity)other;
            if (this.catalogId == catalog.catalogId && Intrinsics.areEqual(this.name, catalog.name) && Intrinsics.areEqual(this.cover, catalog.cover) && Intrinsics.areEqual(this.videoCount, catalog.videoCount) && Intrinsics.areEqual(this.itemCount, catalog.itemCount) && Intrinsics.areEqual(this.exercises, catalog.exercises) && this.approximatelyHistoryCount == catalog.approximatelyHistoryCount) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   /**
    * Layout: catalogId, name and cover; then videoCount, itemCount and exercises, each behind a
    * presence flag, with exercises written as flag, count and children; then
    * approximatelyHistoryCount. An empty non-null list writes 1 then 0 and reads back as an empty
    * list, distinct from null.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeLong(this.catalogId);
      parcel.writeString(this.name);
      parcel.writeString(this.cover);
      if (this.videoCount != null) {
         parcel.writeInt(1);
         parcel.writeInt(this.videoCount);
      } else {
         parcel.writeInt(0);
      }

      if (this.itemCount != null) {
         parcel.writeInt(1);
         parcel.writeInt(this.itemCount);
      } else {
         parcel.writeInt(0);
      }

      List<CatalogEntity> exercises = this.exercises;
      if (exercises != null) {
         parcel.writeInt(1);
         parcel.writeInt(exercises.size());
         for (app.bookcatalog.CatalogEntity exercise : exercises) {
            exercise.writeToParcel(parcel, 0);
         }

      } else {
         parcel.writeInt(0);
      }

      parcel.writeInt(this.approximatelyHistoryCount);
   }

   public static final class Creator implements Parcelable.Creator {
      public app.bookcatalog.CatalogEntity createFromParcel(Parcel in) {
         long catalogId = in.readLong();
         String name = in.readString();
         String cover = in.readString();
         // The flag is read first and the value only when the flag is non-zero, matching the two
         // ints or one int that writeToParcel wrote.
         Integer videoCount = in.readInt() != 0 ? in.readInt() : null;
         Integer itemCount = in.readInt() != 0 ? in.readInt() : null;
         ArrayList<CatalogEntity> exercises = null;
         if (in.readInt() != 0) {
            int size = in.readInt();
            exercises = new ArrayList<>(size);

            // Each child is read by the same Creator, so its own children are consumed inside this
            // call before the next sibling is read.
            for (; size != 0; --size) {
               exercises.add((app.bookcatalog.CatalogEntity)app.bookcatalog.CatalogEntity.CREATOR.createFromParcel(in));
            }
         }

         return new app.bookcatalog.CatalogEntity(catalogId, name, cover, videoCount, itemCount, exercises, in.readInt());
      }

      public app.bookcatalog.CatalogEntity[] newArray(int size) {
         return new app.bookcatalog.CatalogEntity[size];
      }
   }
}
