/* libs: IdCardRecogeOCR */
/*
 * Stands in for Huawei's on-device ID-card OCR engine (libIdCardRecogeOCR, the natives of
 * com.huawei.hms.mlkit.icr.impl.IcrEngineDelegate). A plain stand-in: it takes the models without
 * reading them and recognises nothing. Each recognition answers with empty fields and the return
 * code "no card found" as its last element (7 elements for the front, 3 for the back).
 */
#include <jni.h>

#define NO_CARD_FOUND "-1"

static jobjectArray no_card(JNIEnv *env, jsize count) {
    jclass string_class = (*env)->FindClass(env, "java/lang/String");
    jobjectArray result = (*env)->NewObjectArray(env, count, string_class, NULL);
    (*env)->SetObjectArrayElement(env, result, count - 1, (*env)->NewStringUTF(env, NO_CARD_FOUND));
    return result;
}

JNIEXPORT jint JNICALL Java_com_huawei_hms_mlkit_icr_impl_IcrEngineDelegate_loadSixModel(
        JNIEnv *env, jclass clazz, jobject text, jobject icon, jobject workers) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_huawei_hms_mlkit_icr_impl_IcrEngineDelegate_unloadModelSync(
        JNIEnv *env, jclass clazz) {
    return 0;
}

JNIEXPORT jobjectArray JNICALL Java_com_huawei_hms_mlkit_icr_impl_IcrEngineDelegate_runOCRTextCurveFront(
        JNIEnv *env, jclass clazz, jobject input, jobject origin, jstring path, jint width, jint height,
        jint scene, jboolean show, jboolean is_box) {
    return no_card(env, 7);
}

JNIEXPORT jobjectArray JNICALL Java_com_huawei_hms_mlkit_icr_impl_IcrEngineDelegate_runOCRTextCurveBack(
        JNIEnv *env, jclass clazz, jobject input, jobject origin, jstring path, jint width, jint height,
        jint scene, jboolean show, jboolean is_box) {
    return no_card(env, 3);
}
