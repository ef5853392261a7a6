/*
 * Holds the textbook list and the chapter video list in static, process-wide ArrayLists behind a
 * singleton, so every caller shares the same two lists. CachedVideoSource reads the video list as
 * its whole data set.
 */
package app.library.textbook;

import com.welsato.h.learning_in.proto.PB_Learning_In$ObdaLia;
import com.welsato.h.model_library.proto.Model_Library$Textbook;

import java.util.ArrayList;
import java.util.List;

public final class TextbookCache {
  public static final TextbookCache INSTANCE = new TextbookCache();

  public static ArrayList<Model_Library$Textbook> textbooks = new ArrayList<Model_Library$Textbook>();
  public static java.util.ArrayList<PB_Learning_In$ObdaLia> chapterVideos = new ArrayList<PB_Learning_In$ObdaLia>();

  public final void clearAll() {
    chapterVideos.clear();
    textbooks.clear();
  }

  /**
   * Clears before copying, so passing the list returned by getTextbooks leaves the cache empty,
   * and a null value throws after the old entries are already gone.
   */
  public final void setTextbooks(List<Model_Library$Textbook> value) {
    textbooks.clear();
    textbooks.addAll(value);
  }

  /**
   * Returns the live shared list, not a copy, so changes made through it show up for every other
   * reader.
   */
  public final ArrayList<Model_Library$Textbook> getTextbooks() {
    return textbooks;
  }

  public final void setChapterVideos(List<PB_Learning_In$ObdaLia> value) {
    chapterVideos.clear();
    chapterVideos.addAll(value);
  }

  public final ArrayList<PB_Learning_In$ObdaLia> getChapterVideos() {
    return chapterVideos;
  }
}
