/*
 * Holds one row of online_answer as mutable public fields, matching the 13 columns the DAO binds.
 * equals, hashCode and toString compare, hash and print all 13 fields. Null fields are equal to
 * each other and hash to 0. The no-argument constructor gives every field a non-null default:
 * zeros, empty strings, hasRead false and showShare true.
 */
package app.evveza.db;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class AnswerListEntity implements Serializable {

    /**
     * A primitive, so never null; the default 0 is stored as NULL on insert through the DAO's
     * nullif.
     */
    public int autoId;

    public Long questionId;

    public String listTitle;

    public Long submitTime;

    public Long answerTime;

    public Integer answerType;

    public Integer questionStatus;

    public String questionImgUrl;

    public Long itemId;

    public Boolean hasRead;

    public String listSubTitle;

    public Boolean showShare;

    public String answerContent;

    @Override
    public boolean equals(Object other) {
        // Returns true at once when both references are the same object; otherwise the other
        // object must be an AnswerListEntity with every field equal.
        if (this != other) {
            if (other instanceof AnswerListEntity) {
                AnswerListEntity that = (AnswerListEntity) other;
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so
                // null-valued fields compare without throwing.
                if (this.autoId == that.autoId && Intrinsics.areEqual(this.questionId, that.questionId) && Intrinsics.areEqual(this.listTitle, that.listTitle) && Intrinsics.areEqual(this.submitTime, that.submitTime) && Intrinsics.areEqual(this.answerTime, that.answerTime) && Intrinsics.areEqual(this.answerType, that.answerType) && Intrinsics.areEqual(this.questionStatus, that.questionStatus) && Intrinsics.areEqual(this.questionImgUrl, that.questionImgUrl) && Intrinsics.areEqual(this.itemId, that.itemId) && Intrinsics.areEqual(this.hasRead, that.hasRead) && Intrinsics.areEqual(this.listSubTitle, that.listSubTitle) && Intrinsics.areEqual(this.showShare, that.showShare) && Intrinsics.areEqual(this.answerContent, that.answerContent)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Folds each field in turn: the running value plus the field's hash, times 31. int
        // overflow simply wraps. Uses the same fields as equals, so equal entities hash alike.
        int result = Integer.hashCode(this.autoId) * 31;
        Long longValue = this.questionId;
        // Holds the answerContent hash and stays 0 when that field is null.
        int lastHash = 0;
        result = (result + (longValue != null ? longValue.hashCode() : 0)) * 31;
        String stringValue = this.listTitle;
        result = (result + (stringValue != null ? stringValue.hashCode() : 0)) * 31;
        longValue = this.submitTime;
        result = (result + (longValue != null ? longValue.hashCode() : 0)) * 31;
        longValue = this.answerTime;
        result = (result + (longValue != null ? longValue.hashCode() : 0)) * 31;
        Integer intValue = this.answerType;
        result = (result + (intValue != null ? intValue.hashCode() : 0)) * 31;
        intValue = this.questionStatus;
        result = (result + (intValue != null ? intValue.hashCode() : 0)) * 31;
        stringValue = this.questionImgUrl;
        result = (result + (stringValue != null ? stringValue.hashCode() : 0)) * 31;
        longValue = this.itemId;
        result = (result + (longValue != null ? longValue.hashCode() : 0)) * 31;
        Boolean boolValue = this.hasRead;
        result = (result + (boolValue != null ? boolValue.hashCode() : 0)) * 31;
        stringValue = this.listSubTitle;
        result = (result + (stringValue != null ? stringValue.hashCode() : 0)) * 31;
        boolValue = this.showShare;
        result = (result + (boolValue != null ? boolValue.hashCode() : 0)) * 31;
        stringValue = this.answerContent;
        if (stringValue != null) {
            lastHash = stringValue.hashCode();
        }

        // The last field is added after the final multiplication, with no trailing times 31.
        return result + lastHash;
    }

    @Override
    public String toString() {
        // Labels autoId as "id" in the output; every other field keeps its own name.
        return "AnswerListEntity(id=" + this.autoId + ", questionId=" + this.questionId + ", listTitle=" + this.listTitle + ", submitTime=" + this.submitTime + ", answerTime=" + this.answerTime + ", answerType=" + this.answerType + ", questionStatus=" + this.questionStatus + ", questionImgUrl=" + this.questionImgUrl + ", itemId=" + this.itemId + ", hasRead=" + this.hasRead + ", listSubTitle=" + this.listSubTitle + ", showShare=" + this.showShare + ", answerContent=" + this.answerContent + ")";
    }

    /**
     * Fills every wrapper field with a non-null value, so a fresh entity binds no NULLs except the
     * key that nullif converts.
     */
    public AnswerListEntity() {
        this.autoId = 0;
        this.questionId = 0L;
        this.listTitle = "";
        this.submitTime = 0L;
        this.answerTime = 0L;
        this.answerType = 0;
        this.questionStatus = 0;
        this.questionImgUrl = "";
        this.itemId = 0L;
        this.hasRead = false;
        this.listSubTitle = "";
        // The only field whose default is true.
        this.showShare = true;
        this.answerContent = "";
    }
}
