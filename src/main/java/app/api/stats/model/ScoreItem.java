package app.api.stats.model;

/**
 * A named entry (process or thread) with the score it was ranked by, e.g. its CPU share.
 */
public class ScoreItem {
    public final String name;
    public final double score;

    public ScoreItem(String name, double score) {
        this.name = name;
        this.score = score;
    }

    public double getScore() {
        return score;
    }
}
