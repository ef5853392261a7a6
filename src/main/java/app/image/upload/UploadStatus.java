/*
 * States an upload result can be in; results start at Default.
 */
package app.image.upload;

public enum UploadStatus {
    Default,
    Success,
    Progress,
    Fail,
    Cancel;

    UploadStatus() {
    }
}
