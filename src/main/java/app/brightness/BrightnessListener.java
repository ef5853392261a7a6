/*
 * Callback for each value BrightnessManager passes to dispatchBrightness.
 */
package app.brightness;

public interface BrightnessListener {
    void onBrightnessChanged(float brightness);
}
