/*
 * Stand-in for the native game library (libcocos2dcpp.so): each export of JniService logs its name
 * and arguments with android.util.Log.i("cocos2dcpp", ...), so runs and tests see what the game
 * was told. Value-returning ones return 0 or null.
 */
#include <jni.h>
#include <stdio.h>

static void logi(JNIEnv *env, const char *msg) {
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "cocos2dcpp"), (*env)->NewStringUTF(env, msg));
}

static void logs(JNIEnv *env, const char *name, jstring value) {
	const char *s = value ? (*env)->GetStringUTFChars(env, value, NULL) : NULL;
	char msg[4096];
	snprintf(msg, sizeof msg, "%s(%s)", name, s ? s : "null");
	if (s) (*env)->ReleaseStringUTFChars(env, value, s);
	logi(env, msg);
}

static void logn(JNIEnv *env, const char *name, int n) {
	char msg[128];
	snprintf(msg, sizeof msg, "%s(%d)", name, n);
	logi(env, msg);
}

#define VOID0(name) JNIEXPORT void JNICALL Java_com_elvario_service_JniService_##name(JNIEnv *env, jclass c) { logi(env, #name "()"); }
#define VOIDI(name) JNIEXPORT void JNICALL Java_com_elvario_service_JniService_##name(JNIEnv *env, jclass c, jint n) { logn(env, #name, n); }
#define VOIDS(name) JNIEXPORT void JNICALL Java_com_elvario_service_JniService_##name(JNIEnv *env, jclass c, jstring s) { logs(env, #name, s); }

VOID0(shareSuccess)
VOID0(shareFail)
VOID0(resumeSound)
VOID0(getTestValue)
VOID0(paySuccess)
VOID0(payFail)
VOID0(downGameURL)
VOIDI(downloadFinished)
VOIDI(setTest)
VOIDI(setPushGift)
VOIDS(httpResponseMsg)
VOIDS(setPushTag)
VOIDS(sendOnlineConfig)

JNIEXPORT jint JNICALL Java_com_elvario_service_JniService_getUMengVersion(JNIEnv *env, jclass c) {
	logi(env, "getUMengVersion()");
	return 0;
}

JNIEXPORT void JNICALL Java_com_elvario_service_JniService_setSound(JNIEnv *env, jclass c, jboolean isOpen, jboolean isMusic) {
	char msg[64];
	snprintf(msg, sizeof msg, "setSound(%s, %s)", isOpen ? "true" : "false", isMusic ? "true" : "false");
	logi(env, msg);
}

JNIEXPORT jstring JNICALL Java_com_elvario_service_JniService_signData(JNIEnv *env, jclass c, jobject context) {
	logi(env, "signData()");
	return NULL;
}
