/*
 * Static helpers: UTF-8 encoding of strings, a connectivity check delegated to NetworkUtils, and a
 * replaceable ContextChecker whose default returns false for any context.
 */
package app.monitor.storage;

import android.content.Context;

import app.util.NetworkUtils;

import java.io.UnsupportedEncodingException;

/**
 * 监控工具类
 *
 */
public final class MonitorUtils {

    /**
     * Static and non-final, so the checker can be replaced at runtime.
     */
    public static ContextChecker checker = new DefaultChecker();
    public static boolean useFallback;

    /**
     * 字符串转成UTF-8
     *
     * @param input 字符串数据
     * @return 字符串转字节, 空字符串返回 null
     */
    public static byte[] encodeUtf8(String input) {
        byte[] output = null;
        try {
            // A null input also yields null, because the check runs before getBytes.
            output = (input != null && input.length() > 0) ? input.getBytes("UTF-8") : null;
        } catch (UnsupportedEncodingException uee) {
            // Every Java platform must support UTF-8, so this default-charset fallback is not
            // expected to run.
            output = input.getBytes();
        }
        return output;
    }

    /**
     * Whether the device is online, for the sender's upload passes.
     */
    public static final class Network {
        public static boolean isNetworkConnected(Context context) {
            return NetworkUtils.isNetworkConnected(context);
        }
    }

    public interface ContextChecker {
        boolean check(Context hostContext);
    }

    public static class DefaultChecker implements ContextChecker {

        @Override
        public boolean check(Context hostContext) {
            return false;
        }
    }
}
