/*
 * Pairs a subscriber object with the BridgeMethodInfo for one of its methods, as a value type. Two
 * pairs are equal only when both the subscriber and the method info are equal, and either field
 * may be null.
 */
package app.bridge;

import kotlin.jvm.internal.Intrinsics;

public final class BridgeInfo {
    public final BridgeMethodInfo methodInfo;
    public final Object subscriber;

    public BridgeInfo(Object subscriber, BridgeMethodInfo methodInfo) {
        this.subscriber = subscriber;
        this.methodInfo = methodInfo;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof BridgeInfo) || !Intrinsics.areEqual(this.subscriber, ((BridgeInfo) obj).subscriber) || !Intrinsics.areEqual(this.methodInfo, ((BridgeInfo) obj).methodInfo)) {
                return false;
            }
            return true;
        }
        return true;
    }

    /**
     * Computes 31 * hash(subscriber) + hash(methodInfo), with null counting as 0. For example, a
     * subscriber hash of 2 and a method hash of 5 give 67.
     */
    public int hashCode() {
        Object subscriber = this.subscriber;
        int methodHash = 0;
        int hashCode = (subscriber != null ? subscriber.hashCode() : 0) * 31;
        BridgeMethodInfo methodInfo = this.methodInfo;
        if (methodInfo != null) {
            methodHash = methodInfo.hashCode();
        }
        return hashCode + methodHash;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("BridgeInfo(subscriber=");
        sb.append(this.subscriber);
        sb.append(", bridgeMethodInfo=");
        sb.append(this.methodInfo);
        sb.append(")");
        return sb.toString();
    }

}
