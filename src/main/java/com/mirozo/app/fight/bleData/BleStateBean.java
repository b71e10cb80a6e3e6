/*
 * Holds the fixed frames sent to and received from the BLE device, plus builders for frames whose
 * payload varies. Every frame starts with byte 0x02 and ends with 0x03. Four-byte frames appear
 * both as long constants and as V2_ byte arrays, which match the long and byte[] overloads of
 * BleService.sendMsg. The builders encode each number as value + 16, cast to a byte, and several
 * long constants share one value.
 */
package com.mirozo.app.fight.bleData;

public class BleStateBean {

    /**
     * 设备版本信息
     * 返回字符集  "V1.1\0\0", "V1.2\0\0", "V1.3\0\0"
     */
    public final static byte[] DEVICE_VERSION1 = new byte[]{0x56, 0x31, 0x2E, 0x31, 0x00, 0x00};
    /**
     * BleService.onGetBleMsg compares incoming replies to these three arrays with Arrays.equals. A
     * reply must equal one of them exactly, trailing zeros included, to be kept as the version
     * instead of forwarded.
     */
    public final static byte[] DEVICE_VERSION2 = new byte[]{0x56, 0x31, 0x2E, 0x32, 0x00, 0x00};
    public final static byte[] DEVICE_VERSION3 = new byte[]{0x56, 0x31, 0x2E, 0x33, 0x00, 0x00};

    /**
     * START_FIGHT, TRY_FIGHT, FIGHT_OUT and FIGHT_END have the same values as
     * DEVICE_STATE_FIGHTING, DEVICE_STATE_TRYFIGHT, DEVICE_STATE_FINGHTOUT and
     * DEVICE_STATE_FINGHTEND, so a command and its state cannot be told apart by value.
     */
    public final static long START_FIGHT = 0x02460E03;

    public final static long TRY_FIGHT = 0x02460803;

    public final static long TRY_FIGHT_END = 0x02460903;

    public final static long FIGHT_OUT = 0x02461203;

    public final static long FIGHT_END = 0x02461303;

    public final static long GROUP_OVER = 0x02460D03;

    /**
     * 锁枪
     */
    public final static long SET_LOCK_GUN = 0x024C4C03;

    /**
     * 锁枪成功
     */
    public final static long SET_LOCK_SUCCESS = 0x024C4C03;

    /**
     * 锁枪失败
     */
    public final static long SET_LOCK_FAILED = 0x024C4D03;

    /**
     * 查询锁枪状态
     */
    public final static long CHECK_LOCK_STATE = 0x024C4F03;

    /**
     * 开枪解锁
     */
    public final static long RELEASE_LOCK_GUN = 0x024C5503;

    /**
     * 解锁成功
     */
    public final static long RELEASE_LOCK_SUCCESS = 0x024C5503;

    /**
     * 解锁失败
     */
    public final static long RELEASE_LOCK_FAILED = 0x024C5603;

    /**
     * SET_LOCK_GUN, SET_LOCK_SUCCESS and LOCK_GUN hold one value, as do RELEASE_LOCK_GUN,
     * RELEASE_LOCK_SUCCESS and UN_LOCK_GUN. A switch over these longs can therefore carry only one
     * case label per value.
     */
    public final static long UNKNOW_LOCK_GUN = 0x024C5403;

    /**
     * 未锁枪
     */
    public final static long UN_LOCK_GUN = 0x024C5503;

    /**
     * 生命值信息
     */
    public final static long CHECK_LIFE = 0x024C3F03;

    /**
     * 设置生命值信息
     */
    public final static long SET_DEAD = 0x024C3003; //set as DED

    public final static long SET_REVIVAL = 0x024C3403; //set as revive

    /**
     * 查询对战状态信息
     */
    public final static long CHECK_DEVICE_STATE = 0x02463F03;

    public final static long DEVICE_STATE_UNFIGHT = 0x02460103; //UNFIGHT

    public final static long DEVICE_STATE_TRYFIGHT = 0x02460803; //TRYFIGHT

    public final static long DEVICE_STATE_FIGHTING = 0x02460E03; //FIGHTING

    public final static long DEVICE_STATE_FINGHTOUT = 0x02461203; //FINGHTOUT

    public final static long DEVICE_STATE_FINGHTEND = 0x02461303; //FINGHTEND

    public final static long DEVICE_STATE_FINGHTDDED = 0x02462803; //FINGHTDDED

    /**
     * 查询生死状态信息
     */
    public final static long CHECK_SURVIVE = 0x02533F03;

    public final static long CHECK_SURVIVE_DED = 0x02533103;

    public final static long CHECK_SURVIVE_ALIVE = 0x02533203;

