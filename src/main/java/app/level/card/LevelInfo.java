/*
 * Plain mutable holder for one level's display data and thresholds; the no-arg constructor sets
 * both strings empty and both color lists to Kotlin's shared EmptyList, and the marker constructor
 * only delegates to it.
 */
package app.level.card;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LevelInfo {
    public int level;
    public String title;
    public String name;
    public int pointsThreshold;
    public int bestAnswersThreshold;
    public int iconRes;
    public int badgeRes;
    public List<Integer> gradientColors;
    public List<Integer> shadowColors;

    public LevelInfo() {
        List emptyList = EmptyList.INSTANCE;
        this.title = "";
        this.name = "";
        this.gradientColors = emptyList;
        this.shadowColors = emptyList;
    }

    public LevelInfo(DefaultConstructorMarker marker) {
        this();
    }
}
