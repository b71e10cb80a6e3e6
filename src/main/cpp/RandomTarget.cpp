// libRandomTarget: colour map of the random-colour target (com.mirozo.cvtarget.RandomScoreTable).
// Each of the five colour shapes scores its key: green 3, red 4, blue 5, purple 6, yellow 7.
#include "cvtarget.h"

using namespace cvt;

struct Table {
    Mat src;
    Mat1b score;
    std::vector<int> missing;
    int count;
    Rect box;
};

// Hue ranges (OpenCV 0-180) of the keys 3 to 7.
static const int HUES[5][2] = {{40, 85}, {170, 8}, {95, 130}, {135, 165}, {20, 35}};

extern "C" {

// 0 when no colour shape is found.
JNIEXPORT jlong JNICALL Java_com_mirozo_cvtarget_RandomScoreTable_createRandom(JNIEnv *, jclass, jlong mat) {
    if (!mat || M(mat).empty()) return 0;
    Mat c = rgb(M(mat)), hsv;
    cvtColor(c, hsv, COLOR_RGB2HSV);
    Table *t = new Table{c, Mat1b::zeros(c.size()), {}, 0, Rect()};
    for (int k = 0; k < 5; k++) {
        Mat mask, m2;
        int lo = HUES[k][0], hi = HUES[k][1];
        inRange(hsv, Scalar(lo, 80, 50), Scalar(lo < hi ? hi : 180, 255, 255), mask);
        if (lo > hi) {
            inRange(hsv, Scalar(0, 80, 50), Scalar(hi, 255, 255), m2);
            mask |= m2;
        }
        morphologyEx(mask, mask, MORPH_OPEN, getStructuringElement(MORPH_ELLIPSE, Size(5, 5)));
        std::vector<std::vector<Point>> cs;
        findContours(mask, cs, RETR_EXTERNAL, CHAIN_APPROX_SIMPLE);
        auto big = std::max_element(cs.begin(), cs.end(), [](const std::vector<Point> &a, const std::vector<Point> &b) {
            return contourArea(a) < contourArea(b);
        });
        if (big == cs.end() || contourArea(*big) < c.total() * 0.0005) {
            t->missing.push_back(k + 3);
            continue;
        }
        drawContours(t->score, cs, (int) (big - cs.begin()), Scalar(k + 3), FILLED);
        t->box = t->count++ ? t->box | boundingRect(*big) : boundingRect(*big);
    }
    if (!t->count) {
        delete t;
        return 0;
    }
    return reinterpret_cast<jlong>(t);
}

JNIEXPORT jint JNICALL Java_com_mirozo_cvtarget_RandomScoreTable_get(JNIEnv *, jclass, jlong obj, jint x, jint y) {
    Table *t = reinterpret_cast<Table *>(obj);
    return x < 0 || y < 0 || x >= t->score.cols || y >= t->score.rows ? 0 : t->score(y, x);
}

JNIEXPORT void JNICALL Java_com_mirozo_cvtarget_RandomScoreTable_release(JNIEnv *, jclass, jlong obj) {
    delete reinterpret_cast<Table *>(obj);
}

JNIEXPORT jlong JNICALL Java_com_mirozo_cvtarget_RandomScoreTable_debug(JNIEnv *, jclass, jlong obj) {
    Table *t = reinterpret_cast<Table *>(obj);
    return newMat(paint(t->src, t->score));
}

JNIEXPORT jint JNICALL Java_com_mirozo_cvtarget_RandomScoreTable_getCount(JNIEnv *, jclass, jlong obj) {
    return reinterpret_cast<Table *>(obj)->count;
}

// The keys whose shape was not found.
JNIEXPORT jintArray JNICALL Java_com_mirozo_cvtarget_RandomScoreTable_getUnidentifiableScore(JNIEnv *env, jclass, jlong obj) {
    return ints(env, reinterpret_cast<Table *>(obj)->missing);
}

JNIEXPORT jintArray JNICALL Java_com_mirozo_cvtarget_RandomScoreTable_ltrbSplitPoints(JNIEnv *env, jclass, jlong obj) {
    return ints(env, ltrb(reinterpret_cast<Table *>(obj)->box));
}
}
