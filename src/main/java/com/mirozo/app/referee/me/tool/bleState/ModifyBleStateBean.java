/*
 * Builds the fixed-length byte commands that set or query the ammunition box parameters.
 * setAmmunitionBox fills a fresh 18-byte template, overwriting indices 0x02 to 0x0b and 0x0d to
 * 0x0e from its arguments and leaving every other byte as the template has it. GET_AMMUNITION_BOX
 * is a constant four-byte query that needs no arguments.
 */
package com.mirozo.app.referee.me.tool.bleState;

public class ModifyBleStateBean {

    /**
     * 非零参数以 0x30 为基数写入，弹丸数以 0x10 为基数写入
     *
     * @param signal                   信号强度
     * @param gunType                  枪械种类
     * @param gunCount                 枪械数量
     * @param gunVoice                 枪械音量
     * @param openVoice                开关机音量
     * @param bulletUseType            弹丸种类
     * @param laserPower               激光功率
     * @param provideBulletType        给弹方式
     * @param boxRestore               弹箱恢复
     * @param lockGun                  锁枪
     * @param bulletCount              弹丸数
     * @param defaultBulletCount       默认弹丸数
     */
    public static byte[] setAmmunitionBox(int signal, int gunType, int gunCount,
                                          int gunVoice, int openVoice, int bulletUseType,
                                          int laserPower, int provideBulletType, int boxRestore,
                                          int lockGun, int bulletCount, int defaultBulletCount) {

        // A new array is built on every call, so a caller may keep or change the returned command
        // without affecting later calls. Index 0x0c keeps its template value because no argument
        // writes it.
        byte[] msg = new byte[]{
                0x02, 0x3A, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
                0x00, 0x00, 0x00, 0x00, 0x32, 0x00, 0x00, 0x00,
                0x00, 0x03
        };

        // Each of the ten settings below follows one rule: zero stays 0x00, and any other value is
        // added to 0x30 and cast to byte, keeping only the low 8 bits; for example signal 2 gives
        // 0x32.
        if (signal != 0) {
            msg[0x02] = (byte) (0x30 + signal);
        } else {
            msg[0x02] = 0x00;
        }

        if (gunType != 0) {
            msg[0x03] = (byte) (0x30 + gunType);
        } else {
            msg[0x03] = 0x00;
        }

        if (gunCount != 0) {
            msg[0x04] = (byte) (0x30 + gunCount);
        } else {
            msg[0x04] = 0x00;
        }

        if (gunVoice != 0) {
            msg[0x05] = (byte) (0x30 + gunVoice);
        } else {
            msg[0x05] = 0x00;
        }

        if (openVoice != 0) {
            msg[0x06] = (byte) (0x30 + openVoice);
        } else {
            msg[0x06] = 0x00;
        }

        if (bulletUseType != 0) {
            msg[0x07] = (byte) (0x30 + bulletUseType);
        } else {
            msg[0x07] = 0x00;
        }

        if (laserPower != 0) {
            msg[0x08] = (byte) (0x30 + laserPower);
        } else {
            msg[0x08] = 0x00;
        }

        if (provideBulletType != 0) {
            msg[0x09] = (byte) (0x30 + provideBulletType);
        } else {
            msg[0x09] = 0x00;
        }

        if (boxRestore != 0) {
            msg[0x0a] = (byte) (0x30 + boxRestore);
        } else {
            msg[0x0a] = 0x00;
        }

        if (lockGun != 0) {
            msg[0x0b] = (byte) (0x30 + lockGun);
        } else {
            msg[0x0b] = 0x00;
        }

        // Counts use a different rule: zero is valid and encodes as 0x10, so only negative values
        // give 0x00. For example bulletCount 5 gives 0x15, and values above 239 wrap past 0xFF
        // when cast.
        if (bulletCount >= 0) {
            msg[0x0d] = (byte) (0x10 + bulletCount);
        } else {
            msg[0x0d] = 0x00;
        }

        if (defaultBulletCount >= 0) {
            msg[0x0e] = (byte) (0x10 + defaultBulletCount);
        } else {
            msg[0x0e] = 0x00;
        }

        return msg;
    }

    /**
     * 获取各项参数的值
     */
    public static final byte[] GET_AMMUNITION_BOX = {0x02, 0x31, 0x3F, 0x03};
}
