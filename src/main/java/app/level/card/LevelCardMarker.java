package app.level.card;

/**
 * Declares no members; implementing types gain no methods from it.
 */
public interface LevelCardMarker {
}
