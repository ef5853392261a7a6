/*
 * Builds the cover display model for a textbook. The textbook is first converted to a BookEntity,
 * whose bookType keys the background, the type label and both colours looked up from the library
 * service; the grade and the subject come straight from the textbook.
 */
package app.library.textbook;

import app.base.BaseApplication;
import app.bookcatalog.BookEntity;
import app.cover.model.BookCoverEntity;
import app.service.registry.ServiceRegistry;
import app.util.AppUtils;
import com.welsato.h.model_library.proto.Model_Library$Textbook;
import com.fenrozo.commonbusiness.service.account.IUserService;
import com.fenrozo.commonbusiness.service.library.ILibraryService;

public final class TextbookCoverMapper {
  public static final TextbookCoverMapper INSTANCE = new TextbookCoverMapper();

  public final BookCoverEntity buildCoverModel(Model_Library$Textbook textbook) {
    BookEntity bookEntity = AppUtils.toTextbookEntity(textbook);

    // The grade text takes two steps: the user service maps the grade to a string resource id, and
    // the application's resources then turn that id into text.
    return new BookCoverEntity(
      ServiceRegistry.getService(ILibraryService.class).getBookCoverBgResByType(bookEntity.bookType),
      ServiceRegistry.getService(ILibraryService.class).getBookTypeString(bookEntity.bookType),
      bookEntity.bookName,
      BaseApplication.Companion.getInstance().getResources().getString(
        ServiceRegistry.getService(IUserService.class).getClassResId(textbook.grade)),
      ServiceRegistry.getService(ILibraryService.class).getSubjectNameById(textbook.subject),
      ServiceRegistry.getService(ILibraryService.class).getBookCoverNameColor(bookEntity.bookType),
      ServiceRegistry.getService(ILibraryService.class).getBookTypeColor(bookEntity.bookType));
  }
}
