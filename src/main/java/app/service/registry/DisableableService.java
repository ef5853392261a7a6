package app.service.registry;

/**
 * A registered service that can be switched off; the registry's iteration skips it while it is
 * disabled.
 */
public interface DisableableService {
    boolean isDisabled();
}
