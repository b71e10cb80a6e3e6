// libMultiTarget: the targets of a multi-target frame that have the template's outline
// (com.mirozo.cvtarget.MultiScoreTable); each scores its number, 1 to n from left to right.
#include "cvtarget.h"

using namespace cvt;

struct Table {
    Mat src;
    Mat1b score;
    int count;
    Rect box;
};

// The outline of the template's object: opaque pixels when it has transparency, else what Otsu
// finds darker than the paper.
static std::vector<Point> outline(const Mat &tpl) {
    Mat mask;
    std::vector<Mat> ch;
    split(tpl, ch);
    if (tpl.channels() == 4 && countNonZero(ch[3] < 250) > 0) mask = ch[3] > 128;
    else threshold(gray(tpl), mask, 0, 255, THRESH_BINARY_INV | THRESH_OTSU);
    std::vector<std::vector<Point>> cs;
    findContours(mask, cs, RETR_EXTERNAL, CHAIN_APPROX_NONE);
    if (cs.empty()) return {};
    return *std::max_element(cs.begin(), cs.end(), [](const std::vector<Point> &a, const std::vector<Point> &b) {
        return contourArea(a) < contourArea(b);
    });
}

// tolerance: the largest cv::matchShapes distance still taken for the template's outline.
static jlong create(jlong mat, jlong tplMat, double tolerance) {
    if (!mat || !tplMat || M(mat).empty() || M(tplMat).empty()) return 0;
    std::vector<Point> shape = outline(M(tplMat));
    if (shape.size() < 5) return 0;
    Mat g = gray(M(mat)), bin;
    GaussianBlur(g, g, Size(5, 5), 0);
    threshold(g, bin, 0, 255, THRESH_BINARY_INV | THRESH_OTSU);
    std::vector<std::vector<Point>> cs, hits;
    findContours(bin, cs, RETR_EXTERNAL, CHAIN_APPROX_NONE);
    for (auto &c : cs)
        if (contourArea(c) > g.total() * 0.001 && matchShapes(shape, c, CONTOURS_MATCH_I1, 0) < tolerance)
            hits.push_back(c);
    if (hits.empty()) return 0;
    std::sort(hits.begin(), hits.end(), [](const std::vector<Point> &a, const std::vector<Point> &b) {
        return boundingRect(a).x < boundingRect(b).x;
    });
    Table *t = new Table{rgb(M(mat)), Mat1b::zeros(g.size()), (int) hits.size(), Rect()};
    for (size_t i = 0; i < hits.size(); i++) {
        drawContours(t->score, hits, (int) i, Scalar((double) i + 1), FILLED);
        t->box = i ? t->box | boundingRect(hits[i]) : boundingRect(hits[i]);
    }
    return reinterpret_cast<jlong>(t);
}

extern "C" {

// Steel plates on a post: the outline must match closely.
JNIEXPORT jlong JNICALL Java_com_mirozo_cvtarget_MultiScoreTable_createLollipop(JNIEnv *, jclass, jlong mat, jlong tpl) {
    return create(mat, tpl, 0.15);
}

// Chest targets.
JNIEXPORT jlong JNICALL Java_com_mirozo_cvtarget_MultiScoreTable_createNormal(JNIEnv *, jclass, jlong mat, jlong tpl) {
    return create(mat, tpl, 0.3);
}

JNIEXPORT jint JNICALL Java_com_mirozo_cvtarget_MultiScoreTable_get(JNIEnv *, jclass, jlong obj, jint x, jint y) {
    Table *t = reinterpret_cast<Table *>(obj);
    return x < 0 || y < 0 || x >= t->score.cols || y >= t->score.rows ? 0 : t->score(y, x);
}

JNIEXPORT jint JNICALL Java_com_mirozo_cvtarget_MultiScoreTable_getCount(JNIEnv *, jclass, jlong obj) {
    return reinterpret_cast<Table *>(obj)->count;
}

JNIEXPORT jintArray JNICALL Java_com_mirozo_cvtarget_MultiScoreTable_ltrbSplitPoints(JNIEnv *env, jclass, jlong obj) {
    return ints(env, ltrb(reinterpret_cast<Table *>(obj)->box));
}

JNIEXPORT jlong JNICALL Java_com_mirozo_cvtarget_MultiScoreTable_debug(JNIEnv *, jclass, jlong obj) {
    Table *t = reinterpret_cast<Table *>(obj);
    return newMat(paint(t->src, t->score));
}

JNIEXPORT void JNICALL Java_com_mirozo_cvtarget_MultiScoreTable_nativeRelease(JNIEnv *, jclass, jlong obj) {
    delete reinterpret_cast<Table *>(obj);
}
}
