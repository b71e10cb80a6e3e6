// Stand-in for the BLE devices the app talks to (colour-target gateway, targets, grenades, ammunition box, armour module), on Robolectric's Bluetooth shadows.
package com.mirozo.devices;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Each device advertises, accepts a GATT link (service ffe0: ffe1 write, ffe2 notify), keeps its
 * state and answers the frames the app writes. Callbacks reach the app off the main thread, one at a
 * time, as the radio delivers them.
 */
public final class BleDevices {
    public static final int GATEWAY = 1, TARGET = 2, GRENADE = 3, AMMO_BOX = 10, ARMOUR = 11;
    static final UUID SERVICE = uuid("ffe0"), WRITE = uuid("ffe1"), NOTIFY = uuid("ffe2"), CCC = uuid("2902");

    public final List<Device> devices = new ArrayList<>();
    private final ExecutorService air = Executors.newSingleThreadExecutor();
    private final List<Device> linked = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();

    /** Bluetooth LE present, on and allowed, with no device around yet. */
    public BleDevices() {
        shadowOf(app.getPackageManager()).setSystemFeature("android.hardware.bluetooth_le", true);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        ShadowBluetoothManager.reset();
    }

    private static UUID uuid(String s) {
        return UUID.fromString("0000" + s + "-0000-1000-8000-00805f9b34fb");
    }

    public Device add(int kind, String name) {
        Device d = new Device(kind, name, String.format("C0:FF:EE:00:%02X:%02X", kind, devices.size() + 1));
        devices.add(d);
        advertise();
        return d;
    }

    /** Joins a target or grenade to the gateway's network, as pairing does. */
    public void pair(Device gateway, Device member) {
        member.tag = gateway.tag.clone();
        member.address = gateway.freeAddress(member.kind);
        advertise();
    }

    /** The gateway reports a hit on the target; false when no app is linked to it. */
    public boolean hit(Device target) {
        target.hits++;
        return report(target, 0x02, target.address, 0x01, 0x00);
    }

    /** A grenade burst at the target, reported by the target's gateway. */
    public boolean grenade(Device target) {
        target.grenades++;
        return report(target, 0x02, target.address, 0x13, 0x03, 0x01);
    }

    /** The gateway's own start/stop button. */
    public boolean press(Device gateway) {
        return gateway.notifyApp(frame(0x01, 0x01, 0x0e, 0x02));
    }

    private boolean report(Device member, int... body) {
        Device gw = member.gateway();
        return gw != null && gw.notifyApp(frame(body));
    }

    static byte[] frame(int... body) {
        byte[] out = new byte[body.length + 2];
        out[0] = 0x02;
        for (int i = 0; i < body.length; i++) out[i + 1] = (byte) body[i];
        out[out.length - 1] = 0x03;
        return out;
    }

    /** Waits until the radio has delivered everything queued so far. */
    public void drain() throws Exception {
        air.submit(() -> { }).get(5, TimeUnit.SECONDS);
    }

    /** Every powered device advertises: a scan started now or running finds it. */
    public void advertise() {
        BluetoothLeScanner scanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
        Set<ScanResult> results = ReflectionHelpers.getField(shadowOf(scanner), "scanResults");
        List<ScanResult> now = new ArrayList<>();
        for (Device d : devices) if (d.on) now.add(new ScanResult(d.bt, ScanRecord.parseFromBytes(d.record()), -50, System.nanoTime()));
        results.clear();
        results.addAll(now);
        new Handler(Looper.getMainLooper()).post(() -> {
            for (ScanCallback cb : shadowOf(scanner).getScanCallbacks()) for (ScanResult r : now) cb.onScanResult(1, r);
        });
    }

    private void setLinked(Device d, boolean up) {
        synchronized (linked) {
            if (up) linked.add(d); else linked.remove(d);
            ShadowBluetoothManager.reset();
            ShadowBluetoothManager m = shadowOf((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE));
            for (Device x : linked) m.addDevice(BluetoothProfile.GATT, BluetoothProfile.STATE_CONNECTED, x.bt);
        }
    }

