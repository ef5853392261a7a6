package app.textbook.repository;

/**
 * Declares no members, so getSubjectBook cannot be reached through this type.
 */
public interface SubjectBookRepository {
}
