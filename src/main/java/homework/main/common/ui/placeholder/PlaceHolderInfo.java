/*
 * Immutable value holder for a placeholder's height, width, count, corner and hasMore flag.
 * Equality, hashing and the text form all cover all five fields, so two instances with the same
 * values are interchangeable in comparisons and as map keys.
 */
package homework.main.common.ui.placeholder;

public final class PlaceHolderInfo {
   public final int corner;
   public final int count;
   public final int height;
   public final boolean hasMore;
   public final int width;

   public PlaceHolderInfo(int height, int width, int count, int corner, boolean hasMore) {
      this.height = height;
      this.width = width;
      this.count = count;
      this.corner = corner;
      this.hasMore = hasMore;
   }

   @Override
   public boolean equals(Object other) {
      boolean equal = true;
      boolean result;
      if(this != other) {
         if(other instanceof PlaceHolderInfo) {
            PlaceHolderInfo info = (PlaceHolderInfo)other;
            // All five fields must match; an object of any other type, including null, is unequal.
            if(this.height == info.height && this.width == info.width && this.count == info.count && this.corner == info.corner && this.hasMore == info.hasMore) {
               result = equal;
               return result;
            }
         }

         result = false;
      } else {
         result = true;
      }

      return result;
   }

   @Override
   public int hashCode() {
      // Standard 31-multiplier fold in field order, with hasMore adding 1 or 0. For height 1,
      // width 2, count 3, corner 4 and hasMore true: 1*31+2 = 33, 33*31+3 = 1026, 1026*31+4 =
      // 31810, 31810*31 = 986110, plus 1 gives 986111.
      int result = (((Integer.hashCode(this.height) * 31 + Integer.hashCode(this.width)) * 31 + Integer.hashCode(this.count)) * 31 + Integer.hashCode(this.corner)) * 31;
      return result + (this.hasMore ? 1 : 0);
   }

   @Override
   public String toString() {
      return "PlaceHolderInfo(height=" + this.height + ", width=" + this.width + ", count=" + this.count + ", corner=" + this.corner + ", hasMore=" + this.hasMore + ")";
   }
}
