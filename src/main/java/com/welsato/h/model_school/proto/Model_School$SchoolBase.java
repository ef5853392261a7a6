package com.welsato.h.model_school.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;

/**
 * Ids are wire tags and do not follow declaration order; id is tag 1 and address is tag 3. Keep
 * each id stable.
 */
public final class Model_School$SchoolBase implements Serializable {

    public static final long serialVersionUID = 0L;

    @ProtoField(id = 3)
    public String address;

    @ProtoField(id = 5)
    public String cityName;

    @ProtoField(id = 6)
    public String districtName;

    @ProtoField(id = 1)
    public int id;

    @ProtoField(id = 2)
    public String name;

    @ProtoField(id = 4)
    public String provinceName;
}
