package app.popup.task;

import app.popup.manager2.Task;
import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;

public class PopupTask implements Task {

    // Shows the task and reports its end through the given callback; when absent the task ends at once.
    public Function1<? super Function2<? super Task, ? super Boolean, Unit>, Unit> starter;

    /**
     * TaskComparator orders lower values first.
     */
    public int priority;

    // Request names this task reacts to; null accepts every name.
    public Set<String> triggerEvents;

    // Keeps the task queued after it has been shown.
    public boolean keepAfterShow = false;

    // Lets the task show even after another task has shown in the same round.
    public boolean ignoreQueue = false;

    public Function1<? super String, Boolean> filter;

    public String tag;

    /**
     * The tag embeds the priority, e.g. priority 5 gives "_priority_5_task". Tasks of equal
     * priority share a tag.
     */
    public PopupTask(int priority) {
        this.priority = priority;
        StringBuilder builder = new StringBuilder();
        builder.append("_priority_");
        builder.append(this.priority);
        builder.append("_task");
        this.tag = builder.toString();
        // By default the task reacts only to "resume" and "start" requests.
        String[] events = new String[]{"resume", "start"};
        Set<String> eventSet = new LinkedHashSet<>(MapsKt.mapCapacity(events.length));
        ArraysKt.toCollection(events, eventSet);
        this.triggerEvents = eventSet;
    }
}
