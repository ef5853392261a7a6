/*
 * Empty public class in the selector package with no members.
 */
package app.selector;

public class SelectorBase {
}
