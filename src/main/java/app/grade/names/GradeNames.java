/*
 * Maps grade ids to a display-name string resource and a sort rank through one fixed table.
 * getGradeName falls back to the first entry's name for unknown ids. The comparator orders ids by
 * rank, and unknown ids get rank 0.
 */
package app.grade.names;

import app.base.BaseApplication;
import app.homework.solve.R;

import java.util.Comparator;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class GradeNames {
  public static final GradeNames instance = new GradeNames();
  // grade id -> (name string resource, sort order)
  public static final Map<Integer, Pair<Integer, Integer>> gradeMap = MapsKt.mapOf(
      new Pair(102, new Pair(R.string.nq, 1)),
      new Pair(104, new Pair(R.string.nr, 2)),
      new Pair(105, new Pair(R.string.np, 3)),
      new Pair(108, new Pair(R.string.no, 4)),
      new Pair(112, new Pair(R.string.ns, 5)),
      new Pair(151, new Pair(R.string.sd, 6)),
      new Pair(152, new Pair(R.string.sl, 7)),
      new Pair(153, new Pair(R.string.ss, 8)),
      new Pair(1000, new Pair(R.string.ti, 9))
  );

  public final String getGradeName(int grade) {
    Integer stringRes;
    Pair pair = gradeMap.get(grade);
    // An id that is not in the table, for example 103, gets the same name resource as id 102.
    if (pair == null || (stringRes = (Integer) pair.getFirst()) == null) {
      stringRes = R.string.nq;
    }

    return BaseApplication.Companion.getInstance().getResources().getString(stringRes);
  }

  /**
   * Static accessor that lets the nested comparator reach the private-style table through the
   * singleton.
   */
  public static final Map access$getGradeMap$p(GradeNames names) {
    return gradeMap;
  }

  public final Comparator<Integer> getGradeComparator() {
    return GradeNames.GradeComparator.instance;
  }

  /**
   * Stateless, so one shared instance serves every caller of getGradeComparator.
   */
  public static final class GradeComparator<T> implements Comparator {
    public static final GradeNames.GradeComparator instance = new GradeNames.GradeComparator<>();

    @Override
    public int compare(Object o, Object o1) {
      Integer grade1 = (Integer) o;
      Integer grade2 = (Integer) o1;
      Integer order;
      Pair pair = (Pair) GradeNames.access$getGradeMap$p(GradeNames.instance).get(grade1);
      // Unknown ids rank 0, below every table rank, so they sort before all known grades.
      int order1 = pair != null && (order = (Integer) pair.getSecond()) != null ? order : 0;
      pair = (Pair) GradeNames.access$getGradeMap$p(GradeNames.instance).get(grade2);
      int order2 = pair != null && (order = (Integer) pair.getSecond()) != null ? order : 0;
      // The difference of two small ranks cannot overflow; for example compare(104, 102) gives 2 -
      // 1 = 1, so grade 104 sorts after grade 102.
      return order1 - order2;
    }
  }
}
