// libTenAnnulusRifleTarget: decimal score of the 10 m air rifle target in its 800x800 image
// (com.mirozo.cvtarget.TenAnnulusRifleScoreTable).
#include "tenannulus.h"

extern "C" JNIEXPORT jfloat JNICALL Java_com_mirozo_cvtarget_TenAnnulusRifleScoreTable_nativeGetRifle10mScore(JNIEnv *, jclass, jint x, jint y) {
    // ring 10 diameter 0.5 mm, rings 2.5 mm apart, 4.5 mm pellet
    return issf(x, y, 0.25f, 2.5f, 2.25f);
}
