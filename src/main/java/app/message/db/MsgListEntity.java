/*
 * Carries one message: seven fields that mirror msg_center columns, plus two booleans, selectMode
 * and isSelected, that the DAO never binds. The fields are public and mutable, and two setters
 * change the flags in place. copy builds a new instance from explicit values, while copy$default
 * keeps chosen current values based on a bitmask. equals, hashCode and toString cover all nine
 * fields, so toggling either flag changes how an entity compares and hashes.
 */
package app.message.db;

import kotlin.jvm.internal.Intrinsics;

public final class MsgListEntity {
    public int id;
    public Long messageId;
    public Integer messageType;
    public Integer messageStatus;
    public Long msgCreateTime;
    public Long messageCursor;
    public String messageContent;

    public boolean selectMode;

    public boolean isSelected;

    /**
     * Sets the id and every numeric boxed field to 0 rather than null, and both flags to false. An
     * id of 0 is the value the insert query turns into NULL through nullif.
     */
    public MsgListEntity() {
        this(0, 0L, 0, 0, 0L, 0L, "", false, false);
    }

    public MsgListEntity(int id, Long messageId, Integer messageType, Integer messageStatus, Long msgCreateTime,
            Long messageCursor, String messageContent, boolean selectMode, boolean isSelected) {
        this.id = id;
        this.messageId = messageId;
        this.messageType = messageType;
        this.messageStatus = messageStatus;
        this.msgCreateTime = msgCreateTime;
        this.messageCursor = messageCursor;
        this.messageContent = messageContent;
        this.selectMode = selectMode;
        this.isSelected = isSelected;
    }

    // A set bit in mask keeps the entity's current value for the matching field instead of the argument.
    public static MsgListEntity copy$default(MsgListEntity entity, int id, Long messageId, Integer messageType,
            Integer messageStatus, Long msgCreateTime, Long messageCursor, String messageContent, boolean selectMode,
            boolean isSelected, int mask) {
        // For example, mask 0x41 (0x01 | 0x40) keeps the entity's id and messageContent and takes
        // every other value from the arguments. Mask 0 uses only the arguments, and 0x1FF returns
        // a copy equal to the entity.
        return entity.copy((mask & 1) != 0 ? entity.id : id, (mask & 2) != 0 ? entity.messageId : messageId,
                (mask & 4) != 0 ? entity.messageType : messageType,
                (mask & 8) != 0 ? entity.messageStatus : messageStatus,
                (mask & 0x10) != 0 ? entity.msgCreateTime : msgCreateTime,
                (mask & 0x20) != 0 ? entity.messageCursor : messageCursor,
                (mask & 0x40) != 0 ? entity.messageContent : messageContent,
                (mask & 0x80) != 0 ? entity.selectMode : selectMode,
                (mask & 0x100) != 0 ? entity.isSelected : isSelected);
    }

    /**
     * Always returns a new instance and leaves the receiver unchanged. Boxed numbers and strings
     * are immutable, so sharing them between the two instances has no effect on either.
     */
    public final MsgListEntity copy(int id, Long messageId, Integer messageType, Integer messageStatus,
            Long msgCreateTime, Long messageCursor, String messageContent, boolean selectMode, boolean isSelected) {
        return new MsgListEntity(id, messageId, messageType, messageStatus, msgCreateTime, messageCursor,
                messageContent, selectMode, isSelected);
    }

    /**
     * Mutates in place. Because the flags take part in equals and hashCode, changing one while the
     * entity is a HashMap key or in a HashSet leaves it under its old hash bucket.
     */
    public final void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    public final void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof MsgListEntity) {
                MsgListEntity that = (MsgListEntity) other;
                // Boxed and string fields are compared with null-safe equals, so two nulls match
                // but null never equals 0L. The flags must match too, so the same stored row with
                // different selection state is not equal.
                if (this.id == that.id && Intrinsics.areEqual(this.messageId, that.messageId)
                        && Intrinsics.areEqual(this.messageType, that.messageType)
                        && Intrinsics.areEqual(this.messageStatus, that.messageStatus)
                        && Intrinsics.areEqual(this.msgCreateTime, that.msgCreateTime)
                        && Intrinsics.areEqual(this.messageCursor, that.messageCursor)
                        && Intrinsics.areEqual(this.messageContent, that.messageContent)
                        && this.selectMode == that.selectMode && this.isSelected == that.isSelected) {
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
        // Folds all nine fields in order, adding each hash and multiplying by 31, with null
        // counting as 0 and the booleans adding 1 or 0. Int overflow wraps silently, which is
        // normal for hashes.
        int result = Integer.hashCode(this.id) * 31;
        Long messageId = this.messageId;
        result = (result + (messageId != null ? messageId.hashCode() : 0)) * 31;
        Integer messageType = this.messageType;
        result = (result + (messageType != null ? messageType.hashCode() : 0)) * 31;
        Integer messageStatus = this.messageStatus;
        result = (result + (messageStatus != null ? messageStatus.hashCode() : 0)) * 31;
        Long msgCreateTime = this.msgCreateTime;
        result = (result + (msgCreateTime != null ? msgCreateTime.hashCode() : 0)) * 31;
        Long messageCursor = this.messageCursor;
        result = (result + (messageCursor != null ? messageCursor.hashCode() : 0)) * 31;
        String messageContent = this.messageContent;
        result = (result + (messageContent != null ? messageContent.hashCode() : 0)) * 31;
        result = (result + (this.selectMode ? 1 : 0)) * 31;
        return result + (this.isSelected ? 1 : 0);
    }

    @Override
    public String toString() {
        // Lists all nine fields in declaration order, selection flags included.
        return "MsgListEntity(id=" + this.id + ", messageId=" + this.messageId + ", messageType=" + this.messageType
                + ", messageStatus=" + this.messageStatus + ", msgCreateTime=" + this.msgCreateTime
                + ", messageCursor=" + this.messageCursor + ", messageContent=" + this.messageContent
                + ", selectMode=" + this.selectMode + ", isSelected=" + this.isSelected + ")";
    }

}
