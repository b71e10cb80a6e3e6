// libTenAnnulusTarget: decimal score map of a ten-ring target found in a frame
// (com.mirozo.cvtarget.TenAnnulusScoreTable). Rings 10 to 1 are equally spaced; a score runs from
// 1.0 on the outer line to 10.9 at the centre.
#include "cvtarget.h"

using namespace cvt;

struct Table {
    Mat src;
    RotatedRect outer;
};

static float score(const Table *t, float x, float y) {
    float d = ringDist(t->outer, x, y);
    return d >= 1 ? 0 : std::floor(std::min(10.9f, 11 - d * 10) * 10) / 10;
}

extern "C" {

JNIEXPORT jlong JNICALL Java_com_mirozo_cvtarget_TenAnnulusScoreTable_createTenAnnulus(JNIEnv *, jclass, jlong mat) {
    RotatedRect outer;
    if (!mat || findRings(M(mat), outer) < 0) return 0;
    return reinterpret_cast<jlong>(new Table{M(mat).clone(), outer});
}

JNIEXPORT jfloat JNICALL Java_com_mirozo_cvtarget_TenAnnulusScoreTable_get(JNIEnv *, jclass, jlong obj, jint x, jint y) {
    return score(reinterpret_cast<Table *>(obj), (float) x, (float) y);
}

// The centre, then where each ring line (1 to 10) crosses the horizontal axis to the right.
JNIEXPORT jintArray JNICALL Java_com_mirozo_cvtarget_TenAnnulusScoreTable_tenAnnulusSplitPoints(JNIEnv *env, jclass, jlong obj) {
    RotatedRect e = reinterpret_cast<Table *>(obj)->outer;
    std::vector<int> v = ringPoints(e, 0);
    float a = e.angle * (float) CV_PI / 180;
    for (int k = 0; k < 10; k++) {
        float r = e.size.width / 2 * (10 - k) / 10;
        v.push_back(cvRound(e.center.x + r * std::cos(a)));
        v.push_back(cvRound(e.center.y + r * std::sin(a)));
    }
    return ints(env, v);
}

JNIEXPORT jintArray JNICALL Java_com_mirozo_cvtarget_TenAnnulusScoreTable_ltrbSplitPoints(JNIEnv *env, jclass, jlong obj) {
    Table *t = reinterpret_cast<Table *>(obj);
    return ints(env, ltrb(ringBox(t->outer, t->src.size())));
}

JNIEXPORT jlong JNICALL Java_com_mirozo_cvtarget_TenAnnulusScoreTable_debug(JNIEnv *, jclass, jlong obj) {
    Table *t = reinterpret_cast<Table *>(obj);
    Mat1b rings = Mat1b::zeros(t->src.size());
    Rect box = ringBox(t->outer, rings.size());
    for (int y = box.y; y < box.y + box.height; y++)
        for (int x = box.x; x < box.x + box.width; x++) rings(y, x) = (uchar) score(t, (float) x, (float) y);
    return newMat(paint(t->src, rings));
}

JNIEXPORT void JNICALL Java_com_mirozo_cvtarget_TenAnnulusScoreTable_nativeRelease(JNIEnv *, jclass, jlong obj) {
    delete reinterpret_cast<Table *>(obj);
}
}
