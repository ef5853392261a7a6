/*
 * Orders ScoreItem values by descending score by swapping Double.compare's arguments, so 0.9
 * precedes 0.4 and NaN sorts first.
 */
package app.foreground.cpu;

import java.util.Comparator;

import app.api.stats.model.ScoreItem;

/**
 * 按评分降序排列
 */
public class ScoreComparator implements
        Comparator<ScoreItem> {

    public ScoreComparator(CpuSampler sampler) {

    }

    @Override
    public int compare(ScoreItem o1, ScoreItem o2) {
        // Higher scores come first.
        return Double.compare(o2.getScore(), o1.getScore());
    }
}
