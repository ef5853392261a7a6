/*
 * Pairs a practice book proto with a defaultChoice flag as a value object; equals compares the
 * book null-safely and the flag directly, and toString labels the object PracticeBook.
 */
package app.practice.model;

import com.welsato.h.model_practice.proto.Model_Practice$PracticeBook;

import com.outline.text.builder.LogBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class PracticeBookState {
   public final Model_Practice$PracticeBook book;
   public final boolean defaultChoice;

   public PracticeBookState(Model_Practice$PracticeBook book, boolean defaultChoice) {
      this.book = book;
      this.defaultChoice = defaultChoice;
   }

   @Override
   public boolean equals(Object other) {
      if(this != other) {
         if(other instanceof PracticeBookState) {
            PracticeBookState state = (PracticeBookState)other;
            if(Intrinsics.areEqual(this.book, state.book) && this.defaultChoice == state.defaultChoice) {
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
      Model_Practice$PracticeBook book = this.book;
      // A null book hashes as 0, matching the null-safe comparison in equals.
      int result = (book != null ? book.hashCode() : 0) * 31;
      int choice = this.defaultChoice ? 1 : 0;
      // The flag adds 1 when true and 0 when false; e.g. a null book with true gives 0*31+1 = 1.
      return result + (choice != 0 ? 1 : choice);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("PracticeBook(book=");
      builder.append(this.book);
      builder.append(", defaultChoice=");
      return LogBuilder.appendBooleanAndBuild(builder, this.defaultChoice, ")");
   }
}
