package app.auth.provider.api;

/**
 * The account SDK's own (native) login service, looked up through the service loader.
 */
public interface LoginService {
}
