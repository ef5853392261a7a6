/*
 * Failure causes an upload can report, with None meaning no error.
 */
package app.image.upload;

public enum UploadError {
    None,
    PathEmpty,
    AuthEmpty,
    FileNotExist,
    TosKeyEmpty,
    Network,
    TTUploaderIsNull;

    UploadError() {
    }
}
