/*
 * Empty configuration type, which the WebResourceProvider constructor ignores.
 */
package webview.resource;

public class ResourceConfig {}
