/*
 * Holds one user record in sixteen mutable public fields. Fifteen of them are written by
 * UserDaoImpl's statements, while status exists only in memory. Instances come from the no-arg
 * constructor, the full constructor, or the bitmask constructor, which substitutes defaults per
 * argument; copy builds a new instance from explicit values. equals, hashCode and toString cover
 * all sixteen fields. The two getters default or range-check the class and board values for
 * callers.
 */
package app.user.dao;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * All field types here are long, Integer, Long or String, so Java serialization can write every
 * field.
 */
public final class UserEntity implements Serializable {

    /**
     * Primitive, so it can never be null; it is 0 when a default is applied.
     */
    public long userId;

    /** 班级 */
    public Integer stuClass;

    /** 板块 */
    public Integer stuBoard;

    /** 头像 */
    public String avatar;

    /** 手机号 */
    public String phone;

    /** 语言 */
    public String language;

    /** 登录方式 */
    public Integer loginType;

    /** 昵称 */
    public String nickName;

    /** 其它信息 */
    public String extraInfo;

    /** facebook 登录 */
    public Integer facebookLogin;

    /** facebook 昵称 */
    public String facebookNickName;

    /** google 登录 */
    public Integer googleLogin;

    /**
     * Set to the empty string, not null, when the bitmask default applies.
     */
    public String email;

    public Long writeTime;

    /**
     * Set to 0 when the bitmask default applies; otherwise it may stay null.
     */
    public Long coins;

    /**
     * None of the DAO statements read or write this field, so entities loaded by FindUserCallable
     * keep the bitmask default 0.
     */
    public Integer status;

    /**
     * 65535 sets bits 1 through 32768, so every argument is replaced: userId 0, both login ints
     * -1, facebookNickName and email "", coins 0, status 0, others null.
     */
    public UserEntity() {
        this(0L, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 65535);
    }

    /**
     * Assigns each argument as given, with no validation or defaults.
     */
    public UserEntity(long userId, Integer stuClass, Integer stuBoard, String avatar, String phone, String language, Integer loginType, String nickName, String extraInfo, Integer facebookLogin, String facebookNickName, Integer googleLogin, String email, Long writeTime, Long coins, Integer status) {
        super();
        this.userId = userId;
        this.stuClass = stuClass;
        this.stuBoard = stuBoard;
        this.avatar = avatar;
        this.phone = phone;
        this.language = language;
        this.loginType = loginType;
        this.nickName = nickName;
        this.extraInfo = extraInfo;
        this.facebookLogin = facebookLogin;
        this.facebookNickName = facebookNickName;
        this.googleLogin = googleLogin;
        this.email = email;
        this.writeTime = writeTime;
        this.coins = coins;
        this.status = status;
    }

    /**
     * Each bit set in {@code defaults} replaces the matching argument with its default value.
     */
    public UserEntity(long userId, Integer stuClass, Integer stuBoard, String avatar, String phone, String language, Integer loginType, String nickName, String extraInfo, Integer facebookLogin, String facebookNickName, Integer googleLogin, String email, Long writeTime, Long coins, Integer status, int defaults) {
        // Bit 2^i picks the i-th parameter in order. For example, defaults 16896 (512 + 16384)
        // keeps every passed value except facebookLogin, which becomes -1, and coins, which
        // becomes 0; the email test is written as == 0 but follows the same rule.
        this((defaults & 1) != 0 ? 0L : userId, (defaults & 2) != 0 ? null : stuClass, (defaults & 4) != 0 ? null : stuBoard,
                (defaults & 8) != 0 ? null : avatar, (defaults & 16) != 0 ? null : phone, (defaults & 32) != 0 ? null : language,
                (defaults & 64) != 0 ? null : loginType, (defaults & 128) != 0 ? null : nickName, (defaults & 256) != 0 ? null : extraInfo,
                (defaults & 512) != 0 ? Integer.valueOf(-1) : facebookLogin, (defaults & 1024) != 0 ? "" : facebookNickName,
                (defaults & 2048) != 0 ? Integer.valueOf(-1) : googleLogin, (defaults & 4096) == 0 ? email : "",
                (defaults & 8192) != 0 ? null : writeTime, (defaults & 16384) != 0 ? Long.valueOf(0L) : coins,
                (defaults & 32768) != 0 ? Integer.valueOf(0) : status);
    }

    /**
     * Applies no defaults; the result equals this entity only when all sixteen arguments match its
     * fields.
     */
    public final UserEntity copy(long userId, Integer stuClass, Integer stuBoard, String avatar, String phone, String language, Integer loginType, String nickName, String extraInfo, Integer facebookLogin, String facebookNickName, Integer googleLogin, String email, Long writeTime, Long coins, Integer status) {
        UserEntity userEntity = new UserEntity(userId, stuClass, stuBoard, avatar, phone, language, loginType, nickName, extraInfo, facebookLogin, facebookNickName, googleLogin, email, writeTime, coins, status);
        return userEntity;
    }

