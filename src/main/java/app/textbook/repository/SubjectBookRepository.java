package app.textbook.repository;

import app.bookcatalog.BookEntity;

import io.reactivex.Observable;

/**
 * Loads a subject's book (header and catalogs) from the backend.
 */
public interface SubjectBookRepository {
    Observable<BookEntity> getSubjectBook(int subject);
}
