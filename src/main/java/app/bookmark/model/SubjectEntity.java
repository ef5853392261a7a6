/*
 * Holds a subject's id and name with a changeable count of bookmarks. equals, hashCode and
 * toString use all three fields, so two entries with the same id stop being equal once their
 * counts differ.
 */
package app.bookmark.model;

import kotlin.jvm.internal.Intrinsics;

public final class SubjectEntity {

    /**
     * 科目ID
     */
    public final int id;

    public final String name;

    /**
     * Not final. Changing it after the object is stored in a hash-based set or map changes its
     * hashCode, so the object is no longer found there.
     */
    public int bookmarkCount;

    public SubjectEntity(int id, String name, int bookmarkCount) {
        this.id = id;
        this.name = name;
        this.bookmarkCount = bookmarkCount;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SubjectEntity) {
                SubjectEntity other = (SubjectEntity) o;
                if (id == other.id && Intrinsics.areEqual(name, other.name) && bookmarkCount == other.bookmarkCount) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(id) * 31;
        String name = this.name;
        return (result + (name != null ? name.hashCode() : 0)) * 31 + Integer.hashCode(bookmarkCount);
    }

    @Override
    public String toString() {
        return new StringBuilder("SubjectEntity(id=").append(id).append(", name=").append(name)
                .append(", bookmarkCount=").append(bookmarkCount).append(")").toString();
    }
}