    /**
     * With the +16 encoding, 199 becomes 215, which still fits in one unsigned byte; any input
     * above 239 wraps when cast, so 240 becomes 0x00.
     */
    public final static int MAX_HP_COUNT = 199;

    /**
     * CHECK_LIFE_ZERO equals SET_DEAD, RECON_LIFE_ONE, LIFE_ZERO_RECEIVE and FIGHT_DED. The
     * RECON_LIFE_ series is offset by one from CHECK_LIFE_, so CHECK_LIFE_ONE equals
     * RECON_LIFE_TWO.
     */
    public final static long CHECK_LIFE_ZERO = 0x024C3003;

    public final static long CHECK_LIFE_ONE = 0x024C3103;

    public final static long CHECK_LIFE_TWO = 0x024C3203;

    public final static long CHECK_LIFE_THREE = 0x024C3303;

    public final static long START_LIFE_ERROR = 0x024C4003;

    public final static long START_ONE_LIFE = 0x024C4103;

    public final static long START_TWO_LIFE = 0x024C4203;

    public final static long START_THREE_LIFE = 0x024C4303;

    public final static long RECON_LIFE_ONE = 0x024C3003;

    public final static long RECON_LIFE_TWO = 0x024C3103;

    public final static long RECON_LIFE_THREE = 0x024C3203;

    /*
        发送锁枪命令 - 0x02, 0x41, 0x19
     */
    public final static byte[] V2_SET_LOCK_GUN = new byte[]{0x02, 0x41, 0x19, 0x03};

    /**
     * The V2_ lock frames differ only in their third byte. They are arrays, so compare replies
     * with Arrays.equals, not ==.
     */
    public final static byte[] V2_SET_LOCK_SUCCESS = new byte[]{0x02, 0x41, 0x20, 0x03};

    public final static byte[] V2_SET_LOCK_FAILED = new byte[]{0x02, 0x41, 0x21, 0x03};

    public final static byte[] V2_RELEASE_LOCK_GUN = new byte[]{0x02, 0x41, 0x22, 0x03};

    public final static byte[] V2_RELEASE_LOCK_SUCCESS = new byte[]{0x02, 0x41, 0x23, 0x03};

    public final static byte[] V2_RELEASE_LOCK_FAILED = new byte[]{0x02, 0x41, 0x24, 0x03};

    /**
     * 查询生命值信息 - 0x02, 0x49, 0xF0
     */
    public final static byte[] V2_CHECK_LIFE = new byte[]{0x02, 0x49, (byte) 0xF0, 0x03};

    /**
     * 查询枪时间 - 0x02, 0x4A, 0xF1
     */
    public final static byte[] V2_CHECK_GUN_TIME = new byte[]{0x02, 0x4A, (byte) 0xF1, 0x03};

    public final static long CHECK_SHOT_GRENADE_ZERO = 0x02423003;

    public final static long CHECK_SHOT_BULLET = 0x02475F03;

    public final static long LOCK_GUN = 0x024C4C03;

    public final static long CHECK_SHOT_LASER = 0x02474F03;

    public final static long CHECK_SHOT_GRENADE = 0x02423F03;

    public final static long CHECK_SHOT = 0x02473F03;

    public final static long CHECK_SHOT_ZERO = 0x02473003;

    public final static long CHECK_SHOT_ONE = 0x02473103;

    public final static long CHECK_SHOT_TWO = 0x02473203;

    public final static long CHECK_SHOT_THREE = 0x02473303;

    public final static long CHECK_SHOT_GRENADE_ONE = 0x02423103;

    public final static long LIFE_ONE_RECEIVE = 0x024C3103;

    public final static long LIFE_ZERO_RECEIVE = 0x024C3003;

    public final static long LIFE_TWO_RECEIVE = 0x024C3203;

    public final static long FIGHT_BOOM_DED = 0x024C2903; //boom DED

    public final static long FIGHT_DED = 0x024C3003;

    public final static long FIGHT_END_OVER = 0x02533103;

    public final static long FIGHT_END_SURVIVE = 0x02533203;

    /**
     * CHECK_DEVICE_NAME is CHANGE_DEVICE_NAME with a '?' appended; these text commands match
     * BleService.sendMsg(String).
     */
    public static final String CHANGE_DEVICE_NAME = "BTMC:";
    public static final String CHECK_DEVICE_NAME = "BTMC:?";
    public static final String CHECK_DEVICE_VERSION = "6666BB?";