    public final class Device {
        public final int kind;
        public final String mac;
        public final BluetoothDevice bt;
        public String name;
        public boolean on = true;
        /** Network tag: a gateway's own, a member's once paired (null = not paired). */
        public byte[] tag;
        public byte[] key = new byte[16];
        /** Address on the gateway's network (gateway 1, targets from 2, grenades from 100). */
        public int address;
        /** Host number shown on a gateway. */
        public int number;
        public int param, brightness = 40, r, g, b, receiveMode, charge = 90, volume = 50, workMode, shootVoiceType = 1;
        public int hits, grenades;
        public int[] version = {1, 2, 0};
        public int flashSize = 0x10000;
        /** Image written by the last finished firmware update. */
        public byte[] firmware;
        /** Ammunition box settings: frame bytes 2..14 as the box keeps them. */
        public byte[] box = {0x31, 0x32, 0x33, 0x31, 0x31, 0x31, 0x32, 0x31, 0x00, 0x00, 0x32, 0x1a, 0x1e};
        private final TreeMap<Integer, byte[]> flash = new TreeMap<>();
        private Link link;

        Device(int kind, String name, String mac) {
            this.kind = kind;
            this.name = name;
            this.mac = mac;
            bt = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
            shadowOf(bt).setName(name);
            shadowOf(bt).setGattConnectionInterceptor(gatt -> link = new Link(this, gatt));
            if (kind == GATEWAY) {
                tag = new byte[]{0x51, (byte) devices.size(), 0x5A, 0x01};
                address = 1;
                number = 1;
                for (int i = 0; i < 16; i++) key[i] = (byte) (i * 7 + devices.size());
            }
        }

        public boolean paired() {
            return tag != null;
        }

        public boolean linked() {
            return link != null && link.up;
        }

        /** Shown: any of the four display bits of the target's parameter set. */
        public boolean lit() {
            return (param & 0x0f) != 0;
        }

        public int color() {
            return (r << 16) | (g << 8) | b;
        }

        public List<Device> members(int kind) {
            List<Device> out = new ArrayList<>();
            for (Device d : devices) if (d.kind == kind && d != this && d.paired() && Arrays.equals(d.tag, tag)) out.add(d);
            return out;
        }

        Device gateway() {
            for (Device d : devices) if (d.kind == GATEWAY && tag != null && Arrays.equals(d.tag, tag)) return d;
            return null;
        }

        int freeAddress(int kind) {
            int a = kind == GRENADE ? 100 : 2;
            while (member(a) != null) a++;
            return a;
        }

        Device member(int address) {
            for (Device d : members(TARGET)) if (d.address == address) return d;
            for (Device d : members(GRENADE)) if (d.address == address) return d;
            return null;
        }

        byte[] record() {
            if (kind == AMMO_BOX || kind == ARMOUR) return new byte[]{0x02, 0x01, 0x06};
            return new byte[]{0x02, 0x01, 0x06, 0x0c, (byte) 0xff, 0, 0, 0, 0, 0x51, 0x5a, 0x51,
                    (byte) kind, (byte) (paired() ? 1 : 0), (byte) address, (byte) (address >> 8)};
        }

        boolean notifyApp(byte[] value) {
            Link l = link;
            if (l == null || !l.up) return false;
            air.execute(() -> l.send(value));
            return true;
        }

