// libKnnBulletHole: ArUco sheet extraction, NV12 frames, sheet warping and KNN hole detection
// (indoor/outdoor, live fire, several lasers) for com.mirozo.cvtarget.KnnBulletHole.
// The Java callers pass the corners in the order lu, ld, ru, rd, the order the extraction returns.
#include "cvtarget.h"

using namespace cvt;

static HoleFinder holes, liveHoles, outdoorHoles;
static std::mutex laserMu;
static std::vector<bool> laserOn;

static Quad quad(jfloat luX, jfloat luY, jfloat ldX, jfloat ldY, jfloat ruX, jfloat ruY, jfloat rdX, jfloat rdY) {
    return {{luX, luY}, {ruX, ruY}, {rdX, rdY}, {ldX, ldY}};
}

// pointX, pointY in the frame; scoreX, scoreY in the w x h target image, or -1 outside it or
// when no score is asked for.
static std::vector<int> scored(Point2f p, const Quad &q, int w, int h, bool score) {
    std::vector<int> v{cvRound(p.x), cvRound(p.y), -1, -1};
    if (score && w > 0 && h > 0) {
        Point2f t = warp(toTarget(q, w, h), p);
        if (t.x >= 0 && t.y >= 0 && cvRound(t.x) < w && cvRound(t.y) < h) {
            v[2] = cvRound(t.x);
            v[3] = cvRound(t.y);
        }
    }
    return v;
}

static jintArray extract(JNIEnv *env, jlong mat, bool withType) {
    std::vector<Marker> ordered;
    Quad q;
    if (!sheet(markers(M(mat)), ordered, q)) return nullptr;
    // lu, ld, ru, rd
    std::vector<int> v{cvRound(q[0].x), cvRound(q[0].y), cvRound(q[3].x), cvRound(q[3].y),
                       cvRound(q[1].x), cvRound(q[1].y), cvRound(q[2].x), cvRound(q[2].y)};
    if (withType) {
        // The sheet type is the marker ids read clockwise from lu, e.g. 1, 2, 3, 8 -> 1238.
        std::string s;
        for (auto &m : ordered) s += std::to_string(m.id);
        v.push_back((int) std::min(std::stoll(s), 2147483647LL));
    }
    return ints(env, v);
}

