package app.ui.state;

/**
 * A state with a current value and the value saved when it was last reset.
 */
public final class StateHolder {
    public static final int DEFAULT = 0;

    public int state = DEFAULT;
    public Object currentValue;
    public Object savedValue;

    public void setState(int state) {
        this.state = state;
    }
}
