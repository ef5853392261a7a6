/*
 * Declares library lookups that map subject ids and book type ids to names, colours and cover
 * resources. It also provides a popular book card, an exercise list fragment built from a Bundle,
 * and a comparator for ordering subject ids.
 */
package com.fenrozo.commonbusiness.service.library;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.telvavia.container.Card;

import java.util.Comparator;

public interface ILibraryService {

    void asyncInflate();

    Card createPopularBookCard();

    /**
     * Interface callers get no guarantee here about unknown ids; behaviour is left to each
     * implementation.
     */
    String getSubjectNameById(int subjectId);

    String getBookTypeString(int bookType);

    int getBookTypeColor(int bookType);

    int getBookCoverBgResByType(int bookType);

    int getBookCoverNameColor(int bookType);

    Fragment getExerciseListFragment(Bundle args);

    Comparator<Integer> getSubjectSortComparator();
}
