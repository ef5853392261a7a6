package app.util

import android.app.Activity
import com.fenrozo.commonbusiness.service.picker.IPickerService

/**
 * Opens the photo gallery to pick a picture for [activity]'s result, as a plain photo (not an
 * essay).
 */
fun IPickerService.openGalleryForResult(activity: Activity) {
    openGalleryForResult(activity, false)
}
