// libTenAnnulusPistolTarget: decimal score of the 10 m air pistol target in its 800x800 image
// (com.mirozo.cvtarget.TenAnnulusPistolScoreTable).
#include "tenannulus.h"

extern "C" JNIEXPORT jfloat JNICALL Java_com_mirozo_cvtarget_TenAnnulusPistolScoreTable_nativeGetPistol10mScore(JNIEnv *, jclass, jint x, jint y) {
    // ring 10 diameter 11.5 mm, rings 8 mm apart, 4.5 mm pellet
    return issf(x, y, 5.75f, 8.0f, 2.25f);
}
