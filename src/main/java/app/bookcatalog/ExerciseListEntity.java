/*
 * Plain value pairing a catalog id with a list of Long item ids, with equals and hashCode based on
 * both. A null list compares equal only to another null list and adds 0 to the hash, so the hash
 * is then the hash of catalogId times 31.
 */
package app.bookcatalog;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ExerciseListEntity {
   public final long catalogId;
   public final List<Long> itemList;

   public ExerciseListEntity(long catalogId, List<Long> itemList) {
      this.catalogId = catalogId;
      this.itemList = itemList;
   }

   public final List<Long> getItemList() {
      return this.itemList;
   }

   public String toString() {
      return "ExerciseListEntity(catalogId=" + this.catalogId + ", itemList=" + this.itemList + ")";
   }

   public int hashCode() {
      int result = Long.hashCode(this.catalogId) * 31;
      List<Long> itemList = this.itemList;
      return result + (itemList != null ? itemList.hashCode() : 0);
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ExerciseListEntity) {
            ExerciseListEntity entity = (ExerciseListEntity)other;
            if (this.catalogId == entity.catalogId && Intrinsics.areEqual(this.itemList, entity.itemList)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