    /**
     * Builds a ten-byte frame whose second byte is 0x47, with hp at index 2 and hpCount at index
     * 8. For example, hp 5 and hpCount 3 give 0x15 and 0x13. A zero gunDamage or hitDamage becomes
     * the fixed byte 0x1A or 0x24 rather than 0x10. Index 3 stays 0x00, and indexes 5 and 7 are
     * always 0x24 and 0x11.
     */
    public static byte[] getHp(int hp, int hpCount, int gunDamage, int hitDamage) {
        byte[] msg = new byte[]{0x02, 0x47, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x03};

        msg[2] = (byte) ((hp) + 16);
        msg[8] = (byte) ((hpCount) + 16);

        if (gunDamage != 0) {
            msg[4] = (byte) ((gunDamage) + 16);
        } else {
            msg[4] = 0x1A;
        }

        if (hitDamage != 0) {
            msg[6] = (byte) ((hitDamage) + 16);
        } else {
            msg[6] = 0x24;
        }

        msg[5] = 0x24;
        msg[7] = 0x11;

        return msg;
    }

    /**
     * Same layout as getHp, except hp goes to index 3 and index 2 stays 0x00. With hp 5, getHp
     * gives 0x15, 0x00 at indexes 2 and 3, while this method gives 0x00, 0x15.
     */
    public static byte[] reviveHp(int hp, int hpCount, int gunDamage, int hitDamage) {
        byte[] msg = new byte[]{0x02, 0x47, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x03};

        msg[3] = (byte) ((hp) + 16);
        msg[8] = (byte) ((hpCount) + 16);

        if (gunDamage != 0) {
            msg[4] = (byte) ((gunDamage) + 16);
        } else {
            msg[4] = 0x1A;
        }

        if (hitDamage != 0) {
            msg[6] = (byte) ((hitDamage) + 16);
        } else {
            msg[6] = 0x24;
        }

        msg[5] = 0x24;
        msg[7] = 0x11;

        return msg;
    }

    /**
     * The preset 0x10 is always overwritten: level 0 gives 0x10 again, and level 5 gives 0x15.
     */
    public static byte[] setHitLevel(int level) {
        byte[] msg = new byte[]{0x02, 0x4E, 0x10, 0x03};

        msg[2] = (byte) ((level) + 16);

        return msg;
    }

    /**
     * Identical to getHp except the second byte is 0x4D, so the same inputs give the same payload
     * under a different command byte.
     */
    public static byte[] setHp(int hp, int hpCount, int gunDamage, int hitDamage) {
        byte[] msg = new byte[]{0x02, 0x4D, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x03};

        msg[2] = (byte) ((hp) + 16);
        msg[8] = (byte) ((hpCount) + 16);

        if (gunDamage != 0) {
            msg[4] = (byte) ((gunDamage) + 16);
        } else {
            msg[4] = 0x1A;
        }

        if (hitDamage != 0) {
            msg[6] = (byte) ((hitDamage) + 16);
        } else {
            msg[6] = 0x24;
        }

        msg[5] = 0x24;
        msg[7] = 0x11;

        return msg;
    }

    /**
     * Index 2 always carries isOpen + 16, so 1 gives 0x11 and 0 gives 0x10. Index 3 gets speed +
     * 16 only when speed is nonzero and otherwise stays 0x00. Indexes 4 to 6 are always 0x00.
     */
    public static byte[] setPoison(int isOpen, int speed) {
        byte[] msg = new byte[]{0x02, 0x45, 0x00, 0x00, 0x00, 0x00, 0x00, 0x03};

        msg[2] = (byte) ((isOpen) + 16);

        if (speed != 0) {
            msg[3] = (byte) ((speed) + 16);
        }

        return msg;
    }

    public static byte[] setHurtHp(int hp) {
        byte[] msg = new byte[]{0x02, 0x54, 0x00, 0x03};

        msg[2] = (byte) ((hp) + 16);

        return msg;
    }

    /**
     * Builds a fourteen-byte frame whose second byte is 0x4C. Each argument is written only when
     * nonzero, so a zero leaves 0x00, not 0x10. Helmet fields fill indexes 2 to 5 in argument
     * order. Index 6 takes armorLevel, 7 armorDurability, 8 armorPoints and 9 armorBombHurt, whose
     * zero keeps the preset 0x11. equipCount goes to index 12.
     */
    public static byte[] getEquipment(int helmetLevel, int helmetDurability, int helmetPoints, int helmetBombHurt, int armorLevel, int armorDurability, int armorPoints, int armorBombHurt, int equipCount) {
        byte[] msg = new byte[]{0x02, 0x4C, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x11, 0x00, 0x00, 0x00, 0x03};

        if (helmetLevel != 0) {
            msg[2] = (byte) ((helmetLevel) + 16);
        }

        if (helmetDurability != 0) {
            msg[3] = (byte) ((helmetDurability) + 16);
        }

        if (helmetPoints != 0) {
            msg[4] = (byte) ((helmetPoints) + 16);
        }

        if (helmetBombHurt != 0) {
            msg[5] = (byte) ((helmetBombHurt) + 16);
        }

        if (armorPoints != 0) {
            msg[8] = (byte) ((armorPoints) + 16);
        }

        if (armorLevel != 0) {
            msg[6] = (byte) ((armorLevel) + 16);
        }

        if (armorDurability != 0) {
            msg[7] = (byte) ((armorDurability) + 16);
        }

        if (armorBombHurt != 0) {
            msg[9] = (byte) ((armorBombHurt) + 16);
        }

        if (equipCount != 0) {
            msg[12] = (byte) ((equipCount) + 16);
        }

        return msg;
    }