extern "C" {

JNIEXPORT jintArray JNICALL Java_com_mirozo_cvtarget_KnnBulletHole_nativeExtractArucoCode(JNIEnv *env, jclass, jlong mat) {
    return extract(env, mat, false);
}

JNIEXPORT jintArray JNICALL Java_com_mirozo_cvtarget_KnnBulletHole_nativeTypeExtractArucoCode(JNIEnv *env, jclass, jlong mat) {
    return extract(env, mat, true);
}

// Callers pass addCenter (score the hole), the target width and height, and the identify mode
// (0 indoor, 1 outdoor).
JNIEXPORT jintArray JNICALL Java_com_mirozo_cvtarget_KnnBulletHole_nativeGetPoints(JNIEnv *env, jclass, jlong mat,
        jfloat a, jfloat b, jfloat c, jfloat d, jfloat e, jfloat f, jfloat g, jfloat h, jboolean addCenter,
        jint w, jint ht, jint mode) {
    Quad q = quad(a, b, c, d, e, f, g, h);
    std::lock_guard<std::mutex> lock(holes.mu);
    Blob hole;
    if (!holes.next(M(mat), q, mode == 1 ? OUTDOOR : INDOOR, hole)) return nullptr;
    return ints(env, scored(hole.p, q, w, ht, addCenter));
}

// Live fire: small holes, muzzle flash and smoke filtered by a longer stay.
JNIEXPORT jintArray JNICALL Java_com_mirozo_cvtarget_KnnBulletHole_nativeGetLivePoints(JNIEnv *env, jclass, jlong mat,
        jfloat a, jfloat b, jfloat c, jfloat d, jfloat e, jfloat f, jfloat g, jfloat h, jboolean addCenter,
        jint w, jint ht) {
    Quad q = quad(a, b, c, d, e, f, g, h);
    std::lock_guard<std::mutex> lock(liveHoles.mu);
    Blob hole;
    if (!liveHoles.next(M(mat), q, LIVE, hole)) return nullptr;
    return ints(env, scored(hole.p, q, w, ht, addCenter));
}

// Outdoor detection checked by Canny edges (cannyThresh, cannyThresh * cannyMulti). As with
// getPoints, callers' first two numbers are the target width and height; circleRadius is the
// expected hole radius in frame pixels (0: any). The fifth value is the hole radius.
JNIEXPORT jintArray JNICALL Java_com_mirozo_cvtarget_KnnBulletHole_nativeGetPointsOutdoor(JNIEnv *env, jclass, jlong mat,
        jfloat a, jfloat b, jfloat c, jfloat d, jfloat e, jfloat f, jfloat g, jfloat h, jboolean addCenter,
        jint w, jint ht, jint circleRadius, jint cannyThresh, jint cannyMulti) {
    Quad q = quad(a, b, c, d, e, f, g, h);
    std::lock_guard<std::mutex> lock(outdoorHoles.mu);
    std::vector<Blob> bs = outdoorHoles.blobs(M(mat), q, OUTDOOR);
    Mat edges;
    Canny(outdoorHoles.g, edges, cannyThresh, (double) cannyThresh * std::max(1, (int) cannyMulti));
    for (auto &bl : bs) {
        float r = (float) (bl.radius / outdoorHoles.scale);
        if (circleRadius > 0 && (r < circleRadius / 3.0f || r > circleRadius * 3.0f)) continue;
        Rect box = Rect(Point(bl.p) - Point(4, 4), Size(9, 9)) & Rect(Point(0, 0), edges.size());
        if (countNonZero(edges(box)) == 0) continue;
        outdoorHoles.remember(bl.p);
        std::vector<int> v = scored(bl.p * (float) (1 / outdoorHoles.scale), q, w, ht, addCenter);
        v.push_back(cvRound(r));
        return ints(env, v);
    }
    return nullptr;
}

// Laser spots: one slot per target side by side (two when the target is at least twice as wide
// as high), each slot reporting a spot when it lights up. Slots without a new spot hold -1s.
JNIEXPORT jintArray JNICALL Java_com_mirozo_cvtarget_KnnBulletHole_nativeGetPointsMoreLaser(JNIEnv *env, jclass, jlong mat,
        jfloat a, jfloat b, jfloat c, jfloat d, jfloat e, jfloat f, jfloat g, jfloat h, jboolean addCenter,
        jint w, jint ht) {
    Quad q = quad(a, b, c, d, e, f, g, h);
    int slots = w >= 2 * ht ? 2 : 1;
    std::lock_guard<std::mutex> lock(laserMu);
    static HoleFinder lasers;
    std::vector<Blob> bs = lasers.blobs(M(mat), q, LASER);
    laserOn.resize(slots, false);
    std::vector<int> v(4 * slots, -1);
    std::vector<bool> lit(slots, false);
    Mat H = w > 0 && ht > 0 ? toTarget(q, w, ht) : Mat();
    for (auto &bl : bs) {
        Point2f p = bl.p * (float) (1 / lasers.scale);
        int s = H.empty() ? 0 : std::max(0, std::min(slots - 1, (int) (warp(H, p).x * slots / w)));
        if (lit[s]) continue;
        lit[s] = true;
        if (laserOn[s]) continue;
        std::vector<int> one = scored(p, q, w, ht, addCenter);
        std::copy(one.begin(), one.end(), v.begin() + 4 * s);
    }
    for (int s = 0; s < slots; s++) laserOn[s] = lit[s];
    return ints(env, v);
}

JNIEXPORT jlong JNICALL Java_com_mirozo_cvtarget_KnnBulletHole_nativeGetPointsTest(JNIEnv *, jclass, jlong mat,
        jfloat a, jfloat b, jfloat c, jfloat d, jfloat e, jfloat f, jfloat g, jfloat h, jboolean addCenter) {
    std::lock_guard<std::mutex> lock(holes.mu);
    return newMat(holes.debug(M(mat), quad(a, b, c, d, e, f, g, h), addCenter));
}

JNIEXPORT jlong JNICALL Java_com_mirozo_cvtarget_KnnBulletHole_nativeGetLivePointsTest(JNIEnv *, jclass, jlong mat,
        jfloat a, jfloat b, jfloat c, jfloat d, jfloat e, jfloat f, jfloat g, jfloat h, jboolean addCenter) {
    std::lock_guard<std::mutex> lock(liveHoles.mu);
    return newMat(liveHoles.debug(M(mat), quad(a, b, c, d, e, f, g, h), addCenter));
}

// The sheet cut out of the frame and straightened to width x height.
JNIEXPORT jlong JNICALL Java_com_mirozo_cvtarget_KnnBulletHole_nativeCodeMat(JNIEnv *, jclass, jlong mat,
        jfloat a, jfloat b, jfloat c, jfloat d, jfloat e, jfloat f, jfloat g, jfloat h, jint w, jint ht) {
    Mat out;
    if (w > 0 && ht > 0) warpPerspective(M(mat), out, toTarget(quad(a, b, c, d, e, f, g, h), w, ht), Size(w, ht));
    return newMat(out);
}

// A camera frame: width x height Y bytes followed by interleaved U, V (NV12), as
// MatUtils.getYuv420Byte builds it; the result is RGB.
JNIEXPORT jlong JNICALL Java_com_mirozo_cvtarget_KnnBulletHole_nativeByteToMat(JNIEnv *env, jclass, jbyteArray data, jint w, jint h) {
    Mat out;
    jsize n = data ? env->GetArrayLength(data) : 0;
    if (w > 0 && h > 0 && n >= (jsize) w * h * 3 / 2) {
        Mat yuv(h * 3 / 2, w, CV_8UC1);
        env->GetByteArrayRegion(data, 0, (jsize) yuv.total(), (jbyte *) yuv.data);
        cvtColor(yuv, out, COLOR_YUV2RGB_NV12);
    }
    return newMat(out);
}
}
