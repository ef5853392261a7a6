/*
 * Stand-in for the maker's APM network implementation over its HTTP stack (com.bytedance.apm.impl.DefaultTTNetImpl).
 * APM upload is not available here; the APM agent stand-in never sends through it.
 */
package com.bytedance.apm.impl;

/** The network the APM agent would upload through. */
public final class DefaultTTNetImpl {
}
