/*
 * Stand-in for the maker's JS-bridge SDK method privilege (named as the code names it,
 * app.sdk.bridge.core.PrivilegeInfo).
 */
package app.sdk.bridge.core;

/** A bridge method's name and its privilege level ("public", "protected", "private"). */
public class PrivilegeInfo {
    public String name;
    public String level;
}
