/*
 * Supplies the current screen width as CropFragment's lazy initializer.
 */
package app.crop.ui

import app.base.BaseApplication
import app.util.DisplayHelper

object ScreenWidthProvider : () -> Int {
    override operator fun invoke(): Int = DisplayHelper.getScreenWidth(BaseApplication.instance)
}
