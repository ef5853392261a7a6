/*
 * Holds the typed invite code in a single MutableLiveData, reached either as the public field or
 * through its getter.
 */
package app.homework.invitecode;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public final class InviteCodeInputViewModel extends ViewModel {
    public final MutableLiveData<String> inputCode = new MutableLiveData<>();


    public final MutableLiveData<String> getInputCode() {
        return inputCode;
    }
}
