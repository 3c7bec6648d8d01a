/*
 * Gathers a snapshot of the device's network surroundings into a NetInfo: the active connection
 * class as a short label, visible Wi-Fi access points from the system scan list, and cell towers
 * converted from the telephony API. When a WifiManager is available, getNetInfo either builds the
 * snapshot at once and hands it to the single static OnWifiChangedCallback, or registers the
 * static WifiReceiver so the snapshot is built and delivered when the next scan-results broadcast
 * arrives. getNomarInfo builds the same kind of snapshot synchronously and only returns it. Cell
 * data always goes through initCellItem, which sends each CellInfo or CellLocation to a
 * per-technology converter. Separate helpers find the first non-loopback IPv4 address and its
 * interface's MAC.
 */
package com.obnofen.api.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.telephony.CellIdentityCdma;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellLocation;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.util.Log;

import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;

import com.obnofen.api.bean.NetInfo;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/***
 * 无线信息辅助类
 *
 */
public class NetInfoUtil {

    /**
     * Single process-wide listener shared by the receiver and getNetInfo; setting a new one
     * replaces the old, and while it is null the snapshots are built but delivered to no one.
     */
    private static OnWifiChangedCallback mWifiChanged;


    /**
     * One-shot receiver: getNetInfo registers it, and after the first matching broadcast it builds
     * a full snapshot, unregisters itself and notifies mWifiChanged.
     */
    static BroadcastReceiver WifiReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the scan-results action is handled, so the receiver stays registered until that
            // particular broadcast arrives.
            if (intent!=null&&intent.getAction().equals(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)){
                Log.i("NetInfoUtil:","已接收到wifi刷新广播");
                WifiManager wifiManager=(WifiManager)context.getSystemService(Context.WIFI_SERVICE);
                // The snapshot is built fresh here rather than reusing the one getNetInfo
                // returned, so it carries the net type as of broadcast time plus the
                // just-published scan list.
                List<ScanResult> results=wifiManager.getScanResults();
                NetInfo netInfo=new NetInfo();
                netInfo.setNetType(getNetworkMainType(context));
                for (ScanResult result:
                     results) {
                    if (result!=null) {
                        netInfo.addWifiItem(new NetInfo.WifiItem(result.SSID, result.BSSID, result.level));
                    }
                }

                netInfo = initCellItem(netInfo, context);
                // Unregistering inside onReceive keeps the receiver one-shot; a later getNetInfo
                // call with listenWifi must register it again to get another delivery.
                context.unregisterReceiver(WifiReceiver);
                if (mWifiChanged != null) {
                    mWifiChanged.onWifiChanged(netInfo);
                }
            }
        }
    };

    public static boolean mIsScan = false;


    /**
     * 网络是否连接，包括wifi,2g,3g,4G
     *
     * @param context
     * @return
     */
    public static final boolean isNetConnected(Context context) {
        // Returns true only when there is an active network and it reports connected; no active
        // network gives false.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo != null) {
            if (networkInfo.isConnected()) {
                return true;
            }
        }

        return false;
    }

    /**
     * 返回网络的归属类型
     *
     * @param context
     * @return
     */
    public static final String getNetworkMainType(Context context) {
        // "-" survives only when there is no connected active network; any connected network ends
        // up as "WIFI", "2G", "3G", "4G" or "?".
        String result = "-";
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                result = "WIFI";
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                // Mobile subtypes are grouped into generations; for example NETWORK_TYPE_HSPAP
                // lands in "3G" and NETWORK_TYPE_EDGE in "2G".
                switch (info.getSubtype()) {

                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        result = "3G";
                        break;
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                        result = "2G";
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        result = "4G";
                        break;
                    // Any mobile subtype not listed above, including ones added in later platform
                    // versions, is reported as "?".
                    default:
                        result = "?";
                        break;
                }
            } else {
                // A connected network that is neither Wi-Fi nor mobile, such as Ethernet, also
                // gives "?".
                result = "?";
            }
        }

        return result;
    }


    /**
     * 获取设备的网络网络相关信息
     *
     * @param context
     * @param listenWifi 是否同步监听wifi刷新
     * @param isRefreshWifi 是否刷新wifi
     * @param handler
     * @return
     */
    public static NetInfo getNetInfo(Context context, boolean isRefreshWifi, boolean listenWifi, Handler handler, boolean isUpdateBackup) {
        // The returned object always has the net type set; whether it also has Wi-Fi and cell
        // entries depends on the branch taken below.
        NetInfo result = new NetInfo();
        result.setNetType(getNetworkMainType(context));

        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wm != null) {
            if (isRefreshWifi) {
                // startScan only requests a scan; its results are announced later through the
                // SCAN_RESULTS_AVAILABLE_ACTION broadcast that WifiReceiver listens for.
                wm.startScan();
            }
            // isWifiConnected checks that the Wi-Fi radio is enabled; with the radio off, asking
            // to listen falls through to the immediate path instead.
            if (listenWifi && isWifiConnected(context)) {
                IntentFilter myIntentFilter = new IntentFilter();
                // 添加接收网络变化的Action
                myIntentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
                // In this branch the returned NetInfo holds only the net type; the complete
                // snapshot reaches the caller later through mWifiChanged.
                context.registerReceiver(WifiReceiver, myIntentFilter);
            } else {
                // On the immediate path Wi-Fi entries are copied from the current scan list only
                // when isUpdateBackup is true; otherwise the snapshot has cells but no Wi-Fi
                // items.
                if (isUpdateBackup) {
                    List<ScanResult> wifiList = wm.getScanResults();
                    for (ScanResult info : wifiList) {
                        if (info != null) {
                            NetInfo.WifiItem item = new NetInfo.WifiItem(
                                    info.SSID, info.BSSID, info.level);
                            result.addWifiItem(item);
                        }
                    }
                }
                result = initCellItem(result, context);
                // The callback is fired synchronously on the caller's thread here, whereas the
                // listening branch fires it from WifiReceiver.
                if(mWifiChanged!=null) mWifiChanged.onWifiChanged(result);
            }

        }
        return result;
    }

    /**
     * 获取设备的网络wifi网络相关信息
     *
     * @param context
     * @param isRefreshWifi
     * @return
     */
    public static NetInfo getNomarInfo(Context context, boolean isRefreshWifi) {
        NetInfo result = new NetInfo();
        result.setNetType(getNetworkMainType(context));

        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wm != null) {
            if (isRefreshWifi) {
                wm.startScan();
            }
            // getScanResults returns the list the system currently holds, so a scan just requested
            // above may not be reflected yet.
            List<ScanResult> wifiList = wm.getScanResults();
            for (ScanResult info : wifiList) {
                if (info != null) {
                    NetInfo.WifiItem item = new NetInfo.WifiItem(
                            info.SSID, info.BSSID, info.level);
                    result.addWifiItem(item);
                }
            }
            // Unlike getNetInfo, this method never calls mWifiChanged; the caller gets the
            // snapshot only as the return value.
            result = initCellItem(result, context);
        }
        return result;
    }

    /**
     * 判断WiFi是否打开
     */
    public static boolean isWifiConnected(Context context) {
        WifiManager mWifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
        // Reports whether the Wi-Fi radio is enabled, not whether the device is associated with an
        // access point.
        return mWifiManager.isWifiEnabled();
    }

    /**
     * 向NetInfo中添加基站信息
     *
     * @param result
     * @param context
     * @return
     */
    @SuppressLint({"MissingPermission"})
    private static NetInfo initCellItem(NetInfo result, Context context) {
        TelephonyManager mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // From API 17 the full cell list is tried first; below that only the single serving-cell
        // location is available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) { //android 4.2或以上
            // Without coarse location permission no cell entries are added and result is returned
            // with only its Wi-Fi data.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                List<CellInfo> cellInfo = mTelephonyManager.getAllCellInfo();
                // A null or empty list from getAllCellInfo falls back to the older getCellLocation
                // call, so one entry is still attempted.
                if (cellInfo != null && cellInfo.size() != 0) {
                    for (CellInfo cell : cellInfo) {
                        // Each CellInfo is converted independently, so a device reporting a
                        // serving and two neighbour cells yields three items.
                        NetInfo.CellItem item = cellInfoToItem(cell);
                        result.addCellItem(item);
                    }
                } else {
                    CellLocation cellLocation = mTelephonyManager.getCellLocation();
                    // cellLocToCellItem returns null for an absent or unrecognised location, and
                    // that value is passed to addCellItem as it is.
                    result.addCellItem(cellLocToCellItem(cellLocation));
                }
            }
        } else {
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                CellLocation cellLocation = mTelephonyManager.getCellLocation();
                result.addCellItem(cellLocToCellItem(cellLocation));
            }
        }

        return result;
    }

    /**
     * Replaces the shared static callback used by both getNetInfo and WifiReceiver.
     */
    public static void setmOnWifiChangedCallback(OnWifiChangedCallback callback){
        mWifiChanged = callback;
    }


    /**
     * Receives a completed NetInfo snapshot either synchronously from getNetInfo or later from
     * WifiReceiver.
     */
    public static interface OnWifiChangedCallback{
        void onWifiChanged(NetInfo info);
    }


    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private static final NetInfo.CellItem cellInfoToItem(CellInfo info) {
        if (info != null) {
            // GSM and CDMA types exist from API 17, so they are matched before the API 18 check
            // needed for WCDMA.
            if (info instanceof CellInfoGsm) {

                return gsmToCellItem((CellInfoGsm) info);
            } else if (info instanceof CellInfoCdma) {
                return cdmaToCellItem((CellInfoCdma) info);
            }


            // CellInfoWcdma needs API 18; LTE is matched inside the same guard, so on API 17 an
            // LTE cell gets an empty item.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                if (info instanceof CellInfoWcdma) {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                        return wcdmaToCellItem((CellInfoWcdma) info);
                    }
                } else if (info instanceof CellInfoLte) {
                    return lteToCellItem((CellInfoLte) info);
                }
            }
        }
        // A null input or an unmatched cell type gives a default CellItem rather than null, so
        // getAllCellInfo entries always add an item.
        return new NetInfo.CellItem();
    }

    /**
     * Maps the legacy single-cell location to a CellItem; MCC, MNC and signal strength are not set
     * because these location types do not carry them.
     */
    private static final NetInfo.CellItem cellLocToCellItem(CellLocation location) {
        if (location != null) {
            if (location instanceof CdmaCellLocation) {
                return cdmaLocationToItem((CdmaCellLocation) location);
            } else if (location instanceof GsmCellLocation) {
                return gsmLocationToItem((GsmCellLocation) location);
            }
        }
        return null;
    }

    private static final NetInfo.CellItem gsmLocationToItem(GsmCellLocation gsmLocation) {
        NetInfo.CellItem item = new NetInfo.CellItem();
        // Non-CDMA items use 0 in the sid field, which is what keeps them apart from CDMA items.
        item.setSid(0); //非cdma 归属为0
        item.setCid(gsmLocation.getCid());
        item.setLac(gsmLocation.getLac());
        return item;

    }

    private static final NetInfo.CellItem cdmaLocationToItem(CdmaCellLocation cdmaLocation) {
        NetInfo.CellItem item = new NetInfo.CellItem();
        // CDMA identifiers are stored in the shared fields: system id in sid, base station id in
        // cid, network id in lac.
        item.setSid(cdmaLocation.getSystemId());
        item.setCid(cdmaLocation.getBaseStationId());
        item.setLac(cdmaLocation.getNetworkId());
        return item;

    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private static final NetInfo.CellItem gsmToCellItem(CellInfoGsm gsm) {


        NetInfo.CellItem item = new NetInfo.CellItem();
        CellIdentityGsm identityGsm = gsm.getCellIdentity();
        CellSignalStrengthGsm gsmStrength = gsm.getCellSignalStrength();
        item.setCid(identityGsm.getCid());
        item.setLac(identityGsm.getLac());
        item.setSid(0); // 0为非Cdma
        item.setMcc(identityGsm.getMcc());
        item.setMnc(identityGsm.getMnc());
        // Signal strength is stored in dBm.
        item.setRss(gsmStrength.getDbm());

        return item;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private static final NetInfo.CellItem cdmaToCellItem(CellInfoCdma cdma) {

        NetInfo.CellItem item = new NetInfo.CellItem();
        CellIdentityCdma identityCdma = cdma.getCellIdentity();
        CellSignalStrengthCdma cdmaStrength = cdma.getCellSignalStrength();
        item.setCid(identityCdma.getBasestationId());
        item.setLac(identityCdma.getNetworkId());
        item.setSid(identityCdma.getSystemId());
        // CDMA uses the CDMA-specific dBm reading; sid is the system id, and MCC/MNC are left
        // unset since CDMA identity does not expose them here.
        item.setRss(cdmaStrength.getCdmaDbm());

        return item;

    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    private static final NetInfo.CellItem wcdmaToCellItem(CellInfoWcdma wcdma) {

        NetInfo.CellItem item = new NetInfo.CellItem();
        CellIdentityWcdma identityWcdma = wcdma.getCellIdentity();
        CellSignalStrengthWcdma wcdmaStrength = wcdma.getCellSignalStrength();
        item.setCid(identityWcdma.getCid());
        item.setLac(identityWcdma.getLac());
        item.setSid(0);
        item.setMcc(identityWcdma.getMcc());
        item.setMnc(identityWcdma.getMnc());
        item.setRss(wcdmaStrength.getDbm());
        return item;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @SuppressLint("NewApi")
    private static final NetInfo.CellItem lteToCellItem(CellInfoLte lte) {

        NetInfo.CellItem item = new NetInfo.CellItem();
        CellIdentityLte identityLte = lte.getCellIdentity();
        CellSignalStrengthLte lteStrength = lte.getCellSignalStrength();
        // The LTE cell identity goes into cid and the tracking area code into lac, so LTE items
        // share the GSM and WCDMA field layout.
        item.setCid(identityLte.getCi());
        item.setLac(identityLte.getTac());
        item.setSid(0);
        item.setMcc(identityLte.getMcc());
        item.setMnc(identityLte.getMnc());
        item.setRss(lteStrength.getDbm());
        return item;
    }

    /**
     * Returns the first address on any interface that is neither loopback nor IPv6, or null if
     * none is found or enumeration fails.
     */
    public static InetAddress getLocalInetAddress() {
        InetAddress ip = null;
        try {
            //列举
            Enumeration<NetworkInterface> en_netInterface = NetworkInterface.getNetworkInterfaces();
            while (en_netInterface.hasMoreElements()) {//是否还有元素
                NetworkInterface ni = en_netInterface.nextElement();//得到下一个元素
                Enumeration<InetAddress> en_ip = ni.getInetAddresses();//得到一个ip地址的列举
                while (en_ip.hasMoreElements()) {
                    ip = en_ip.nextElement();
                    // A host address containing ':' is IPv6, so only IPv4 addresses pass; a
                    // rejected address resets ip to null so it is not kept past the loop.
                    if (!ip.isLoopbackAddress() && ip.getHostAddress().indexOf(":") == -1)
                        break;
                    else
                        ip = null;
                }

                // Stops at the first interface that produced a match; interface order is whatever
                // the system enumeration gives.
                if (ip != null) {
                    break;
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return ip;
    }

    /**
     * Result map holds one key, "mac", whose value is the uppercase colon-separated hardware
     * address or null.
     */
    public static Map<String, String> getLocalMacAddressFromIp() {
        Map<String, String> result = new HashMap<>();
        String mac = null;
        try {
            mac = null;
            InetAddress ip = getLocalInetAddress();
            // Any exception while resolving the interface or reading its hardware address is
            // swallowed, leaving mac null in the result.
            NetworkInterface netnetInterface = NetworkInterface.getByInetAddress(ip);
            byte buf[] = netnetInterface.getHardwareAddress();
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < buf.length; i++) {
                if (i != 0) {
                    sb.append(':');
                }
                String s = Integer.toHexString(buf[i] & 0xFF);
                // Adding 0 to a String concatenates, so single hex digits get a leading zero:
                // bytes 0x0A, 0x1B give "0a" and "1b", joined as "0a:1b".
                sb.append(s.length() == 1 ? 0 + s : s);
            }
            // Uppercasing turns "0a:1b" into "0A:1B".
            mac = sb.toString().toUpperCase();
        } catch (Exception e2) {
        }
        result.put("mac", mac);
        return result;
    }

}
