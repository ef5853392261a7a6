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
        // Values are scaled by 100 before truncation, so scores within 0.01 compare equal.
        return (int) (o2.getScore() * 100.0 - o1.getScore() * 100.0);
    }
}
