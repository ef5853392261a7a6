package app.homework.books.state;

import app.main.business.event.action.ActionType;

// Ordinal lookup table used by switches over ActionType.
public final class ActionTypeMapping {
    /**
     * Ordinals without an entry stay 0. Only ADD_RECENT maps to case 1.
     */
    public static final int[] $SwitchMap$app$main$business$event$action$ActionType = new int[ActionType.values().length];

    static {
        $SwitchMap$app$main$business$event$action$ActionType[ActionType.ADD_RECENT.ordinal()] = 1;
    }
}