        /** One frame written by the app, answered on the radio thread. */
        void receive(byte[] v, Link l) {
            int[] m = new int[v.length];
            for (int i = 0; i < v.length; i++) m[i] = v[i] & 0xff;
            if (kind == AMMO_BOX) {
                if (m.length >= 15 && m[1] == 0x3a) System.arraycopy(v, 2, box, 0, 13);
                if (m.length >= 4 && (m[1] == 0x31 || m[1] == 0x3a)) {
                    byte[] out = new byte[18];
                    out[0] = 0x02;
                    out[1] = (byte) (m[1] == 0x31 ? 0x3b : 0x3a);
                    System.arraycopy(box, 0, out, 2, 13);
                    out[17] = 0x03;
                    l.send(out);
                }
                return;
            }
            if (kind == ARMOUR) {
                String s = new String(v, StandardCharsets.UTF_8);
                if (s.startsWith("BTMC:")) {
                    name = s.substring(5);
                    shadowOf(bt).setName(name);
                }
                return;
            }
            switch (m[0]) {
                case 0xa0:
                    if (m.length < 25) return;
                    byte[] out = new byte[25];
                    out[0] = (byte) 0xa1;
                    if (m[1] == 1 && kind != GATEWAY) {
                        tag = Arrays.copyOfRange(v, 2, 6);
                        key = Arrays.copyOfRange(v, 7, 23);
                        address = m[23] | (m[24] << 8);
                    }
                    if (tag != null) System.arraycopy(tag, 0, out, 2, 4);
                    System.arraycopy(key, 0, out, 7, 16);
                    out[23] = (byte) address;
                    out[24] = (byte) (address >> 8);
                    l.send(out);
                    advertise();
                    return;
                case 0xa2: {
                    Device d = kind == GATEWAY ? member(m[1] | (m[2] << 8)) : null;
                    if (d != null) d.tag = null;
                    l.send(new byte[]{(byte) 0xa3, v[1], v[2], (byte) (d == null ? 1 : 0)});
                    advertise();
                    return;
                }
                case 0xb0:
                    if (kind == GATEWAY) {
                        for (Device d : members(TARGET)) d.tag = null;
                        for (Device d : members(GRENADE)) d.tag = null;
                        number = 1;
                    } else {
                        tag = null;
                        address = 0;
                    }
                    l.send(new byte[]{(byte) 0xb0, v[1], v[2], 0});
                    advertise();
                    return;
                case 0xb2:
                    l.send(new byte[]{(byte) 0xb3, v[1], v[2], (byte) version[0], (byte) version[1], (byte) version[2]});
                    return;
                case 0xa8:
                    l.send(new byte[]{(byte) 0xa9, v[1], v[2], (byte) flashSize, (byte) (flashSize >> 8), (byte) (flashSize >> 16),
                            (byte) (flashSize >> 24), 0x00, 0x04, 0});
                    return;
                case 0xaa:
                case 0xac: {
                    int at = (m[3] | (m[4] << 8)) * 8;
                    byte[] data = Arrays.copyOfRange(v, 5, v.length);
                    boolean ok = true;
                    if (m[0] == 0xaa) flash.put(at, data);
                    else ok = Arrays.equals(flash.get(at), data);
                    l.send(new byte[]{(byte) (m[0] + 1), v[1], v[2], v[3], v[4], (byte) (ok ? 0 : 1)});
                    return;
                }
                case 0xae: {
                    ByteArrayOutputStream image = new ByteArrayOutputStream();
                    for (Map.Entry<Integer, byte[]> e : flash.entrySet()) image.write(e.getValue(), 0, e.getValue().length);
                    firmware = image.toByteArray();
                    flash.clear();
                    return;
                }
                case 0x02:
                    if (kind == GATEWAY && m.length > 4) command(m, l);
                    return;
            }
        }

