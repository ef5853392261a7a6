/*
 * Serializable data holder for a school record with no logic: an int id, a name, and address text
 * split into address, province, city and district strings.
 */
package com.welsato.h.model_school.proto;

import f.b.e0.p.e;

import java.io.Serializable;

public final class Model_School$SchoolBase implements Serializable {

    public static final long serialVersionUID = 0L;

    @e(id = 3)
    public String address;

    @e(id = 5)
    public String cityName;

    @e(id = 6)
    public String districtName;

    @e(id = 1)
    public int id;

    @e(id = 2)
    public String name;

    @e(id = 4)
    public String provinceName;
}
