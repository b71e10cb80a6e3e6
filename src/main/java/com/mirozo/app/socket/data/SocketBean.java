/*
 * Generic socket message made of a command name, an id, optional text and a payload of type T. The
 * constants are the command names that can go into cmd: game events, room and device actions,
 * configuration and target commands.
 */
package com.mirozo.app.socket.data;

public class SocketBean<T> {

    /**
     * Several names share one string: START, AT_START and T_START are all Start, and STOP and
     * T_STOP are both Stop. A receiver that compares cmd by value cannot tell which group a
     * message came from.
     */
    public static final String START = "Start";
    public static final String STOP = "Stop";
    public static final String CLOSE = "Close";
    public static final String OUT = "Out";
    public static final String REBORN = "Reborn";
    public static final String VOLTAGE = "Voltage";
    public static final String HEAL = "Heal";
    public static final String ROLE = "Role";
    public static final String AIRDROP = "AirDrop";
    public static final String AIRRAID = "AirRaid";


    //创建房间
    public static final String AT_CREATE_ROOM = "CreateRoom";

    //设备加入房间
    public static final String AT_DEVICE_JOIN = "DeviceJoin";

    //准备
    public static final String AT_PREPARE = "Prepare";

    //离开房间
    public static final String AT_CLOSE_ROOM = "CloseRoom";

    //结束游戏
    public static final String AT_END = "End";

    //开始游戏
    public static final String AT_START = "Start";

    //获取房间信息
    public static final String AT_GET_ROOM = "GetRoom";
    //获取房间所有设备信息
    public static final String AT_GET_DEVICE_LIST = "GetDeviceList";
    //删除某个设备
    public static final String AT_DEVICE_REMOVE = "RemoveDevice";
    //获取单个设备信息
    public static final String AT_GET_DEVICE = "GetDevice";
    //切换设备角色
    public static final String AT_DEVICE_ROLE = "DeviceRole";
    //切换设备拍照状态
    public static final String AT_DEVICE_PHOTO = "DevicePhoto";
    //切换设备瞄准状态
    public static final String AT_DEVICE_TARGET = "DeviceTarget";
    //切换设备开始结束状态
    public static final String AT_DEVICE_ROLE_START_END = "DeviceRoleStartEnd";

    //配置用户密码
    public static final String PASSWORD = "Password";
    //配置用户密码返回
    public static final String PASSWORD_RESPONSE = "PasswordResponse";


    public static final String EXIT = "Exit";

    public static final String READY = "Ready";



    public static final String PLAYER = "Player";

    public static final String TRY_MODE = "TryMode";

    public static final String HELMET = "Helmet";

    public static final String BLE = "Ble";
    public static final String RENEWCARD = "RenewCard";
    public static final String LOCATION = "Location";
    public static final String TEAM = "Team";
    public static final String MVP = "MVP";
    public static final String ARMOR = "Armor";
    public static final String GUN_LOCK = "GunLock";
    // 断开所有的设备连接
    public static final String DISCONNECT_BLE = "DisconnectBle";

    public static final String CIRCLE = "Circle";

    public static final String DELETE  = "Delete";

    /**
     * Error, Accept and Closed use mixed-case names, unlike the other constants, so code referring
     * to them must spell them exactly as written.
     */
    public static final String Error  = "Error";
    public static final String Accept = "Accept";
    public static final String Closed = "Closed";

    public static final String LIFE = "Life";

    public static final String HP = "HP";

    public static final String T_USER = "User";
    public static final String T_GROUP = "Group";
    public static final String T_GETGROUP = "GetGroup";
    public static final String T_GETTARGET = "GetTarget";
    public static final String T_REMOVEGROUP = "RemoveGroup";
    public static final String T_CHANGEGROUP = "ChangeGroup";
    public static final String T_BIND = "Bind";
    public static final String T_UNBIND = "Unbind";
    public static final String T_SHOT = "Shot";
    public static final String T_RESET = "Reset";
    public static final String T_HEARTBEAT = "HeartBeat";
    public static final String T_LOCK = "Lock";
    public static final String T_UNLOCK = "Unlock";
    //Config
    public static final String T_START = "Start";
    public static final String T_STOP = "Stop";
    //AIM
    public static final String T_AIM = "Aim";
    /**
     * Payload of type T. The constructor leaves it null, so callers assign it afterwards when a
     * command carries data.
     */
    public T data;
    public long id;
    /**
     * Optional text, also null after construction.
     */
    public String msg;
    /**
     * Command name, normally one of the constants above, though nothing restricts it to them.
     */
    public String cmd;


    /**
     * Sets only cmd and id. No check is made that cmd is non-null or a known constant.
     */
    public SocketBean(String cmd, long id) {
        this.cmd = cmd;
        this.id=id;
    }
}
