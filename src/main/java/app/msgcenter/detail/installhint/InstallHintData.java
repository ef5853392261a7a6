/*
 * Holds one install-hint message (title, reply text, reply time) as a serializable value whose
 * equality and hash cover all three fields.
 */
package app.msgcenter.detail.installhint;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class InstallHintData implements Serializable {

    public String title;

    public String replyContent;

    /**
     * Reply time in seconds; the fragment multiplies it by 1000 before formatting.
     */
    public long replyCreateTime;

    public InstallHintData() {
        // Defaults to empty strings and time 0, so the getters return non-null text unless the
        // public fields are later set to null.
        this("", "", 0);
    }

    public InstallHintData(String title, String replyContent, long replyCreateTime) {
        this.title = title;
        this.replyContent = replyContent;
        this.replyCreateTime = replyCreateTime;
    }

    public final String getReplyContent() {
        return this.replyContent;
    }

    public final long getReplyCreateTime() {
        return this.replyCreateTime;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof InstallHintData) {
            InstallHintData installHintData = (InstallHintData) obj;
            // Intrinsics.areEqual treats two nulls as equal, so null titles or replies compare
            // without throwing.
            if (Intrinsics.areEqual(this.title, installHintData.title) && Intrinsics.areEqual(this.replyContent, installHintData.replyContent) && this.replyCreateTime == installHintData.replyCreateTime) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        String str = this.title;
        int i = 0;
        // Computes (titleHash*31 + replyHash)*31 + timeHash, with a null string counting as 0;
        // e.g. null, null, 0 hashes to 0. Because the fields are public, changing one after the
        // object is put in a hash set changes this value.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.replyContent;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return Long.valueOf(this.replyCreateTime).hashCode() + ((hashCode + i) * 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("InstallHintData(title=");
        builder.append(this.title);
        builder.append(", replyContent=");
        builder.append(this.replyContent);
        builder.append(", replyCreateTime=");
        builder.append(this.replyCreateTime);
        builder.append(")");
        return builder.toString();
    }
}
