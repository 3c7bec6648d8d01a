/*
 * Builds requests for the offline-map service and offers small conversion helpers. findServiceUrl
 * formats JSON request text using KMapInitializer's credentials. getOfflineUrl and getResponse
 * resolve a byte request code to a URL through MapJni and fetch it with HttpTool.
 */
package com.obnofen.internal.mapcore.offlinemap;

import android.net.Uri;
import android.util.Base64;

import com.obnofen.internal.driver.base.HttpTool;
import com.obnofen.internal.mapcore.MapJni;
import com.obnofen.internal.maps.KMapInitializer;

public class WebServiceUtil {
  public static final String TAG = "WebServiceUtil";

  public enum SERVICE_URL_TYPE {
    getOfflineDataVersion,
    getCityList,
  }


  /**
   * Returns whatever HttpTool returns, which the callers check for null.
   */
  public static byte[] getResponse(byte[] strCode){
    String strURL1 =  getOfflineUrl(strCode);
    return HttpTool.GetMapData(strURL1,false);
  }

  /**
   * Little-endian: 0x01020304 gives {0x04, 0x03, 0x02, 0x01}.
   */
  public static byte[] intToByteArray(int i) {
    byte[] result = new byte[4];
    result[0] = (byte)(i & 0xFF);
    result[1] = (byte)((i >> 8) & 0xFF);
    result[2] = (byte)((i >> 16) & 0xFF);
    result[3] = (byte)((i >> 24) & 0xFF);
    return result;
  }

  public static byte[] byteMerger(byte[] first, byte[] second){
    byte[] merged = new byte[first.length+second.length];
    System.arraycopy(first, 0, merged, 0, first.length);
    System.arraycopy(second, 0, merged, first.length, second.length);
    return merged;
  }

  /**
   * Big-endian: b[0] is the high byte, so {0x04, 0x03, 0x02, 0x01} gives 0x04030201, not the input
   * to intToByteArray. The array needs at least four bytes.
   */
  public static int byteArrayToInt(byte[] b) {
    return   b[3] & 0xFF |
            (b[2] & 0xFF) << 8 |
            (b[1] & 0xFF) << 16 |
            (b[0] & 0xFF) << 24;
  }

  /**
   * For codes whose first byte is 0x04 or 0x06, the whole array is Base64-encoded without line
   * breaks, then URL-encoded into a mesh parameter. The array must not be empty.
   */
  public static String getOfflineUrl(byte[] bytes){
    String strURL = MapJni.getOfflineURL(bytes);
    if(bytes[0] == 0x04 || bytes[0] == 0x06)
      strURL+="?mesh="+ Uri.encode(Base64.encodeToString(bytes, Base64.NO_WRAP));
    return strURL;
  }

  /**
   * Only getOfflineDataVersion prefixes the base URL and "&". getCityList returns bare JSON, which
   * UpdateThread posts as a body. Any other type returns "".
   */
  public static String findServiceUrl(SERVICE_URL_TYPE type, int nParam1, int nParam2) {
    String strJsonReq = "";
    int nServiceCode = 1;
    String strKey = KMapInitializer.STR_KEY;
    String strPakName = KMapInitializer.STR_PACKAGE_NAME;
    String strSha1 = KMapInitializer.STR_SHA1;
    String strSdkVersion = KMapInitializer.strSDKVersion;
    String strURL = KMapInitializer.strURL;

    switch (type) {
      case getOfflineDataVersion: {
        strJsonReq = String
                .format("{\"auth\":{\"key\":\"%s\",\"service\":\"%d\",\"user\":{\"type\":\"android\",\"android\":{\"package_name\":\"%s\",\"signature_sha1\":\"%s\"}},\"flow\":0},\"data\":{\"ver\":\"%s\",\"type\":\"offline\",\"func\":\"getOfflineDataVersion\"}}",
                        strKey, nServiceCode, strPakName, strSha1,
                        strSdkVersion);
        strJsonReq = strURL + "&" + strJsonReq;
        break;
      }
      case getCityList: {
        strJsonReq = String
                .format("{\"auth\":{\"key\":\"%s\",\"service\":\"%d\",\"user\":{\"type\":\"android\",\"android\":{\"package_name\":\"%s\",\"signature_sha1\":\"%s\"}},\"flow\":0},\"data\":{\"ver\":\"%s\",\"type\":\"offline\",\"func\":\"getCityList\"}}",
                        strKey, nServiceCode, strPakName, strSha1,
                        strSdkVersion);
        break;
      }
      default:
        break;
    }
    return strJsonReq;
  }

  /**
   * Truncates toward zero: 1 / 3 gives 33.33, which becomes 33. A right of 0 gives infinity or
   * NaN, which cast to Integer.MAX_VALUE or 0.
   */
  public static int getProportion(float left, float right) {
    float proportion = (left / right) * 100;
    return (int) proportion;
  }

}
