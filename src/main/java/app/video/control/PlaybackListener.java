/*
 * Callbacks for a float progress value, a reset, and PanelState changes.
 */
package app.video.control;

public interface PlaybackListener {
   void onProgressUpdate(float progress);

   void onReset();

   void onStateChanged(ControlStates.PanelState coverType);
}
