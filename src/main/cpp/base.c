/* Native part of NetWorkHelper: the key, and the cipher of files and requests.
 * log:  UTF-8 bytes of the text XOR the key, then Base64.
 * log1: the reverse; NULL when the input is not Base64 or does not decrypt to UTF-8. */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

static const char KEY[] = "z4lR1tRa.Id1e$h0pp1nG-m4Ll";
static const char B64[] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

static void xor_key(unsigned char *data, size_t len) {
    size_t klen = strlen(KEY);
    for (size_t i = 0; i < len; i++) {
        data[i] ^= (unsigned char) KEY[i % klen];
    }
}

static int b64_value(char c) {
    const char *p = c ? strchr(B64, c) : NULL;
    return p ? (int) (p - B64) : -1;
}

/* Decodes padded Base64 into out; returns the length, or -1 when it is not Base64. */
static long b64_decode(const char *in, size_t len, unsigned char *out) {
    if (len % 4 != 0) {
        return -1;
    }
    long n = 0;
    for (size_t i = 0; i < len; i += 4) {
        int pad = (in[i + 3] == '=') + (in[i + 2] == '=' && in[i + 3] == '=');
        if (pad && i + 4 != len) {
            return -1;
        }
        int v[4];
        for (int j = 0; j < 4 - pad; j++) {
            if ((v[j] = b64_value(in[i + j])) < 0) {
                return -1;
            }
        }
        out[n++] = (unsigned char) (v[0] << 2 | v[1] >> 4);
        if (pad < 2) out[n++] = (unsigned char) (v[1] << 4 | v[2] >> 2);
        if (pad < 1) out[n++] = (unsigned char) (v[2] << 6 | v[3]);
    }
    return n;
}

static int valid_utf8(const unsigned char *s, size_t len) {
    size_t i = 0;
    while (i < len) {
        unsigned char c = s[i];
        size_t follow;
        unsigned int cp;
        if (c < 0x80) { i++; continue; }
        else if (c >= 0xC2 && c <= 0xDF) { follow = 1; cp = c & 0x1F; }
        else if (c >= 0xE0 && c <= 0xEF) { follow = 2; cp = c & 0x0F; }
        else if (c >= 0xF0 && c <= 0xF4) { follow = 3; cp = c & 0x07; }
        else return 0;
        if (i + follow >= len) return 0;
        for (size_t j = 1; j <= follow; j++) {
            if ((s[i + j] & 0xC0) != 0x80) return 0;
            cp = cp << 6 | (s[i + j] & 0x3F);
        }
        if ((follow == 2 && (cp < 0x800 || (cp >= 0xD800 && cp <= 0xDFFF))) || (follow == 3 && (cp < 0x10000 || cp > 0x10FFFF))) {
            return 0;
        }
        i += follow + 1;
    }
    return 1;
}

static jstring utf8_string(JNIEnv *env, const unsigned char *data, size_t len) {
    jbyteArray bytes = (*env)->NewByteArray(env, (jsize) len);
    (*env)->SetByteArrayRegion(env, bytes, 0, (jsize) len, (const jbyte *) data);
    jclass cls = (*env)->FindClass(env, "java/lang/String");
    jmethodID init = (*env)->GetMethodID(env, cls, "<init>", "([BLjava/lang/String;)V");
    return (jstring) (*env)->NewObject(env, cls, init, bytes, (*env)->NewStringUTF(env, "UTF-8"));
}

JNIEXPORT jstring JNICALL Java_com_selnelio_illegal_NetWorkHelper_nativeKey(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, KEY);
}

JNIEXPORT jstring JNICALL Java_com_selnelio_illegal_NetWorkHelper_log(JNIEnv *env, jclass cls, jstring text) {
    if (text == NULL) {
        return NULL;
    }
    jclass strCls = (*env)->FindClass(env, "java/lang/String");
    jmethodID getBytes = (*env)->GetMethodID(env, strCls, "getBytes", "(Ljava/lang/String;)[B");
    jbyteArray bytes = (jbyteArray) (*env)->CallObjectMethod(env, text, getBytes, (*env)->NewStringUTF(env, "UTF-8"));
    size_t len = (size_t) (*env)->GetArrayLength(env, bytes);
    unsigned char *data = malloc(len + 1);
    char *out = malloc((len + 2) / 3 * 4 + 1);
    (*env)->GetByteArrayRegion(env, bytes, 0, (jsize) len, (jbyte *) data);
    xor_key(data, len);
    size_t n = 0;
    for (size_t i = 0; i < len; i += 3) {
        unsigned int v = data[i] << 16 | (i + 1 < len ? data[i + 1] << 8 : 0) | (i + 2 < len ? data[i + 2] : 0);
        out[n++] = B64[v >> 18 & 63];
        out[n++] = B64[v >> 12 & 63];
        out[n++] = i + 1 < len ? B64[v >> 6 & 63] : '=';
        out[n++] = i + 2 < len ? B64[v & 63] : '=';
    }
    out[n] = '\0';
    jstring result = (*env)->NewStringUTF(env, out);
    free(data);
    free(out);
    return result;
}

JNIEXPORT jstring JNICALL Java_com_selnelio_illegal_NetWorkHelper_log1(JNIEnv *env, jclass cls, jstring text) {
    if (text == NULL) {
        return NULL;
    }
    const char *in = (*env)->GetStringUTFChars(env, text, NULL);
    size_t len = strlen(in);
    unsigned char *data = malloc(len / 4 * 3 + 1);
    long n = b64_decode(in, len, data);
    (*env)->ReleaseStringUTFChars(env, text, in);
    jstring result = NULL;
    if (n >= 0) {
        xor_key(data, (size_t) n);
        if (valid_utf8(data, (size_t) n)) {
            result = utf8_string(env, data, (size_t) n);
        }
    }
    free(data);
    return result;
}
