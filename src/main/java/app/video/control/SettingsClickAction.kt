/*
 * Routes a tap on a settings-dialog row: mode 0 opens the speed dialog, mode 1 opens the
 * resolution dialog, then the settings dialog is dismissed; any other mode throws.
 */
package app.video.control

import android.app.Dialog

class SettingsClickAction(
    private val mode: Int,
    private val owner: VideoControlPanelLayer
) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        when (mode) {
            0 -> {
                owner.showSpeedDialog()
                dialog.dismiss()
            }
            1 -> {
                owner.showResolutionDialog()
                dialog.dismiss()
            }
            else -> throw NullPointerException()
        }
    }
}
