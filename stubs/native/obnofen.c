/* libs: obnofen */
/*
 * Stand-in for the map engine library "obnofen" (map renderer, map data, offline packages,
 * real-time traffic). It renders nothing and holds no map data: it answers the natives of
 * com.obnofen.internal.mapcore.MapJni, MapCore and KBitmap so that the Java side runs.
 * - JNIAPI: Initialize (op 1) and setters return 0; lookups that only a real engine can
 *   compute (POI/polyline/overlay hit tests, coordinate conversion, overview camera,
 *   pixel zoom) report "not found", and getters leave the buffer untouched (zeros).
 * - Offline data: no packages; lists are empty, item lookups return null, the nationwide
 *   entry is an empty one (no name, adcode 0, nothing downloaded).
 * - No server URLs (empty strings), no callbacks into Java (MapCore.callByC is never called).
 * Only the natives the Java code calls are defined.
 */
#include <jni.h>
#include <stdint.h>
#include <string.h>

#define PKG "com/obnofen/internal/mapcore/"
#define ENTITY PKG "offlinemap/entity/"

static char save_path[1024] = "";

/* ---- MapJni ---- */

JNIEXPORT jint JNICALL Java_com_obnofen_internal_mapcore_MapJni_JNIAPI(JNIEnv *env, jclass cls, jint op, jint len, jbyteArray buf)
{
    switch (op) {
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
