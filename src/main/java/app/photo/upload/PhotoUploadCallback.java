/*
 * Empty type for the upload dialog's listener; the dialog casts it to ModeSelectCallback before
 * use.
 */
package app.photo.upload;

public interface PhotoUploadCallback {
}
