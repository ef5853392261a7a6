/*
 * Parses an entity's videoModel string as JSON and has the VideoRef extract its fields from it, so
 * getDurationMs can read mVideoDuration afterwards.
 */
package app.concept.home;

import com.ss.ttvideoengine.model.VideoRef;

import app.obdalia.ObdaLiaEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

public final class VideoDurationReader
        extends Lambda implements Function0
{
    public final VideoRef ref;
    public final ObdaLiaEntity entity;

    public VideoDurationReader(VideoRef ref, ObdaLiaEntity item) {
        super(0);
        this.ref = ref;
        this.entity = item;
    }

    @Override
    public Object invoke() {
        try {
            String videoModel = this.entity.videoModel;
            // A null videoModel is replaced so JSONObject never receives null.
            if (videoModel == null) {
                videoModel = "";
            }
            JSONObject json = new JSONObject(videoModel);
            ref.extractFields(json);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // rethrow checked exceptions unchanged
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, leave unwrapped, and the
     * RuntimeException return type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
