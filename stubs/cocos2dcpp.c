/* Stand-in for the game's native library (its C++ side on the Cocos2d-x engine): only the native that a job calls, printing what the game is handed. */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_com_galrevex_sgs_GameActivity_buyGoodsCallBack(JNIEnv *env, jclass cls, jint idx)
{
	fprintf(stderr, "buyGoodsCallBack(%d)\n", idx);
}
