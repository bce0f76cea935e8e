/* Stand-in for the native bootstrap that Titanium's module build generates. */
#include <jni.h>

JNIEXPORT void JNICALL Java_com_galtato_shanalytics_AnalyticsBootstrap_nativeBootstrap(JNIEnv *env, jobject self)
{
    jclass runtime = (*env)->FindClass(env, "org/appcelerator/kroll/KrollRuntime");
    jmethodID add = (*env)->GetStaticMethodID(env, runtime, "addExternalBinding",
        "(Ljava/lang/String;Ljava/lang/String;)V");
    (*env)->CallStaticVoidMethod(env, runtime, add, (*env)->NewStringUTF(env, "com.galtato.shanalytics"),
        (*env)->NewStringUTF(env, "com.galtato.shanalytics.AnalyticsModule"));
}
