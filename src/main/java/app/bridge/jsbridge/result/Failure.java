/*
 * An abstract Result subtype with no members of its own; JsonResponse extends it.
 */
package app.bridge.jsbridge.result;

public abstract class Failure extends Result {

}
