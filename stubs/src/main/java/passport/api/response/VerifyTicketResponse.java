/*
 * Stand-in for the account SDK's verify-ticket response (passport.api.response.VerifyTicketResponse).
 */
package passport.api.response;

/** Response of a current-phone verification: the ticket that allows changing the phone. */
public class VerifyTicketResponse extends BaseResponse {
    public String ticket;
}
