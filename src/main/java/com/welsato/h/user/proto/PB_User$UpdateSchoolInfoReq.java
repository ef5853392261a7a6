/*
 * A request holder for a school (schoolId id 1, schoolName id 2) and its province, city and
 * district, sent with the shared base request under the key "BaseReq".
 */
package com.welsato.h.user.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_User$UpdateSchoolInfoReq implements Serializable {
    public static final long serialVersionUID = 0;

    /**
     * Each region comes as an int code and a separate name: province uses ids 3 and 6, city 4 and
     * 7, and district 5 and 8. Nothing here keeps each code and its name in step.
     */
    @e(id = 3)
    public int province;
    @e(id = 4)
    public int city;
    @e(id = 7)
    public String cityName;
    @e(id = 5)
    public int district;
    @e(id = 6)
    public String provinceName;
    @e(id = 8)
    public String districtName;
    @e(id = 1)
    public int schoolId;
    @e(id = 2)
    public String schoolName;
    @SerializedName("BaseReq")
    @e(id = 255)
    public PB_Base$BaseReq baseReq;
}
