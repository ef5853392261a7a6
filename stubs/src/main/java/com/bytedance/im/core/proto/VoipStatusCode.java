/*
 * Stand-in for the maker's IM SDK proto enum com.bytedance.im.core.proto.VoipStatusCode.
 * Only SUCCESS (0) is named by the code.
 */
package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/** Status of a voice call request. */
public enum VoipStatusCode implements WireEnum {
    SUCCESS(0);

    public static final ProtoAdapter<VoipStatusCode> ADAPTER = ProtoAdapter.newEnumAdapter(VoipStatusCode.class);

    private final int value;

    VoipStatusCode(int value) {
        this.value = value;
    }

    public static VoipStatusCode fromValue(int value) {
        return value == 0 ? SUCCESS : null;
    }

    @Override
    public int getValue() {
        return value;
    }
}
