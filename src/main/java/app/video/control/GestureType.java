/*
 * Three gesture kinds; their ordinals 0 to 2 index both gesture switch maps.
 */
package app.video.control;

public enum GestureType {
   VOLUME,
   BRIGHTNESS,
   PROGRESS;
}