    /**
     * Same frame as getEquipment with only the helmet fields and equipCount, so indexes 6 to 8
     * stay 0x00 and index 9 always keeps 0x11. For example, helmetLevel 2 with all else 0 puts
     * 0x12 at index 2 only.
     */
    public static byte[] getHelmet(int helmetLevel, int helmetDurability, int helmetPoints, int helmetBombHurt, int equipCount) {
        byte[] msg = new byte[]{0x02, 0x4C, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x11, 0x00, 0x00, 0x00, 0x03};

        if (helmetLevel != 0) {
            msg[2] = (byte) ((helmetLevel) + 16);
        }

        if (helmetDurability != 0) {
            msg[3] = (byte) ((helmetDurability) + 16);
        }

        if (helmetPoints != 0) {
            msg[4] = (byte) ((helmetPoints) + 16);
        }

        if (helmetBombHurt != 0) {
            msg[5] = (byte) ((helmetBombHurt) + 16);
        }

        if (equipCount != 0) {
            msg[12] = (byte) ((equipCount) + 16);
        }

        return msg;
    }

    /**
     * armorLevel, armorDurability, armorPoints and armorBombHurt fill indexes 6 to 9 in argument
     * order, each as value + 16 when nonzero. Helmet indexes 2 to 5 stay 0x00.
     */
    public static byte[] getArmor(int armorLevel, int armorDurability, int armorPoints, int armorBombHurt, int equipCount) {
        byte[] msg = new byte[]{0x02, 0x4C, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x11, 0x00, 0x00, 0x00, 0x03};

        if (armorLevel != 0) {
            msg[6] = (byte) ((armorLevel) + 16);
        }

        if (armorDurability != 0) {
            msg[7] = (byte) ((armorDurability) + 16);
        }

        if (armorPoints != 0) {
            msg[8] = (byte) ((armorPoints) + 16);
        }

        if (armorBombHurt != 0) {
            msg[9] = (byte) ((armorBombHurt) + 16);
        }

        if (equipCount != 0) {
            msg[12] = (byte) ((equipCount) + 16);
        }

        return msg;
    }

    /**
     * 语音开关控制
     */

    public final static byte[] V2_SET_VOICE_OPEN = new byte[]{0x02, 0x43, 0x11, 0x03};

    public final static byte[] V2_SET_VOICE_CLOSE = new byte[]{0x02, 0x43, 0x10, 0x03};

    public final static byte[] V2_FIGHT_DIE = new byte[]{0x02, 0x41, 0x18, 0x03};

    public final static byte[] V2_FIGHT_END = new byte[]{0x02, 0x41, 0x16, 0x03};

    public final static byte[] V2_FIGHT_OUT = new byte[]{0x02, 0x41, 0x15, 0x03};

    public final static byte[] V2_START_FIGHT = new byte[]{0x02, 0x41, 0x14, 0x03};

    public final static byte[] V2_TRY_FIGHT_END = new byte[]{0x02, 0x41, 0x13, 0x03};

    public final static byte[] V2_TRY_FIGHT = new byte[]{0x02, 0x41, 0x12, 0x03};

    public final static byte[] V2_NO_FIGHT = new byte[]{0x02, 0x41, 0x10, 0x03};

    /**
     * This frame is eight bytes long, two shorter than the frame from setHp that shares its second
     * byte. Arrays.equals therefore never matches the two.
     */
    public final static byte[] V2_SET_HP_FAILURE = new byte[]{0x02, 0x4D, 0x00, 0x00, 0x00, 0x00, 0x00, 0x03};

    /**
     * This frame equals the result of setHitLevel(5), since 5 + 16 is 0x15.
     */
    public final static byte[] V2_ALMOST_DIE = new byte[]{0x02, 0x4E, 0x15, 0x03};

    public final static byte[] V2_GET_HP_FAILURE = new byte[]{0x02, 0x47, 0x00, 0x00, 0x00, 0x00, 0x00, 0x03};

    public final static byte[] V2_GET_HELMET_FAILURE = new byte[]{0x02, 0x4B, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x03};

}
