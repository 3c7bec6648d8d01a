/* libs: obnofen */
/*
 * Stand-in for the map engine library "obnofen" (map renderer, map data, offline packages,
 * real-time traffic). It renders nothing and holds no map data: it answers the natives of
 * com.obnofen.internal.mapcore.MapJni, MapCore and KBitmap so that the Java side runs.
 * - JNIAPI: Initialize (op 1) and setters return 0; CalcDistance (op 81) computes the great-circle
 *   distance on the equatorial radius; lookups that only a real engine can
 *   compute (POI/polyline/overlay hit tests, coordinate conversion, overview camera,
 *   pixel zoom) report "not found", and getters leave the buffer untouched (zeros).
 * - Offline data: no packages; lists are empty, item lookups return null, the nationwide
 *   entry is an empty one (no name, adcode 0, nothing downloaded).
 * - No server URLs (empty strings), no callbacks into Java (MapCore.callByC is never called).
 * Only the natives the Java code calls are defined.
 */
#include <jni.h>
#include <math.h>
#include <stdint.h>
#include <string.h>

#define PKG "com/obnofen/internal/mapcore/"
#define ENTITY PKG "offlinemap/entity/"

static char save_path[1024] = "";

/* ---- MapJni ---- */

static int32_t get4(const jbyte *p)
{
    return (int32_t)((uint32_t)(uint8_t)p[0] | (uint32_t)(uint8_t)p[1] << 8 | (uint32_t)(uint8_t)p[2] << 16
                     | (uint32_t)(uint8_t)p[3] << 24);
}

static void put4(jbyte *p, int32_t v)
{
    for (int i = 0; i < 4; i++) p[i] = (jbyte)((uint32_t)v >> (8 * i));
}

/* CalcDistance: begin lon/lat, end lon/lat (1/1024 arc-seconds, 4 bytes each) in; the great-circle
   distance in metres out at offset 0, as ByteUlit.getFloat reads it (integer part, then 1/10000). */
static void calc_distance(jbyte *p)
{
    const double unit = M_PI / 180.0 / 1024.0 / 3600.0, radius = 6378137.0;
    double lon1 = get4(p) * unit, lat1 = get4(p + 4) * unit, lon2 = get4(p + 8) * unit, lat2 = get4(p + 12) * unit;
    double h = pow(sin((lat1 - lat2) / 2), 2) + cos(lat1) * cos(lat2) * pow(sin((lon1 - lon2) / 2), 2);
    double d = 2 * radius * asin(sqrt(h));
    put4(p, (int32_t)d);
    put4(p + 4, (int32_t)((d - (int32_t)d) * 10000));
}

JNIEXPORT jint JNICALL Java_com_obnofen_internal_mapcore_MapJni_JNIAPI(JNIEnv *env, jclass cls, jint op, jint len, jbyteArray buf)
{
    switch (op) {
    case 81: { /* CalcDistance */
        jbyte *p = (*env)->GetByteArrayElements(env, buf, NULL);
        if (len >= 16) calc_distance(p);
        (*env)->ReleaseByteArrayElements(env, buf, p, 0);
        return 0;
    }
    case 70:  /* SelectPOI: no POI under the point */
    case 80:  /* StandardToLocatePosition: no conversion available */
    case 84:  /* OverViewMapEx: no camera computed */
    case 85:  /* ZoomInAndKeepingScreenRelativePosition */
    case 89:  /* CalcPixelZoom */
    case 96:  /* SelectPolyline: no hit */
    case 102: /* OverViewMapExFree */
    case 105: /* OnOverLayClick: no hit */
        return 1;
    case 93:  /* IsPtInPoly: 1 would mean inside */
        return 0;
    default:
        return 0;
    }
}

