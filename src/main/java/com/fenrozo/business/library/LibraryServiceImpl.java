/*
 * Implements the library service. Book type codes 1 and 7 get their own cover background, name
 * color, label text and label color, and every other code falls to a shared default. Subject
 * ordering and naming are delegated to GradeNames, and the remaining methods prefetch a view or
 * create a card or exercise list fragment.
 */
package com.fenrozo.business.library;

import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.homework.solve.R;

import com.fenrozo.business.library.card.PopularBookCard;
import com.fenrozo.commonbusiness.service.library.ILibraryService;

import java.util.Comparator;

import app.telvavia.container.Card;
import app.base.BaseApplication;
import f.a.c.b.touch.inflate.AsyncInflaterCache;
import app.exercise.list.ExerciseListFragment;
import app.grade.names.GradeNames;

/**
 * 教材
 */
public final class LibraryServiceImpl implements ILibraryService {
  @Override
  public void asyncInflate() {
    final AsyncInflaterCache instance = AsyncInflaterCache.INSTANCE;
    // Queues the layout for background inflation in the "home" pool so a later inflate of it can
    // be served from the cache.
    instance.getPool("home").prefetchView(R.layout.f9);
  }

  @Override
  public Card createPopularBookCard() {
    return new PopularBookCard();
  }

  @Override
  public int getBookCoverBgResByType(int res) {
    switch (res) {
      case 1:
        res = R.drawable.tr;
        break;
      case 7:
        res = R.drawable.tq;
        break;
      default:
        res = R.drawable.tp;
        break;
    }
    return res;
  }

  @Override
  public int getBookCoverNameColor(int color) {
    switch (color) {
      case 1:
        color = Color.parseColor("#44d7b6");
        break;
      case 7:
        // -1 is the ARGB int 0xFFFFFFFF, opaque white.
        color = -1;
        break;
      default:
        // Read from the application's resources on every call.
        color = BaseApplication.Companion.getInstance().getResources().getColor(R.color.ao);
        break;
    }
    return color;
  }

  @Override
  public String getBookTypeString(int n) {
    // Default and 7 return inside the switch, while case 1 breaks to the shared return; the result
    // is the same either way.
    switch (n) {
      default:
        n = R.string.mm;
        return BaseApplication.Companion.getInstance().getString(n);
      case 7:
        n = R.string.mk;
        return BaseApplication.Companion.getInstance().getString(n);
      case 1:
        n = R.string.ml;
        break;
    }
    return BaseApplication.Companion.getInstance().getString(n);
  }

  @Override
  public int getBookTypeColor(int parseColor) {
    switch (parseColor) {
      default:
        parseColor = Color.parseColor("#C7DBFF");
        break;
      case 7:
        parseColor = Color.parseColor("#C6F3E9");
        break;
      case 1:
        parseColor = Color.parseColor("#D5CBF6");
        break;
    }
    return parseColor;
  }

  @Override
  public Comparator<Integer> getSubjectSortComparator() {
    // Subjects are sorted with GradeNames' grade comparator and named with its grade name lookup.
    return GradeNames.instance.getGradeComparator();
  }

  @Override
  public String getSubjectNameById(int n) {
    return GradeNames.instance.getGradeName(n);
  }

  @Override
  public Fragment getExerciseListFragment(final Bundle arguments) {
    final ExerciseListFragment exerciseListFragment = new ExerciseListFragment();

    // The caller's bundle is passed through as is.
    exerciseListFragment.setArguments(arguments);
    return (Fragment)exerciseListFragment;
  }
}
