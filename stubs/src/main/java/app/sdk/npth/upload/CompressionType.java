/*
 * Stand-in for the crash SDK's body compression type, under the renamed package the code uses (app.sdk.npth.upload.CompressionType).
 */
package app.sdk.npth.upload;

/** How an upload body is compressed. */
public enum CompressionType {
    NONE,
    GZIP,
    DEFLATER
}
