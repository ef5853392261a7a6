package core.ext.ui.helper

import androidx.core.content.ContextCompat
import app.base.BaseApplication

/**
 * The colour a colour resource id stands for, read from the application's resources.
 */
val Int.resColor: Int
    get() = ContextCompat.getColor(BaseApplication.instance, this)
