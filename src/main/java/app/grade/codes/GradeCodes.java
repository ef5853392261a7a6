/*
 * Converts between string resource ids and numeric grade and stage codes using two fixed lookup
 * tables. Forward lookups fall back to a default code when the id is absent, and
 * `findStageResource` reverses the stage table by scanning its entries.
 */
package app.grade.codes;

import app.homework.solve.R;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * 年级阶段
 */
public final class GradeCodes {
    /**
     * Keys are string resource ids and values are stage codes; since no two values repeat, the
     * reverse scan in `findStageResource` has at most one match.
     */
    public static final Map<Integer,Integer> stageCodes = MapsKt.mapOf(new Pair<>(Integer.valueOf(R.string.b0), Integer.valueOf(12)), new Pair<>(Integer.valueOf(R.string.az), Integer.valueOf(11)), new Pair<>(Integer.valueOf(R.string.ay), Integer.valueOf(10)), new Pair<>(Integer.valueOf(R.string.b8), Integer.valueOf(9)), new Pair<>(Integer.valueOf(R.string.b7), Integer.valueOf(8)), new Pair<>(Integer.valueOf(R.string.b6), Integer.valueOf(7)), new Pair<>(Integer.valueOf(R.string.b5), Integer.valueOf(6)), new Pair<>(Integer.valueOf(R.string.b9), Integer.valueOf(50)), new Pair<>(Integer.valueOf(R.string.b_), Integer.valueOf(51)));


    /**
     * Same shape as `stageCodes`, for grades; the entry with value 100 equals the fallback of
     * `getGradeCode`.
     */
    public static final Map<Integer,Integer> gradeCodes = MapsKt.mapOf(new Pair<>(Integer.valueOf(R.string.ad), Integer.valueOf(1)), new Pair<>(Integer.valueOf(R.string.ap), Integer.valueOf(2)), new Pair<>(Integer.valueOf(R.string.ac), Integer.valueOf(3)), new Pair<>(Integer.valueOf(R.string.ao), Integer.valueOf(4)), new Pair<>(Integer.valueOf(R.string.ae), Integer.valueOf(5)), new Pair<>(Integer.valueOf(R.string.aj), Integer.valueOf(6)), new Pair<>(Integer.valueOf(R.string.ez), Integer.valueOf(7)), new Pair<>(Integer.valueOf(R.string.ai), Integer.valueOf(8)), new Pair<>(Integer.valueOf(R.string.am), Integer.valueOf(9)), new Pair<>(Integer.valueOf(R.string.ah), Integer.valueOf(10)), new Pair<>(Integer.valueOf(R.string.ak), Integer.valueOf(11)), new Pair<>(Integer.valueOf(R.string.ab), Integer.valueOf(12)), new Pair<>(Integer.valueOf(R.string.an), Integer.valueOf(13)), new Pair<>(Integer.valueOf(R.string.af), Integer.valueOf(14)), new Pair<>(Integer.valueOf(R.string.al), Integer.valueOf(100)), new Pair<>(Integer.valueOf(R.string.ag), Integer.valueOf(19)));


    /**
     *  年级字符串资源 ID 转换为对应的年级 code;
     *
     *  未找到时返回 100;
     */
    public static final int getGradeCode(int gradeCode) {
        // `containsKey` guards the unboxing of `get`; for example, `R.string.ap` gives 2, and any
        // unlisted id gives 100.
        return gradeCodes.containsKey(gradeCode) ? gradeCodes.get(gradeCode) : 100;
    }

    /**
     *  阶段字符串资源 ID 转换为对应的阶段 code;
     *
     *  未找到时返回 10;
     */
    public static final int getStageCode(int stageCode) {
        // For example, `R.string.b9` gives 50, and any unlisted id gives 10.
        return stageCodes.containsKey(stageCode) ? stageCodes.get(stageCode) : 10;
    }

    /**
     *  根据阶段 code 查找对应的字符串资源 ID; 未找到时返回 R.string.ay
     */
    public static final int findStageResource(int stageCode) {

        // Linear scan that returns the first key whose value equals the code; for example, 50
        // returns `R.string.b9`.
        for (Map.Entry<Integer, Integer> integerIntegerEntry : stageCodes.entrySet()){
            int key = integerIntegerEntry.getKey();
            if(integerIntegerEntry.getValue() == stageCode){
                return key;
            }
        }
        // This fallback maps back to 10 in `stageCodes`, which is the same value `getStageCode`
        // returns for an unknown id.
        return R.string.ay;
    }


}
