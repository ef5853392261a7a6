/*
 * Stand-in for the maker's video engine SDK: the details of one engine event a player may intercept.
 * The stand-in engine raises no such events.
 */
package app.engine.video.model.info;

/** One engine event, handed to VideoPlayConfiger.interceptEventInfo. */
public class VideoEventInfo {
}
