package app.homework.books.state;

import f.a.b.j.event.EventType;

// Ordinal lookup table used by switches over EventType.
public final class ActionTypeMapping {
    /**
     * Ordinals without an entry stay 0. Only ADD_RECENT maps to case 1.
     */
    public static final int[] $SwitchMap$app$main$business$event$action$ActionType = new int[EventType.values().length];

    static {
        $SwitchMap$app$main$business$event$action$ActionType[EventType.ADD_RECENT.ordinal()] = 1;
    }
}
