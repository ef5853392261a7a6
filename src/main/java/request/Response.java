/*
 * Empty interface returned by CallFactory.createCall, declaring no methods.
 */
package request;

public interface Response {

}
