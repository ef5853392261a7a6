/*
 * Runs the host's setupCropView when posted as a frame callback.
 */
package app.crop.ui

import android.view.View

class CropSetupRunnable(
        private val view: View,
        private val host: CropFragment
) : Runnable {
    override fun run() {
        host.setupCropView()
    }
}
