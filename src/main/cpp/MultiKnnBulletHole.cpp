// libMultiKnnBulletHole: several sheets in one frame (com.mirozo.cvtarget.MultiKnnBulletHold).
// Sheet k (1-based) carries the markers 4k-2, 4k-1, 4k, 4k+1 read clockwise from lu, so sheet 1
// is 2345, sheet 2 6789, sheet 3 10111213, sheet 4 14151617.
#include "cvtarget.h"

using namespace cvt;

static HoleFinder holes;

extern "C" {

// Groups of nine: sheet number, then lu, ru, rd, ld; number is how many sheets to look for
// (callers pass the target type). Null when no sheet is complete.
JNIEXPORT jintArray JNICALL Java_com_mirozo_cvtarget_MultiKnnBulletHold_nativeExtractMultiArucoCode(JNIEnv *env, jclass, jlong mat, jint number) {
    std::vector<Marker> ms = markers(M(mat));
    std::vector<int> v;
    for (int k = 1; k <= number && 4 * k + 1 < 50; k++) {
        std::vector<Marker> own, ordered;
        for (auto &m : ms)
            if (m.id >= 4 * k - 2 && m.id <= 4 * k + 1) own.push_back(m);
        Quad q;
        if (own.size() != 4 || !sheet(own, ordered, q)) continue;
        v.push_back(k);
        for (auto &p : q) {
            v.push_back(cvRound(p.x));
            v.push_back(cvRound(p.y));
        }
    }
    return v.empty() ? nullptr : ints(env, v);
}

// Callers pass addCenter (score the hole), the target width and height and the identify mode
// (0 indoor, 1 outdoor). Result: pointX, pointY, scoreX, scoreY, sheet number (0 and -1s when
// the hole is on no sheet).
JNIEXPORT jintArray JNICALL Java_com_mirozo_cvtarget_MultiKnnBulletHold_nativeGetPoints(JNIEnv *env, jclass, jlong mat,
        jintArray attr, jboolean addCenter, jint w, jint h, jint mode) {
    std::vector<int> a(env->GetArrayLength(attr));
    env->GetIntArrayRegion(attr, 0, (jsize) a.size(), a.data());
    std::vector<Quad> qs;
    std::vector<int> nums;
    Quad all;
    for (size_t i = 0; i + 9 <= a.size(); i += 9) {
        Quad q;
        for (int k = 0; k < 4; k++) q.push_back(Point2f((float) a[i + 1 + 2 * k], (float) a[i + 2 + 2 * k]));
        qs.push_back(q);
        nums.push_back(a[i]);
        all.insert(all.end(), q.begin(), q.end());
    }
    if (qs.empty()) return nullptr;
    std::vector<Point2f> hull;
    convexHull(all, hull);
    std::lock_guard<std::mutex> lock(holes.mu);
    Blob hole;
    if (!holes.next(M(mat), hull, mode == 1 ? OUTDOOR : INDOOR, hole)) return nullptr;
    std::vector<int> v{cvRound(hole.p.x), cvRound(hole.p.y), -1, -1, 0};
    for (size_t i = 0; i < qs.size(); i++) {
        if (pointPolygonTest(qs[i], hole.p, false) < 0) continue;
        v[4] = nums[i];
        Point2f t = warp(toTarget(qs[i], w, h), hole.p);
        if (addCenter && w > 0 && h > 0 && t.x >= 0 && t.y >= 0 && cvRound(t.x) < w && cvRound(t.y) < h) {
            v[2] = cvRound(t.x);
            v[3] = cvRound(t.y);
        }
        break;
    }
    return ints(env, v);
}
}