JNIEXPORT jstring JNICALL Java_com_obnofen_internal_mapcore_MapJni_getOfflineURL(JNIEnv *env, jclass cls, jbyteArray in)
{
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL Java_com_obnofen_internal_mapcore_MapJni_getRTICServer(JNIEnv *env, jclass cls)
{
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT void JNICALL Java_com_obnofen_internal_mapcore_MapJni_setRTICServer(JNIEnv *env, jclass cls, jstring url)
{
}

JNIEXPORT jint JNICALL Java_com_obnofen_internal_mapcore_MapJni_getLvl3Version(JNIEnv *env, jclass cls)
{
    return 0;
}

JNIEXPORT jboolean JNICALL Java_com_obnofen_internal_mapcore_MapJni_isRTICCityExist(JNIEnv *env, jclass cls, jint city)
{
    return JNI_FALSE;
}

JNIEXPORT jint JNICALL Java_com_obnofen_internal_mapcore_MapJni_registerStaticCallback(JNIEnv *env, jclass cls, jstring custom, jstring refer, jstring pathext, jint flag)
{
    return 0;
}

JNIEXPORT void JNICALL Java_com_obnofen_internal_mapcore_MapJni_init(JNIEnv *env, jclass cls, jstring path)
{
    const char *s;
    if (path == NULL)
        return;
    s = (*env)->GetStringUTFChars(env, path, NULL);
    if (s == NULL)
        return;
    strncpy(save_path, s, sizeof(save_path) - 1);
    (*env)->ReleaseStringUTFChars(env, path, s);
}

JNIEXPORT jstring JNICALL Java_com_obnofen_internal_mapcore_MapJni_getSavepath(JNIEnv *env, jclass cls)
{
    return (*env)->NewStringUTF(env, save_path);
}

JNIEXPORT jint JNICALL Java_com_obnofen_internal_mapcore_MapJni_getCitylistVersion(JNIEnv *env, jclass cls)
{
    return 0;
}

JNIEXPORT void JNICALL Java_com_obnofen_internal_mapcore_MapJni_parserMapfile(JNIEnv *env, jclass cls, jstring name, jint type)
{
}

JNIEXPORT void JNICALL Java_com_obnofen_internal_mapcore_MapJni_setProvinceinfo(JNIEnv *env, jclass cls, jobject info)
{
}

JNIEXPORT void JNICALL Java_com_obnofen_internal_mapcore_MapJni_setCityinfo(JNIEnv *env, jclass cls, jobject info)
{
}

JNIEXPORT void JNICALL Java_com_obnofen_internal_mapcore_MapJni_setMapdatainfo(JNIEnv *env, jclass cls, jobject info)
{
}

static jobject empty_list(JNIEnv *env)
{
    jclass list = (*env)->FindClass(env, "java/util/ArrayList");
    jmethodID ctor = (*env)->GetMethodID(env, list, "<init>", "()V");
    return (*env)->NewObject(env, list, ctor);
}

JNIEXPORT jobject JNICALL Java_com_obnofen_internal_mapcore_MapJni_getitemByprovincename(JNIEnv *env, jclass cls, jstring name)
{
    return NULL;
}

JNIEXPORT jobject JNICALL Java_com_obnofen_internal_mapcore_MapJni_getitemBycityname(JNIEnv *env, jclass cls, jstring name)
{
    return NULL;
}

JNIEXPORT jobject JNICALL Java_com_obnofen_internal_mapcore_MapJni_getDownloadinfoByname(JNIEnv *env, jclass cls, jstring name)
{
    return empty_list(env);
}

JNIEXPORT jobject JNICALL Java_com_obnofen_internal_mapcore_MapJni_getDownloadinfoByprovincename(JNIEnv *env, jclass cls, jstring name)
{
    return empty_list(env);
}

JNIEXPORT jobject JNICALL Java_com_obnofen_internal_mapcore_MapJni_getProvincelist(JNIEnv *env, jclass cls)
{
    return empty_list(env);
}

JNIEXPORT jobject JNICALL Java_com_obnofen_internal_mapcore_MapJni_getRemoveinfo(JNIEnv *env, jclass cls, jstring name)
{
    return empty_list(env);
}

JNIEXPORT jobject JNICALL Java_com_obnofen_internal_mapcore_MapJni_GetAllMunicipality(JNIEnv *env, jclass cls)
{
    return empty_list(env);
}

/* The nationwide entry: empty name and url, adcode 0 (so it is not listed), nothing downloaded. */
JNIEXPORT jobject JNICALL Java_com_obnofen_internal_mapcore_MapJni_getNationdatainfo(JNIEnv *env, jclass cls, jstring name)
{
    jclass info = (*env)->FindClass(env, ENTITY "ProvinceInfo");
    jmethodID ctor;
    jstring empty;
    if (info == NULL)
        return NULL;
    ctor = (*env)->GetMethodID(env, info, "<init>",
            "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/util/ArrayList;IIIIII)V");
    if (ctor == NULL)
        return NULL;
    empty = (*env)->NewStringUTF(env, "");
    return (*env)->NewObject(env, info, ctor, empty, empty, empty, empty, empty_list(env),
            (jint) 0, (jint) 0, (jint) 0, (jint) 0, (jint) 0, (jint) 0);
}

JNIEXPORT jlong JNICALL Java_com_obnofen_internal_mapcore_MapJni_UInt32ToInt64(JNIEnv *env, jclass cls, jint value)
{
    return (jlong) (uint32_t) value;
}

/* ---- MapCore ---- */

JNIEXPORT void JNICALL Java_com_obnofen_internal_mapcore_MapCore_setLowMemory(JNIEnv *env, jclass cls, jboolean low)
{
}

JNIEXPORT void JNICALL Java_com_obnofen_internal_mapcore_MapCore_clearMapText(JNIEnv *env, jclass cls)
{
}

JNIEXPORT jint JNICALL Java_com_obnofen_internal_mapcore_MapCore_setMapRotateCenter(JNIEnv *env, jclass cls, jint x, jint y, jint useGps)
{
    return 0;
}

/* ---- KBitmap ---- */

JNIEXPORT jint JNICALL Java_com_obnofen_internal_mapcore_KBitmap_addBitmapNative(JNIEnv *env, jclass cls, jobject bitmap, jint id, jint scale)
{
    return 0;
}
