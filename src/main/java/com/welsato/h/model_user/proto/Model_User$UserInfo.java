package com.welsato.h.model_user.proto;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Fields are listed alphabetically, not by annotation id. Keep each field's id and
 * serialVersionUID unchanged when editing.
 */
public final class Model_User$UserInfo implements Serializable {
    public static final long serialVersionUID = 0;
    @ProtoField(id = 100)
    public String appLanguage;
    @ProtoField(id = 5)
    public long birthday;
    @ProtoField(id = 102)
    public int board;
    /**
     * Primitive fields like this one read false or 0 when never assigned, which looks the same as
     * an explicit false or 0.
     */
    @ProtoField(id = 34)
    public boolean canRtc;
    @ProtoField(id = 16)
    public String city;
    @SerializedName("city_id")
    @ProtoField(id = 39)
    public long cityId;
    @ProtoField(id = 101)
    public String contentLanguage;
    @ProtoField(id = 14)
    public String country;
    @SerializedName("country_id")
    @ProtoField(id = 37)
    public long countryId;
    @ProtoField(id = 12)
    public long createTime;
    @ProtoField(id = 33)
    public String decorationUri;
    @ProtoField(id = 32)
    public long decorationUsing;
    @ProtoField(id = 36)
    public String district;
    @SerializedName("district_id")
    @ProtoField(id = 40)
    public long districtId;
    @ProtoField(id = 7)
    public String email;
    @ProtoField(id = 4)
    public int gender;
    @ProtoField(id = 18)
    public String grade;
    @ProtoField(id = 26)
    public String graduateSchool;
    /**
     * List fields have no initializer and may be null rather than empty, so check them before
     * iterating.
     */
    @ProtoField(id = 31, tag = ProtoField.Tag.REPEATED)
    public List<Integer> hobby;
    @ProtoField(id = 42, tag = ProtoField.Tag.REPEATED)
    public List<Integer> hobbyV2;
    @ProtoField(id = 8)
    public String icon;
    @ProtoField(id = 24)
    public String introduction;
    @ProtoField(id = 21)
    public boolean isDeviceBind;
    @ProtoField(id = 6)
    public String mobile;
    @ProtoField(id = 3)
    public String nickName;
    @ProtoField(id = 19)
    public int olympic;
    @ProtoField(id = 15)
    public String province;
    @SerializedName("province_id")
    @ProtoField(id = 38)
    public long provinceId;
    @ProtoField(id = 201)
    public String remarkName;
    @ProtoField(id = 17)
    public String school;
    @ProtoField(id = 28)
    public String schoolCityName;
    @ProtoField(id = 29)
    public String schoolDistrictName;
    @ProtoField(id = 23)
    public int schoolId;
    @ProtoField(id = 27)
    public String schoolProvinceName;
    @ProtoField(id = 9)
    public String srcIcon;
    @ProtoField(id = 20)
    public int stuGrade;
    @ProtoField(id = 35)
    public long stuGradeModifyTime;
    @ProtoField(id = 30, tag = ProtoField.Tag.REPEATED)
    public List<Integer> subject;
    @ProtoField(id = 41, tag = ProtoField.Tag.REPEATED)
    public List<Integer> subjectV2;
    @ProtoField(id = 25)
    public String teachExperience;
    /**
     * Serializing this object needs Model_User$ThirdBind elements, and Model_User$UserCounter
     * below, to be Serializable whenever they are non-null.
     */
    @ProtoField(id = 103, tag = ProtoField.Tag.REPEATED)
    public List<Model_User$ThirdBind> thirdBindList;
    @ProtoField(id = 13)
    public long updateTime;
    @ProtoField(id = 22)
    public Model_User$UserCounter userCounter;
    @ProtoField(id = 104)
    public Model_User$UserIcon userIcon;
    @ProtoField(id = 1)
    public long userId;
    @ProtoField(id = 2)
    public int userRole;
    @ProtoField(id = 10)
    public int userType;
}
