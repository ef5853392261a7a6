/*
 * Stand-in for the crash SDK's log upload task, under the renamed package the code uses (app.sdk.npth.collect.LogUploadTask).
 */
package app.sdk.npth.collect;

/** Uploads a crash-time log; crash upload is not part of this build, so running it does nothing. */
public class LogUploadTask implements Runnable {
    public final String url;
    public final String status;

    public LogUploadTask(String url, String status) {
        this.url = url;
        this.status = status;
    }

    @Override
    public void run() {
    }
}
