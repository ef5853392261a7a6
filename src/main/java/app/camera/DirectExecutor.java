/*
 * Runs each submitted task at once on the calling thread; the camera argument is ignored.
 */
package app.camera;

import java.util.concurrent.Executor;

public class DirectExecutor implements Executor {

    public DirectExecutor(CameraDevice camera) {
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
