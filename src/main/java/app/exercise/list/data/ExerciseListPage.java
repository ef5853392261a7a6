/*
 * Holds the immutable result of one page load. It records whether the page came from local storage
 * and carries the loaded details, the next offset, a more-available flag and an optional error
 * code and message. A page counts as a success only when both error fields are null. Equality and
 * hashing compare all six fields.
 */
package app.exercise.list.data;

import java.util.List;

import app.item.data.SolutionDetail;
import com.outline.text.builder.LogBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class ExerciseListPage {
       public final boolean isLocal;
       public final List<SolutionDetail> entities;
       /**
        * For remote pages this is the response's new cursor. For local pages it is the size of the
        * cached list.
        */
       public final long offset;
       public final boolean hasMore;
       public final Integer errorCode;
       public final String errorMsg;

       public final boolean getHasMore() {
          return this.hasMore;
       }

       public final boolean isSuccess() {
          boolean success;
          // Only the error fields are checked. A page with null entities and no error fields still
          // counts as a success.
          if (this.errorCode == null && this.errorMsg == null) {
             success = true;
          } else {
             success = false;
          }

          return success;
       }

       @Override
       public boolean equals(Object other) {
          // The same reference is equal at once. Otherwise the other object must be a page whose
          // six fields all match.
          if (this != other) {
             if (other instanceof ExerciseListPage) {
                ExerciseListPage page = (ExerciseListPage)other;
                // Intrinsics.areEqual treats two nulls as equal, and a null and a non-null value
                // as different.
                if (this.isLocal != page.isLocal || !Intrinsics.areEqual(this.entities, page.entities) || this.offset != page.offset || this.hasMore != page.hasMore || !Intrinsics.areEqual(this.errorCode, page.errorCode) || !Intrinsics.areEqual(this.errorMsg, page.errorMsg)) {
                   return false;
                }
             } else {
                  return false;
             }
          }

          return true;
       }

       @Override
       public String toString() {
          StringBuilder builder = LogBuilder.start("ExerciseListPage(isLocal=");
          builder.append(this.isLocal);
          builder.append(", entities=");
          builder.append(this.entities);
          builder.append(", offset=");
          builder.append(this.offset);
          builder.append(", hasMore=");
          builder.append(this.hasMore);
          builder.append(", errorCode=");
          builder.append(this.errorCode);
          builder.append(", errorMsg=");
          return LogBuilder.finish(builder, this.errorMsg, ")");
       }

    // Set bits of defaults make the matching arguments fall back to their default values
    public ExerciseListPage(boolean isLocal, List<SolutionDetail> entities, long offset, boolean hasMore, Integer errorCode, String errorMsg, int defaults) {
        // Bits 1 and 2 are never checked, so isLocal and entities are always taken as given. For
        // example, defaults 48 sets bits 16 and 32, which nulls the error code and message and
        // keeps offset and hasMore.
        if ((defaults & 4) != 0) {
            offset = 0L;
        }

        if ((defaults & 8) != 0) {
            hasMore = false;
        }

        if ((defaults & 16) != 0) {
            errorCode = null;
        }

        if ((defaults & 32) != 0) {
            errorMsg = null;
        }

        this.isLocal = isLocal;
        this.entities = entities;
        this.offset = offset;
        this.hasMore = hasMore;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    @Override
    public int hashCode() {
        byte hasMoreHash = 1;

        // Folds the fields in declaration order with a multiplier of 31. A null field adds 0.
        // isLocal adds 1 or 0.
        int result = (((this.isLocal ? 1 : 0) * 31 + (this.entities != null ? this.entities.hashCode() : 0)) * 31 + Long.hashCode(this.offset)) * 31;
        // hasMore adds 1 when true and 0 when false.
        if (!this.hasMore) {
            hasMoreHash = 0;
        }

        int withHasMore = (result + hasMoreHash) * 31;
        int errorCodeHash = this.errorCode != null ? this.errorCode.hashCode() : 0;
        int errorMsgHash = 0;

        if (this.errorMsg != null) {
            errorMsgHash = this.errorMsg.hashCode();
        }

        // For example, a page with isLocal false, null entities, offset 0, hasMore false and no
        // errors hashes to 0.
        return (withHasMore + errorCodeHash) * 31 + errorMsgHash;
    }
}
