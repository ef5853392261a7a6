/*
 * Stand-in for the account SDK's region data (app.passport.sdk.region.CountryCodeData).
 */
package app.passport.sdk.region;

/** The country code of the account's region; null while unset. */
public class CountryCodeData {
    public Integer countryCode;
}
