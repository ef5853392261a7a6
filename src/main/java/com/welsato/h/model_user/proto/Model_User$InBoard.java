package com.welsato.h.model_user.proto;

import com.google.gson.annotations.SerializedName;

/**
 * The user's exam board, by the board codes the app uses (1 CBSE, 2 ICSE, 3 to 14 state boards, 19
 * state board, 100 other).
 */
public enum Model_User$InBoard {
    /**
     * No board chosen; the board picker keeps its confirm button off for it.
     */
    @SerializedName("0")
    BOARD_NOTE_USED(0),
    @SerializedName("1")
    CENTRAL_BOARD(1),
    @SerializedName("2")
    ICSE_BOARD(2),
    @SerializedName("3")
    MAHARASHTRA_BOARD(3),
    @SerializedName("4")
    TAMIL_NADU_BOARD(4),
    @SerializedName("5")
    KARNATAKA_BOARD(5),
    @SerializedName("6")
    WEST_BENGAL_BOARD(6),
    @SerializedName("7")
    ANDHRA_PRADESH_BOARD(7),
    @SerializedName("8")
    UTTAR_PRADESH_BOARD(8),
    @SerializedName("9")
    BIHAR_BOARD(9),
    @SerializedName("10")
    RAJASTHAN_BOARD(10),
    @SerializedName("11")
    MADHYA_PRADESH_BOARD(11),
    @SerializedName("12")
    GUJARAT_BOARD(12),
    @SerializedName("13")
    KERALA_BOARD(13),
    @SerializedName("14")
    TELANGANA_BOARD(14),
    @SerializedName("19")
    STATE_BOARD(19),
    @SerializedName("100")
    OTHER_BOARD(100),
    UNRECOGNIZED(-1);

    public final int value;

    private Model_User$InBoard(int value) {
        this.value = value;
    }

    /**
     * @return The int value.
     */
    public final int getValue() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value, or null if there is none.
     */
    public static Model_User$InBoard findByValue(int value) {
        switch (value) {
            case 0:
                return BOARD_NOTE_USED;
            case 1:
                return CENTRAL_BOARD;
            case 2:
                return ICSE_BOARD;
            case 3:
                return MAHARASHTRA_BOARD;
            case 4:
                return TAMIL_NADU_BOARD;
            case 5:
                return KARNATAKA_BOARD;
            case 6:
                return WEST_BENGAL_BOARD;
            case 7:
                return ANDHRA_PRADESH_BOARD;
            case 8:
                return UTTAR_PRADESH_BOARD;
            case 9:
                return BIHAR_BOARD;
            case 10:
                return RAJASTHAN_BOARD;
            case 11:
                return MADHYA_PRADESH_BOARD;
            case 12:
                return GUJARAT_BOARD;
            case 13:
                return KERALA_BOARD;
            case 14:
                return TELANGANA_BOARD;
            case 19:
                return STATE_BOARD;
            case 100:
                return OTHER_BOARD;
            default:
                return null;
        }
    }
}
