/*
 * Provides one shared ConfigService, created when the nested holder class is first used.
 */
package app.bridge.auth;

import bridge.auth.AuthChainHolder;

public class ConfigService extends AuthChainHolder<String> {

    public static class ServiceHolder { public static ConfigService instance = new ConfigService();}

}