        /** Gateway frames: 02, 01 01 (gateway / all targets) or 02 addr (one target), opcode, args, 03. */
        private void command(int[] m, Link l) {
            int op = m[3];
            if (m[1] == 0x02) {
                Device t = member(m[2]);
                if (t == null) return;
                switch (op) {
                    case 0xfd: t.param = m[4]; t.brightness = m[5]; t.r = m[6]; t.g = m[7]; t.b = m[8]; t.receiveMode = m[9]; return;
                    case 0x04: t.param = m[4]; l.send(frame(2, t.address, 0x04, t.param)); return;
                    case 0x09: t.r = m[4]; t.g = m[5]; t.b = m[6]; l.send(frame(2, t.address, 0x09)); return;
                    case 0x0d: t.brightness = m[4]; l.send(frame(2, t.address, 0x0d)); return;
                    case 0x12: t.receiveMode = m[4]; l.send(frame(2, t.address, 0x12)); return;
                    case 0x05: l.send(frame(2, t.address, 0x06, t.charge)); return;
                    case 0x10: l.send(frame(2, t.address, 0x11, t.receiveMode)); return;
                    case 0xfb: l.send(frame(2, t.address, 0x03, t.param)); return;
                }
                return;
            }
            List<Device> targets = members(TARGET);
            switch (op) {
                case 0xfb:
                    l.send(frame(1, 1, 0xfc, param, brightness, r, g, b, volume, charge, workMode, shootVoiceType));
                    return;
                case 0x04: param = m[4]; return;
                case 0x13: volume = m[4]; return;
                case 0x17: workMode = m[4]; return;
                case 0x22: shootVoiceType = m[4]; return;
                case 0xfa:
                    number = m[4];
                    name = name.replaceAll("-[^-]*$", "") + "-" + number;
                    shadowOf(bt).setName(name);
                    l.send(frame(1, 1, 0xfa, number));
                    return;
                case 0x1a: {
                    int last = 1;
                    for (Device t : targets) last = Math.max(last, t.address);
                    int[] body = new int[4 + last - 1];
                    body[0] = 1; body[1] = 1; body[2] = 0x1b; body[3] = targets.size();
                    for (Device t : targets) body[4 + t.address - 2] = TARGET;
                    l.send(frame(body));
                    return;
                }
                case 0x1d: {
                    List<Integer> online = new ArrayList<>();
                    for (Device t : targets) if (t.on) online.add(t.address);
                    int[] body = new int[3 + online.size()];
                    body[0] = 1; body[1] = 1; body[2] = 0x1e;
                    for (int i = 0; i < online.size(); i++) body[3 + i] = online.get(i);
                    l.send(frame(body));
                    return;
                }
                case 0x23: {
                    int last = 99;
                    for (Device d : members(GRENADE)) last = Math.max(last, d.address);
                    l.send(frame(1, 1, 0x24, last));
                    return;
                }
            }
            for (Device t : targets) {
                if (op == 0x70) t.param = m[4];
                else if (op == 0x71) t.param = m[4] == 1 ? t.param | m[5] : t.param & ~m[5];
                else if (op == 0x72) t.brightness = m[4];
                else if (op == 0x73) { t.r = m[4]; t.g = m[5]; t.b = m[6]; }
                else if (op == 0x76) t.receiveMode = m[4];
                else if (op == 0x74) t.hits = 0;
            }
        }
    }

    /** One GATT link between the app and a device. */
    final class Link extends BluetoothGattCallback {
        final Device device;
        final BluetoothGatt gatt;
        final BluetoothGattCallback appCb;
        final BluetoothGattCharacteristic write, notify;
        volatile boolean up;

        Link(Device device, BluetoothGatt gatt) {
            this.device = device;
            this.gatt = gatt;
            ShadowBluetoothGatt sg = shadowOf(gatt);
            appCb = sg.getGattCallback();
            BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
            write = new BluetoothGattCharacteristic(WRITE, BluetoothGattCharacteristic.PROPERTY_WRITE
                    | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE | BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
            BluetoothGattCharacteristic n = new BluetoothGattCharacteristic(NOTIFY, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
            n.addDescriptor(new BluetoothGattDescriptor(CCC, BluetoothGattDescriptor.PERMISSION_WRITE));
            write.addDescriptor(new BluetoothGattDescriptor(CCC, BluetoothGattDescriptor.PERMISSION_WRITE));
            service.addCharacteristic(write);
            service.addCharacteristic(n);
            notify = device.kind == AMMO_BOX || device.kind == ARMOUR ? write : n;
            sg.addDiscoverableService(service);
            sg.setGattCallback(this);
        }

        private void later(Runnable r) {
            air.execute(() -> {
                try {
                    r.run();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            });
        }

        void send(byte[] value) {
            if (!up) return;
            synchronized (notify) {
                notify.setValue(value);
                appCb.onCharacteristicChanged(gatt, notify);
            }
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int state) {
            boolean connected = state == BluetoothProfile.STATE_CONNECTED;
            if (device.on || !connected) {
                up = connected;
                setLinked(device, connected);
            }
            later(() -> appCb.onConnectionStateChange(g, status, device.on ? state : BluetoothProfile.STATE_DISCONNECTED));
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            later(() -> appCb.onServicesDiscovered(g, status));
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            later(() -> appCb.onMtuChanged(g, mtu, status));
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            byte[] v = c.getValue().clone();
            later(() -> device.receive(v, this));
        }
    }
}
