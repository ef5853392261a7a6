/*
 * Base authenticator that owns a filter chain which starts out empty.
 */
package bridge.auth;

import bridge.BridgeAuthenticator;

public abstract class AuthChainHolder<T> implements BridgeAuthenticator<T> {

    public AuthChain<T> chain = new AuthChain<>();
}
