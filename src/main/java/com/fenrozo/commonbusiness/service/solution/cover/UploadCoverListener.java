/*
 * A single callback with no arguments that signals a cover upload is done.
 */
package com.fenrozo.commonbusiness.service.solution.cover;

public interface UploadCoverListener {

    void onUploadDone();
}
