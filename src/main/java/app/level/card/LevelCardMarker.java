package app.level.card;

/**
 * Told by the level card which level it shows: the user's level and the shown level's info.
 */
public interface LevelCardMarker {
    void onCardChanged(int userLevel, LevelInfo levelInfo);
}
