/*
 * Immutable Parcelable record for one book: a numeric id, a name, integer codes for type, subject,
 * board and grade, a cover URL, its list of CatalogEntity items, two counters and a bottom-text
 * string. equals and hashCode compare and combine all eleven fields. writeToParcel and
 * Creator.createFromParcel move the fields through a Parcel in one fixed order. The catalogs list
 * is flattened in the middle as a count followed by each CatalogEntity, which parcels itself and
 * any nested exercises in turn. The Creator's read order has to mirror the write order exactly, or
 * every later field is read from the wrong position.
 */
package app.bookcatalog;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BookEntity implements Parcelable {
   public final long bookId;
   public final String bookName;
   public final int bookType;
   public final int subject;
   public final String coverUrl;
   public final int board;
   public final int grade;
   public final List<CatalogEntity> catalogs;
   public final int itemCount;
   public final int approximatelyHistoryCount;
   public final String chaptersBottomText;

   public static final Parcelable.Creator CREATOR = new Creator();

   public int describeContents() {
      return 0;
   }

   public BookEntity(long bookId, String bookName, int bookType, int subject, String coverUrl, int board, int grade, List<CatalogEntity> catalogs, int itemCount, int approximatelyHistoryCount, String chaptersBottomText) {
      this.bookId = bookId;
      this.bookName = bookName;
      this.bookType = bookType;
      this.subject = subject;
      this.coverUrl = coverUrl;
      this.board = board;
      this.grade = grade;
      this.catalogs = catalogs;
      this.itemCount = itemCount;
      this.approximatelyHistoryCount = approximatelyHistoryCount;
      this.chaptersBottomText = chaptersBottomText;
   }

   public final String getCoverUrl() {
      return this.coverUrl;
   }

   public String toString() {
      return "BookEntity(bookId=" + this.bookId + ", bookName=" + this.bookName + ", bookType=" + this.bookType + ", subject=" + this.subject + ", coverUrl=" + this.coverUrl + ", board=" + this.board + ", grade=" + this.grade + ", catalogs=" + this.catalogs + ", itemCount=" + this.itemCount + ", approximatelyHistoryCount=" + this.approximatelyHistoryCount + ", chaptersBottomText=" + this.chaptersBottomText + ")";
   }

   /**
    * Folds all eleven fields in declaration order, multiplying the running value by 31 before each
    * addition; null references add 0. With every field 0 or null the result is 0. Changing only
    * bookType to 1 adds 31 to the power of eight, wrapped to int, because eight multiplications
    * follow it.
    */
   public int hashCode() {
      int result = Long.hashCode(this.bookId) * 31;
      String bookName = this.bookName;
      result = (((result + (bookName != null ? bookName.hashCode() : 0)) * 31 + Integer.hashCode(this.bookType)) * 31 + Integer.hashCode(this.subject)) * 31;
      String coverUrl = this.coverUrl;
      result = (((result + (coverUrl != null ? coverUrl.hashCode() : 0)) * 31 + Integer.hashCode(this.board)) * 31 + Integer.hashCode(this.grade)) * 31;
      List<CatalogEntity> catalogs = this.catalogs;
      result = (((result + (catalogs != null ? catalogs.hashCode() : 0)) * 31 + Integer.hashCode(this.itemCount)) * 31 + Integer.hashCode(this.approximatelyHistoryCount)) * 31;
      String chaptersBottomText = this.chaptersBottomText;
      return result + (chaptersBottomText != null ? chaptersBottomText.hashCode() : 0);
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof BookEntity) {
            BookEntity book = (BookEntity)other;
            if (this.bookId == book.bookId && Intrinsics.areEqual(this.bookName, book.bookName) && this.bookType == book.bookType && this.subject == book.subject && Intrinsics.areEqual(this.coverUrl, book.coverUrl) && this.board == book.board && this.grade == book.grade && Intrinsics.areEqual(this.catalogs, book.catalogs) && this.itemCount == book.itemCount && this.approximatelyHistoryCount == book.approximatelyHistoryCount && Intrinsics.areEqual(this.chaptersBottomText, book.chaptersBottomText)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   /**
    * Writes in the order the Creator reads: id, name, type, subject, cover, board and grade, then
    * catalogs as a count and each entry, then itemCount, approximatelyHistoryCount and
    * chaptersBottomText. catalogs must be non-null here because its size() is called.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeLong(this.bookId);
      parcel.writeString(this.bookName);
      parcel.writeInt(this.bookType);
      parcel.writeInt(this.subject);
      parcel.writeString(this.coverUrl);
      parcel.writeInt(this.board);
      parcel.writeInt(this.grade);
      List<CatalogEntity> catalogs = this.catalogs;
      parcel.writeInt(catalogs.size());
      for (CatalogEntity catalog : catalogs) {
         catalog.writeToParcel(parcel, 0);
      }

      parcel.writeInt(this.itemCount);
      parcel.writeInt(this.approximatelyHistoryCount);
      parcel.writeString(this.chaptersBottomText);
   }

   public static final class Creator implements Parcelable.Creator {
      public BookEntity createFromParcel(Parcel in) {
         long bookId = in.readLong();
         String bookName = in.readString();
         int bookType = in.readInt();
         int subject = in.readInt();
         String coverUrl = in.readString();
         int board = in.readInt();
         int grade = in.readInt();
         // Count of CatalogEntity records that follow. The loop below consumes exactly that many,
         // leaving the parcel positioned at the three trailing fields.
         int size = in.readInt();
         ArrayList<CatalogEntity> catalogs = new ArrayList<>(size);

         for (; size != 0; --size) {
            catalogs.add((CatalogEntity)CatalogEntity.CREATOR.createFromParcel(in));
         }

         // The last three arguments are read from the parcel at call time. Java evaluates
         // arguments left to right, so itemCount, approximatelyHistoryCount and chaptersBottomText
         // come off in the order writeToParcel put them.
         return new BookEntity(bookId, bookName, bookType, subject, coverUrl, board, grade, catalogs, in.readInt(), in.readInt(), in.readString());
      }

      public BookEntity[] newArray(int size) {
         return new BookEntity[size];
      }
   }
}
