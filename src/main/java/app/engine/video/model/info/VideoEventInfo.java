package app.engine.video.model.info;

/**
 * An event the video engine reports while playing, offered to the player view before the engine
 * handles it.
 */
public class VideoEventInfo {
}
