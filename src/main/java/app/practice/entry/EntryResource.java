/*
 * Holds four Android resource ids (two icons, a text and a background drawable) as an immutable
 * value. equals, hashCode and toString all cover the same four fields, so two instances built from
 * the same ids are interchangeable as map keys or in comparisons.
 */
package app.practice.entry;

import com.outline.text.builder.LogBuilder;

public final class EntryResource {
   public final int backgroundDrawableId;
   public final int leftIconId;
   public final int rightIconId;
   public final int textId;

   public EntryResource(int leftIconId, int rightIconId, int textId, int backgroundDrawableId) {
      this.leftIconId = leftIconId;
      this.rightIconId = rightIconId;
      this.textId = textId;
      this.backgroundDrawableId = backgroundDrawableId;
   }

   @Override
   public boolean equals(Object other) {
      // An identical reference returns true at once; otherwise the other object must be an
      // EntryResource with all four ids equal.
      if(this != other) {
         if(other instanceof EntryResource) {
            EntryResource resource = (EntryResource)other;
            if(this.leftIconId == resource.leftIconId && this.rightIconId == resource.rightIconId && this.textId == resource.textId && this.backgroundDrawableId == resource.backgroundDrawableId) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      int leftHash = Integer.hashCode(this.leftIconId);
      int rightHash = Integer.hashCode(this.rightIconId);
      int textHash = Integer.hashCode(this.textId);
      // Folds the fields with multiplier 31 in the order left, right, text, background; e.g. ids
      // 1, 2, 3, 4 give ((1*31+2)*31+3)*31+4 = 31810.
      return ((leftHash * 31 + rightHash) * 31 + textHash) * 31 + Integer.hashCode(this.backgroundDrawableId);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("EntryResource(leftIconId=");
      builder.append(this.leftIconId);
      builder.append(", rightIconId=");
      builder.append(this.rightIconId);
      builder.append(", textId=");
      builder.append(this.textId);
      builder.append(", backgroundDrawableId=");
      // The LogBuilder helper appends the last field and the closing parenthesis, then returns the
      // finished string.
      return LogBuilder.appendIntAndBuild(builder, this.backgroundDrawableId, ")");
   }
}
