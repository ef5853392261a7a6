/*
 * Single callback that receives an old level, a new level and a change count.
 */
package app.level.card;

public interface LevelChangeListener {
    void onLevelChanged(int oldLevel, int newLevel, int changeCount);


}
