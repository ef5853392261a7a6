/*
 * Stand-in for the account SDK's user info (account.model.UserInfo); the code also hands it on under
 * the short name f.q.b.f.a, which extends this class.
 */
package account.model;

/** A signed-in user as the account SDK reports it. */
public class UserInfo {
    public long userId;
    public String mobile;
    public int telecomCode;
    public int userClass;
    public String email;
    public String nickName;
    public String avatar;
    /** Whether the user already has a profile (name, avatar) on the account service. */
    public boolean hasProfile;
    /** The key of the session this sign-in opened. */
    public String sessionKey;
}
