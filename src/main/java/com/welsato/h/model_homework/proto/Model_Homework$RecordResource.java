package com.welsato.h.model_homework.proto;

import com.welsato.h.model_user.proto.Model_User$UserDevice;

import app.sdk.rpc.proto.ProtoField;
import app.sdk.rpc.proto.ProtoField.Tag;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Record resource summary. resourceMode and sourceType hold raw enum numbers. Convert them with
 * the enums' findByValue, which returns null for unlisted numbers. Only videoStatus has an
 * explicit Gson name ("video_status"). Other fields use Gson's default naming.
 */
public final class Model_Homework$RecordResource implements Serializable {

    /**
     * 资源ID
     */
    @ProtoField(id = 1)
    public long resourceId;

    /**
     * 用户ID
     */
    @ProtoField(id = 2)
    public long creatorId;

    /**
     * 资源类型 @Model_Homework$RecordResourceMode
     */
    @ProtoField(id = 3)
    public int resourceMode;

    /**
     * 资源封面Image
     */
    @ProtoField(id = 4)
    public String coverImage;

    /**
     * 资源状态
     */
    @ProtoField(id = 5)
    public int status;

    /**
     * 题目数量
     */
    @ProtoField(id = 6)
    public int sumItems;

    /**
     * 页面数量
     */
    @ProtoField(id = 7)
    public int sumPages;

    /**
     * 页面显示方式
     */
    @ProtoField(id = 8)
    public int showType;

    /**
     * 用户设备
     */
    @ProtoField(id = 9)
    public Model_User$UserDevice userDevice;

    /**
     * 跳转入口
     */
    @ProtoField(id = 10)
    public String jumpEntrance;

    /**
     * 时长
     */
    @ProtoField(id = 11)
    public int duration;

    /**
     * 是否已读
     */
    @ProtoField(id = 12)
    public boolean hasRead;

    /**
     * 创建时间
     */
    @ProtoField(id = 13)
    public long insertTime;

    /**
     * 更新时间
     */
    @ProtoField(id = 14)
    public long updateTime;

    /**
     * 作答正确的题目总数
     */
    @ProtoField(id = 15)
    public int sumCorrects;

    /**
     * 正确wrong的数量
     */
    @ProtoField(id = 16)
    public int countCorrectWrong;

    /**
     * 批阅老师
     */
    @ProtoField(id = 17)
    public long reviewer;

    /**
     * 资源来源 @Model_Homework$RecordResourceSourceType
     */
    @ProtoField(id = 18)
    public int sourceType;

    /**
     * 场景ID
     */
    @ProtoField(id = 19)
    public long sceneId;

    /**
     * 资源链接
     */
    @ProtoField(id = 20, tag = Tag.REPEATED)
    public List<String> resourceUrls;

    /**
     * 视频状态
     */
    @ProtoField(id = 21)
    @SerializedName("video_status")
    public int videoStatus;

    /**
     * Fixed at 0; changing it stops earlier serialized instances from deserializing.
     */
    public static final long serialVersionUID = 0L;
}
