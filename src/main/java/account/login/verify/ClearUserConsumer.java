/*
 * Ignores the value it receives and asks the shared user repository to fetch user data.
 */
package account.login.verify;

import app.account.repository.UserRepository;

import io.reactivex.functions.Consumer;

public final class ClearUserConsumer implements Consumer {
    public ClearUserConsumer() {
    }

    @Override
    public void accept(Object value) {
        UserRepository.shared.fetchUserData();
    }
}