    /**
     * Checks identity, then type, then each field; Intrinsics.areEqual treats two nulls as equal
     * and otherwise calls equals. Fields are public and mutable, so changing one after storing the
     * entity in a hash-based collection breaks lookups.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UserEntity) {
                UserEntity userEntity = (UserEntity) obj;
                if (this.userId != userEntity.userId || !Intrinsics.areEqual(this.stuClass, userEntity.stuClass) || !Intrinsics.areEqual(this.stuBoard, userEntity.stuBoard) || !Intrinsics.areEqual(this.avatar, userEntity.avatar) || !Intrinsics.areEqual(this.phone, userEntity.phone) || !Intrinsics.areEqual(this.language, userEntity.language) || !Intrinsics.areEqual(this.loginType, userEntity.loginType) || !Intrinsics.areEqual(this.nickName, userEntity.nickName) || !Intrinsics.areEqual(this.extraInfo, userEntity.extraInfo) || !Intrinsics.areEqual(this.facebookLogin, userEntity.facebookLogin) || !Intrinsics.areEqual(this.facebookNickName, userEntity.facebookNickName) || !Intrinsics.areEqual(this.googleLogin, userEntity.googleLogin) || !Intrinsics.areEqual(this.email, userEntity.email) || !Intrinsics.areEqual(this.writeTime, userEntity.writeTime) || !Intrinsics.areEqual(this.coins, userEntity.coins) || !Intrinsics.areEqual(this.status, userEntity.status)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Returns the class if it lies between 6 and 12, otherwise 10.
     */
    public final int getStuClass() {
        Integer stuClass = this.stuClass;
        if (stuClass != null) {
            int intValue = stuClass.intValue();
            // The range is inclusive: 6 and 12 are returned as they are, while 5, 13 or a null
            // field all yield 10.
            if (6 > intValue || 12 < intValue) {
                stuClass = null;
            }
            if (stuClass != null) {
                return stuClass;
            }
        }
        return 10;
    }

    /**
     * Null yields 1; any other value is returned unchanged, with no range check.
     */
    public final int getStuBoard() {
        int inner;
        if (this.stuBoard != null) {
            inner = this.stuBoard.intValue();
        } else {
            inner = 1;
        }
        return inner;
    }

    /**
     * Folds all sixteen fields with multiplier 31 in the same order as equals, counting null as 0,
     * so equal entities hash alike; int overflow just wraps.
     */
    @Override
    public int hashCode() {
        int result = Long.hashCode(this.userId) * 31;
        Integer stuClass = this.stuClass;
        result = (result + (stuClass != null ? stuClass.hashCode() : 0)) * 31;
        Integer stuBoard = this.stuBoard;
        result = (result + (stuBoard != null ? stuBoard.hashCode() : 0)) * 31;
        String avatar = this.avatar;
        result = (result + (avatar != null ? avatar.hashCode() : 0)) * 31;
        String phone = this.phone;
        result = (result + (phone != null ? phone.hashCode() : 0)) * 31;
        String language = this.language;
        result = (result + (language != null ? language.hashCode() : 0)) * 31;
        Integer loginType = this.loginType;
        result = (result + (loginType != null ? loginType.hashCode() : 0)) * 31;
        String nickName = this.nickName;
        result = (result + (nickName != null ? nickName.hashCode() : 0)) * 31;
        String extraInfo = this.extraInfo;
        result = (result + (extraInfo != null ? extraInfo.hashCode() : 0)) * 31;
        Integer facebookLogin = this.facebookLogin;
        result = (result + (facebookLogin != null ? facebookLogin.hashCode() : 0)) * 31;
        String facebookNickName = this.facebookNickName;
        result = (result + (facebookNickName != null ? facebookNickName.hashCode() : 0)) * 31;
        Integer googleLogin = this.googleLogin;
        result = (result + (googleLogin != null ? googleLogin.hashCode() : 0)) * 31;
        String email = this.email;
        result = (result + (email != null ? email.hashCode() : 0)) * 31;
        Long writeTime = this.writeTime;
        result = (result + (writeTime != null ? writeTime.hashCode() : 0)) * 31;
        Long coins = this.coins;
        result = (result + (coins != null ? coins.hashCode() : 0)) * 31;
        Integer status = this.status;
        return result + (status != null ? status.hashCode() : 0);
    }

    /**
     * Prints every field in declaration order, including phone and email, with null fields printed
     * as "null".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("UserEntity(userId=");
        sb.append(this.userId);
        sb.append(", stuClass=");
        sb.append(this.stuClass);
        sb.append(", stuBoard=");
        sb.append(this.stuBoard);
        sb.append(", avatar=");
        sb.append(this.avatar);
        sb.append(", phone=");
        sb.append(this.phone);
        sb.append(", language=");
        sb.append(this.language);
        sb.append(", loginType=");
        sb.append(this.loginType);
        sb.append(", nickName=");
        sb.append(this.nickName);
        sb.append(", extraInfo=");
        sb.append(this.extraInfo);
        sb.append(", facebookLogin=");
        sb.append(this.facebookLogin);
        sb.append(", facebookNickName=");
        sb.append(this.facebookNickName);
        sb.append(", googleLogin=");
        sb.append(this.googleLogin);
        sb.append(", email=");
        sb.append(this.email);
        sb.append(", writeTime=");
        sb.append(this.writeTime);
        sb.append(", coins=");
        sb.append(this.coins);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(")");
        return sb.toString();
    }
}
