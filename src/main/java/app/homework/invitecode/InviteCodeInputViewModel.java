package app.homework.invitecode;

import i2.p.s;
import i2.p.z;

/**
 * View model exposing inputCode; getInputCode returns that same holder.
 */
public final class InviteCodeInputViewModel extends z {
    public final s<String> inputCode = new s<>();


    public final s<String> getInputCode() {
        return inputCode;
    }
}
