// libqzq_target: score map of a ring target (rings 10 to 5, equally spaced) found in a frame
// (com.mirozo.cvtarget.ScoreTable).
#include "cvtarget.h"
#include <set>

using namespace cvt;

struct Table {
    Mat src;
    RotatedRect outer;
    Mat1b score;
};

static std::mutex mu;
static std::set<Table *> tables;

// Builds the table, or returns the failure code: 0 no Mat, -1 empty, -2 no closed line, -3 no
// concentric rings, -4 target too small.
static jlong create(jlong mat, Table *&t) {
    if (!mat) return 0;
    RotatedRect outer;
    int r = findRings(M(mat), outer);
    if (r < 0) return r;
    t = new Table{M(mat).clone(), outer, Mat1b::zeros(M(mat).size())};
    Rect box = ringBox(outer, t->score.size());
    for (int y = box.y; y < box.y + box.height; y++)
        for (int x = box.x; x < box.x + box.width; x++) {
            float d = ringDist(outer, (float) x, (float) y);
            if (d < 1) t->score(y, x) = (uchar) (10 - (int) (d * 6));
        }
    return reinterpret_cast<jlong>(t);
}

// A table handle, or (debugSplitPoints) a Mat whose rings are found on the spot.
static bool ringsOf(jlong obj, RotatedRect &e) {
    std::lock_guard<std::mutex> lock(mu);
    Table *t = reinterpret_cast<Table *>(obj);
    if (tables.count(t)) {
        e = t->outer;
        return true;
    }
    return obj && findRings(M(obj), e) > 0;
}

extern "C" {

JNIEXPORT jlong JNICALL Java_com_mirozo_cvtarget_ScoreTable_nativeCreate(JNIEnv *, jclass, jlong mat) {
    Table *t = nullptr;
    jlong r = create(mat, t);
    if (t) {
        std::lock_guard<std::mutex> lock(mu);
        tables.insert(t);
    }
    return r;
}

JNIEXPORT jint JNICALL Java_com_mirozo_cvtarget_ScoreTable_nativeGet(JNIEnv *, jclass, jlong obj, jint x, jint y) {
    Table *t = reinterpret_cast<Table *>(obj);
    if (x < 0 || y < 0 || x >= t->score.cols || y >= t->score.rows) return 0;
    return t->score(y, x);
}

JNIEXPORT jlong JNICALL Java_com_mirozo_cvtarget_ScoreTable_debug(JNIEnv *, jclass, jlong obj) {
    Table *t = reinterpret_cast<Table *>(obj);
    return newMat(paint(t->src, t->score));
}

// The centre, then 16 points around the outer ring.
JNIEXPORT jintArray JNICALL Java_com_mirozo_cvtarget_ScoreTable_nativeSplitPoints(JNIEnv *env, jclass, jlong obj) {
    RotatedRect e;
    return ringsOf(obj, e) ? ints(env, ringPoints(e, 16)) : nullptr;
}

// Left, top, right, bottom of the outer ring.
JNIEXPORT jintArray JNICALL Java_com_mirozo_cvtarget_ScoreTable_ltrbSplitPoints(JNIEnv *env, jclass, jlong obj) {
    Table *t = reinterpret_cast<Table *>(obj);
    return ints(env, ltrb(ringBox(t->outer, t->score.size())));
}

// Frees a table made by nativeCreate; a failure code is no table and is left alone.
JNIEXPORT void JNICALL Java_com_mirozo_cvtarget_ScoreTable_nativeRelease(JNIEnv *, jclass, jlong obj) {
    std::lock_guard<std::mutex> lock(mu);
    if (tables.erase(reinterpret_cast<Table *>(obj))) delete reinterpret_cast<Table *>(obj);
}
}
