package account.sdk;

/**
 * Which channel the account SDK sends verification codes through.
 */
public final class ChannelProvider {
    /** Codes go by SMS. */
    public static final String CHANNEL_SMS = "sms";

    private ChannelProvider() {
    }

    public static String getChannel() {
        return CHANNEL_SMS;
    }
}
