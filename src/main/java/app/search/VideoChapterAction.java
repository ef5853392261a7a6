package app.search;

import com.welsato.h.learning_in.proto.PB_Learning_In$ObdaLia;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * 视频选中回调
 */
public final class VideoChapterAction extends Lambda implements Function2 {
    public VideoChapterAction(TextSearchViewModel owner) {
        super(2);

        this.owner = owner;
    }

    /**
     * The first argument must be a non-null Boolean or the cast throws. The second must be a
     * ObdaLia, which becomes the selected chapter video.
     */
    @Override
    public Object invoke(Object isVideo, Object value) {
        ((Boolean)isVideo).booleanValue();
        PB_Learning_In$ObdaLia video = (PB_Learning_In$ObdaLia) value;
        owner.getObdaLiaDetail().setValue(video);
        return Unit.INSTANCE;
    }

    public final TextSearchViewModel owner;

}
