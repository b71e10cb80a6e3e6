// libBulletHole: hits found by frame differences on gray frames (com.mirozo.cvtarget.BulletHold).
#include "cvtarget.h"

using namespace cvt;

static std::mutex mu;
static Mat1f ref;               // the scene without the current change
static std::vector<Known> known; // hits already reported
static int wholeFrames = 0;       // frames in which every reported hit looked whole
static Rect area;                // the box they were found in

// Centres of the spots where b differs from a inside box, largest first; empty when more than a
// tenth of the box changed (light or camera moved).
static std::vector<Point> spots(const Mat &a, const Mat &b, Rect box, int thresh) {
    Mat d, bin;
    absdiff(a(box), b(box), d);
    d.convertTo(d, CV_8U);
    threshold(d, bin, thresh, 255, THRESH_BINARY);
    morphologyEx(bin, bin, MORPH_OPEN, getStructuringElement(MORPH_ELLIPSE, Size(3, 3)));
    std::vector<Point> out;
    if (countNonZero(bin) > box.area() / 10) return out;
    std::vector<std::vector<Point>> cs;
    findContours(bin, cs, RETR_EXTERNAL, CHAIN_APPROX_SIMPLE);
    std::sort(cs.begin(), cs.end(), [](const std::vector<Point> &x, const std::vector<Point> &y) {
        return boundingRect(x).area() > boundingRect(y).area();
    });
    for (auto &c : cs) {
        Rect r = boundingRect(c);
        if (r.area() < 4 || r.area() > box.area() / 50) continue;
        out.push_back(Point(box.x + r.x + r.width / 2, box.y + r.y + r.height / 2));
    }
    return out;
}

static Mat blurred(const Mat &m, int mode) {
    Mat g;
    GaussianBlur(gray(m), g, Size(mode == 1 ? 7 : 5, mode == 1 ? 7 : 5), 0);
    return g;
}

static Rect boxOf(const Mat &m, int x0, int y0, int x1, int y1) {
    Rect r = Rect(Point(std::min(x0, x1), std::min(y0, y1)), Point(std::max(x0, x1) + 1, std::max(y0, y1) + 1))
             & Rect(Point(0, 0), m.size());
    return r.area() > 100 ? r : Rect(Point(0, 0), m.size());
}

extern "C" {

// Every spot that differs between the two frames: x1, y1, x2, y2, ...
JNIEXPORT jintArray JNICALL Java_com_mirozo_cvtarget_BulletHold_getPointsDiff(JNIEnv *env, jclass, jlong oldMat, jlong newMat, jint thresh) {
    Mat a = blurred(M(oldMat), 0), b = blurred(M(newMat), 0);
    if (a.size() != b.size()) return nullptr;
    std::vector<int> v;
    for (auto &p : spots(a, b, Rect(Point(0, 0), a.size()), thresh > 0 ? thresh : 30)) {
        v.push_back(p.x);
        v.push_back(p.y);
    }
    return ints(env, v);
}

// The new hit inside the box of the previous frames, or -1, -1. The mode (0 indoor, 1 outdoor)
// sets blur and threshold; addCenter keeps the hit so it is not reported again.
JNIEXPORT jintArray JNICALL Java_com_mirozo_cvtarget_BulletHold_getPoints(JNIEnv *env, jclass, jlong mat,
        jint x0, jint y0, jint x1, jint y1, jboolean addCenter, jint mode) {
    std::lock_guard<std::mutex> lock(mu);
    Mat g = blurred(M(mat), mode);
    Mat1f f;
    g.convertTo(f, CV_32F);
    Rect box = boxOf(g, x0, y0, x1, y1);
    if (ref.size() == f.size() && renewed(known, f, wholeFrames)) ref.release(); // a fresh sheet in the same place
    if (ref.size() != f.size() || box != area) { // a new frame size or calibrated box: start afresh
        ref = f.clone();
        known.clear();
        wholeFrames = 0;
        area = box;
        return ints(env, {-1, -1});
    }
    std::vector<Point> found = spots(ref, f, box, mode == 1 ? 45 : 30);
    for (auto &p : found) {
        if (std::any_of(known.begin(), known.end(), [&](const Known &k) { return norm(k.p - Point2f(p)) < 8; })) continue;
        if (addCenter) known.push_back({Point2f(p), around(f, p), around(ref, p)});
        ref = f.clone();
        return ints(env, {p.x, p.y});
    }
    accumulateWeighted(f, ref, found.empty() ? 0.1 : 0.5);
    return ints(env, {-1, -1});
}

JNIEXPORT jlong JNICALL Java_com_mirozo_cvtarget_BulletHold_getPointsTest(JNIEnv *, jclass, jlong mat,
        jint x0, jint y0, jint x1, jint y1, jboolean addCenter) {
    std::lock_guard<std::mutex> lock(mu);
    Mat d = rgb(M(mat));
    rectangle(d, boxOf(d, x0, y0, x1, y1), Scalar(0, 255, 0), 2);
    if (addCenter)
        for (auto &k : known) circle(d, k.p, 6, Scalar(255, 0, 0), 2);
    return newMat(d);
}
}
