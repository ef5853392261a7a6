/*
 * Implements ILibraryService with fixed results that ignore every argument. It returns no card,
 * empty names, -1 colours, a 0 resource id and blank fragments, plus a comparator that ranks all
 * subjects equal.
 */
package com.fenrozo.commonbusiness.service.library;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.homework.solve.R;

import app.base.BaseApplication;
import app.telvavia.container.Card;

import java.util.Comparator;

public final class LibraryServiceNoop implements ILibraryService {

    @Override
    public void asyncInflate() {

    }

    @Override
    public Card createPopularBookCard() {
        return null;
    }

    @Override
    public String getSubjectNameById(int subjectId) {
        return "";
    }

    @Override
    public String getBookTypeString(int bookType) {
        // Every book type maps to the same string resource. The string is read through the
        // application instance, so that instance must exist before this is called.
        return BaseApplication.Companion.getInstance().getString(R.string.mk);
    }

    @Override
    public int getBookTypeColor(int bookType) {
        // -1 as a packed ARGB int is 0xFFFFFFFF, which is opaque white.
        return -1;
    }

    @Override
    public int getBookCoverBgResByType(int bookType) {
        // 0 is never a valid Android resource id, so callers can test for it before using the
        // value as a background.
        return 0;
    }

    @Override
    public int getBookCoverNameColor(int bookType) {
        return -1;
    }

    @Override
    public Fragment getExerciseListFragment(Bundle args) {
        return new Fragment();
    }

    @Override
    public Comparator<Integer> getSubjectSortComparator() {
        // Returns a shared instance that holds no state, so every caller gets the same comparator
        // object.
        return NoopSubjectSortComparator.INSTANCE;
    }
}
