/*
 * Zero-argument Kotlin lambda that, when invoked, posts a PROGRESS cell-change event on the
 * default EventBus and returns Unit.
 */
package app.video.presenter;

import java.util.Collections;

import f.a.b.j.event.CellChangeEvent;
import f.a.b.j.event.CellChangePayload;
import f.a.b.j.event.EventType;
import f.a.b.j.event.ProgressPayload;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.greenrobot.eventbus.EventBus;

public final class ProgressPostAction extends Lambda implements Function0 {
    public final long position;
    public final long progress;

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        // The payload map holds exactly one entry keyed by position, and progress is cast to int,
        // so values above Integer.MAX_VALUE wrap.
        EventBus.getDefault().post(new CellChangeEvent(EventType.PROGRESS, new CellChangePayload(null, null, new ProgressPayload(Collections.singletonMap(Long.valueOf(position), Integer.valueOf((int) progress))), null, null, 27)));
        return Unit.INSTANCE;
    }

    public ProgressPostAction(long position, long progress) {
        // Passes arity 0 to Lambda, matching Function0.
        super(0);
        this.position = position;
        this.progress = progress;
    }
}
