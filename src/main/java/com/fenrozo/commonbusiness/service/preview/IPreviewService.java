/*
 * Opens an image preview from an Activity. The preview is fed either by an IPreviewDepend or by an
 * order uid with an image url.
 */
package com.fenrozo.commonbusiness.service.preview;

import android.app.Activity;

import androidx.annotation.NonNull;

public interface IPreviewService {

    void openPreviewImage(@NonNull Activity activity, @NonNull IPreviewDepend depend);

    void openPreviewImageFromOrder(@NonNull Activity activity, @NonNull String orderUid, @NonNull String imageUrl);
}
