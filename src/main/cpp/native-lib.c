/* native-lib: hands SplashActivity the ad-config endpoint and token from the settings
 * LIVETALK_CONFIG_URL and LIVETALK_CONFIG_TOKEN (environment), Base64-encoded as the Java side
 * decodes them; an unset setting gives "". */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

static jstring encodeSetting(JNIEnv *env, const char *name) {
    static const char abc[] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
    const char *value = getenv(name);
    size_t len = value ? strlen(value) : 0;
    char *out = malloc(4 * ((len + 2) / 3) + 1);
    size_t i, o = 0;
    if (out == NULL) return NULL;
    for (i = 0; i < len; i += 3) {
        const unsigned char *p = (const unsigned char *) value + i;
        unsigned int n = p[0] << 16 | (i + 1 < len ? p[1] << 8 : 0) | (i + 2 < len ? p[2] : 0);
        out[o++] = abc[n >> 18 & 63];
        out[o++] = abc[n >> 12 & 63];
        out[o++] = i + 1 < len ? abc[n >> 6 & 63] : '=';
        out[o++] = i + 2 < len ? abc[n & 63] : '=';
    }
    out[o] = '\0';
    jstring result = (*env)->NewStringUTF(env, out);
    free(out);
    return result;
}

JNIEXPORT jstring JNICALL
Java_com_developer_livevideocall_adsdata_activity_SplashActivity_getJniString1(JNIEnv *env, jobject thiz) {
    return encodeSetting(env, "LIVETALK_CONFIG_URL");
}

JNIEXPORT jstring JNICALL
Java_com_developer_livevideocall_adsdata_activity_SplashActivity_getJniString2(JNIEnv *env, jobject thiz) {
    return encodeSetting(env, "LIVETALK_CONFIG_TOKEN");
}
