/*
 * Describes one recorded resource: who created it, its cover, page and item counts, correctness
 * counts, reviewer, device, links, timing and read state. Two int fields hold numbers from enums
 * in this package: resourceMode from Model_Homework$RecordResourceMode and sourceType from
 * Model_Homework$RecordResourceSourceType. As plain ints, they can also hold a number that neither
 * enum lists.
 */
package com.welsato.h.model_homework.proto;

import com.welsato.h.model_user.proto.Model_User$UserDevice;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * To decode these fields, pass resourceMode to RecordResourceMode.findByValue and sourceType to
 * RecordResourceSourceType.findByValue. Both return null for an unlisted number, for example 5 in
 * either enum, so check the result before use. Only videoStatus has an explicit Gson key,
 * video_status.
 */
public final class Model_Homework$RecordResource implements Serializable {

    /**
     * 资源ID
     */
    @e(id = 1)
    public long resourceId;

    /**
     * 用户ID
     */
    @e(id = 2)
    public long creatorId;

    /**
     * 资源类型 @Model_Homework$RecordResourceMode
     */
    @e(id = 3)
    public int resourceMode;

    /**
     * 资源封面Image
     */
    @e(id = 4)
    public String coverImage;

    /**
     * 资源状态
     */
    @e(id = 5)
    public int status;

    /**
     * 题目数量
     */
    @e(id = 6)
    public int sumItems;

    /**
     * 页面数量
     */
    @e(id = 7)
    public int sumPages;

    /**
     * 页面显示方式
     */
    @e(id = 8)
    public int showType;

    /**
     * 用户设备
     */
    @e(id = 9)
    public Model_User$UserDevice userDevice;

    /**
     * 跳转入口
     */
    @e(id = 10)
    public String jumpEntrance;

    /**
     * 时长
     */
    @e(id = 11)
    public int duration;

    /**
     * 是否已读
     */
    @e(id = 12)
    public boolean hasRead;

    /**
     * 创建时间
     */
    @e(id = 13)
    public long insertTime;

    /**
     * 更新时间
     */
    @e(id = 14)
    public long updateTime;

    /**
     * 作答正确的题目总数
     */
    @e(id = 15)
    public int sumCorrects;

    /**
     * 正确wrong的数量
     */
    @e(id = 16)
    public int countCorrectWrong;

    /**
     * 批阅老师
     */
    @e(id = 17)
    public long reviewer;

    /**
     * 资源来源 @Model_Homework$RecordResourceSourceType
     */
    @e(id = 18)
    public int sourceType;

    /**
     * 场景ID
     */
    @e(id = 19)
    public long sceneId;

    /**
     * 资源链接
     */
    @e(id = 20, tag = e.a.REPEATED)
    public List<String> resourceUrls;

    /**
     * 视频状态
     */
    @e(id = 21)
    @SerializedName("video_status")
    public int videoStatus;

    public static final long serialVersionUID = 0L;
}
