// Shared helpers of the com.mirozo.cvtarget native libraries: Mat handles, int arrays, ArUco sheet
// corners, the KNN hole finder and the ring-target detector.
#pragma once
#include <jni.h>
#include <opencv2/core.hpp>
#include <opencv2/imgproc.hpp>
#include <opencv2/video/background_segm.hpp>
#include <opencv2/aruco.hpp>
#include <algorithm>
#include <cmath>
#include <mutex>
#include <string>
#include <vector>

namespace cvt {
using namespace cv;

inline Mat &M(jlong p) { return *reinterpret_cast<Mat *>(p); }
inline jlong newMat(const Mat &m) { return reinterpret_cast<jlong>(new Mat(m)); }

inline jintArray ints(JNIEnv *env, const std::vector<int> &v) {
    jintArray a = env->NewIntArray((jsize) v.size());
    if (!v.empty()) env->SetIntArrayRegion(a, 0, (jsize) v.size(), v.data());
    return a;
}

inline Mat gray(const Mat &m) {
    Mat g;
    if (m.channels() == 3) cvtColor(m, g, COLOR_RGB2GRAY);
    else if (m.channels() == 4) cvtColor(m, g, COLOR_RGBA2GRAY);
    else g = m;
    return g;
}

inline Mat rgb(const Mat &m) {
    Mat c;
    if (m.channels() == 1) cvtColor(m, c, COLOR_GRAY2RGB);
    else if (m.channels() == 4) cvtColor(m, c, COLOR_RGBA2RGB);
    else c = m.clone();
    return c;
}

// Sheet corners, always held clockwise: lu, ru, rd, ld.
typedef std::vector<Point2f> Quad;

// Homography from a sheet quad in the frame to the w x h target image of its score table.
inline Mat toTarget(const Quad &q, int w, int h) {
    Point2f dst[4] = {{0, 0}, {(float) w - 1, 0}, {(float) w - 1, (float) h - 1}, {0, (float) h - 1}};
    return getPerspectiveTransform(q.data(), dst);
}

inline Point2f warp(const Mat &H, Point2f p) {
    std::vector<Point2f> in{p}, out;
    perspectiveTransform(in, out, H);
    return out[0];
}

// Detected ArUco markers (4x4 dictionary, ids 0-49).
struct Marker {
    int id;
    Point2f c[4], center;
};

inline std::vector<Marker> markers(const Mat &img) {
    static Ptr<aruco::Dictionary> dict = aruco::getPredefinedDictionary(aruco::DICT_4X4_50);
    std::vector<std::vector<Point2f>> cs;
    std::vector<int> ids;
    aruco::detectMarkers(gray(img), dict, cs, ids);
    std::vector<Marker> ms;
    for (size_t i = 0; i < ids.size(); i++) {
        Marker m;
        m.id = ids[i];
        m.center = Point2f(0, 0);
        for (int k = 0; k < 4; k++) {
            m.c[k] = cs[i][k];
            m.center += cs[i][k] * 0.25f;
        }
        ms.push_back(m);
    }
    return ms;
}

// Orders four markers of one sheet as lu, ru, rd, ld by their centres and takes from each the
// corner farthest from the sheet centre, so the quad is the outer edge of the four markers.
inline bool sheet(std::vector<Marker> ms, std::vector<Marker> &ordered, Quad &q) {
    if (ms.size() < 4) return false;
    auto pick = [&](float sx, float sy) {
        return *std::max_element(ms.begin(), ms.end(), [&](const Marker &a, const Marker &b) {
            return sx * a.center.x + sy * a.center.y < sx * b.center.x + sy * b.center.y;
        });
    };
    ordered = {pick(-1, -1), pick(1, -1), pick(1, 1), pick(-1, 1)};
    for (int i = 0; i < 4; i++)
        for (int j = i + 1; j < 4; j++)
            if (ordered[i].id == ordered[j].id) return false;
    Point2f mid(0, 0);
    for (auto &m : ordered) mid += m.center * 0.25f;
    q.clear();
    for (auto &m : ordered) {
        Point2f best = m.c[0];
        for (auto &p : m.c) if (norm(p - mid) > norm(best - mid)) best = p;
        q.push_back(best);
    }
    return contourArea(q) > 100;
}

// Detection settings: blur size, KNN distance threshold, frames a hole must stay before it is
// reported, hole area bounds as fractions of the sheet area, and whether only spots brighter
// than the background count (laser).
struct Tune {
    int blur;
    double dist2;
    int persist;
    double minA, maxA;
    bool bright;
};
const Tune INDOOR{5, 400, 2, 0.00003, 0.01, false};
const Tune OUTDOOR{7, 900, 2, 0.00005, 0.01, false};
const Tune LIVE{3, 400, 3, 0.00001, 0.005, false};
const Tune LASER{3, 400, 1, 0.00001, 0.01, true};

// Mean gray of the 5 x 5 square around p.
inline float around(const Mat &m, Point2f p) {
    Rect r = Rect(Point(p) - Point(2, 2), Size(5, 5)) & Rect(Point(0, 0), m.size());
    return r.area() ? (float) mean(m(r))[0] : 0;
}

// A reported hole and the gray there with the hole and before it.
struct Known {
    Point2f p;
    float hole, before;

    bool whole(const Mat &m) const {
        float cur = around(m, p);
        return std::fabs(cur - before) < std::fabs(cur - hole);
    }
};

// True once every reported hole has looked whole in three frames in a row (a fresh sheet in the
// same place); frames counts them.
inline bool renewed(const std::vector<Known> &known, const Mat &m, int &frames) {
    bool whole = !known.empty() && std::all_of(known.begin(), known.end(), [&](const Known &k) { return k.whole(m); });
    frames = whole ? frames + 1 : 0;
    return frames >= 3;
}

struct Blob {
    Point2f p; // frame coordinates
    double area, radius;
};

// KNN background model of the frames of one sheet position. Holes are blobs that newly differ
// from the background; the model is rebuilt when the frame size, the sheet or the settings change,
// and when every reported hole has looked whole for three frames (a fresh sheet in the same place).
struct HoleFinder {
    std::mutex mu;
    Ptr<BackgroundSubtractorKNN> knn;
    Size size;
    Quad sheetQ;
    const Tune *tune = nullptr;
    int frames = 0, seen = 0, wholeFrames = 0;
    double scale = 1;
    std::vector<Known> known; // reported holes, work-scale coordinates
    Point2f pending{-1, -1};
    Mat g, fg;

    // Updates the model with a frame and returns the new blobs, largest first.
    std::vector<Blob> blobs(const Mat &frame, const Quad &q, const Tune &t) {
        scale = std::min(1.0, 960.0 / std::max(frame.cols, frame.rows));
        g = gray(frame);
        if (scale < 1) resize(g, g, Size(), scale, scale, INTER_AREA);
        GaussianBlur(g, g, Size(t.blur, t.blur), 0);
        Quad sq;
        for (auto &p : q) sq.push_back(p * (float) scale);
        double qa = std::max(contourArea(sq), 100.0);
        bool moved = sheetQ.size() != sq.size();
        for (size_t i = 0; !moved && i < sq.size(); i++) moved = norm(sq[i] - sheetQ[i]) > 0.02 * std::sqrt(qa);
        if (g.size() == size && renewed(known, g, wholeFrames)) knn.release();
        if (!knn || g.size() != size || moved || tune != &t) {
            knn = createBackgroundSubtractorKNN(300, t.dist2, false);
            size = g.size();
            sheetQ = sq;
            tune = &t;
            frames = seen = wholeFrames = 0;
            known.clear();
        }
        knn->apply(g, fg);
        std::vector<Blob> out;
        if (++frames < 8) return out;
        morphologyEx(fg, fg, MORPH_OPEN, getStructuringElement(MORPH_ELLIPSE, Size(3, 3)));
        if (countNonZero(fg) > 0.2 * qa) { // a light change, or a hand or person in front: learn anew
            frames = 0;
            knn = createBackgroundSubtractorKNN(300, t.dist2, false);
            return out;
        }
        Mat bg;
        if (t.bright) knn->getBackgroundImage(bg);
        std::vector<std::vector<Point>> cs;
        findContours(fg, cs, RETR_EXTERNAL, CHAIN_APPROX_SIMPLE);
        double near = std::max(3.0, 0.02 * std::sqrt(qa));
        for (auto &c : cs) {
            Rect r = boundingRect(c);
            Mat blob = fg(r);
            double a = countNonZero(blob);
            if (a < std::max(2.0, t.minA * qa) || a > t.maxA * qa) continue;
            Moments m = moments(blob, true);
            Point2f p(r.x + m.m10 / m.m00, r.y + m.m01 / m.m00);
            if (t.bright && mean(g(r), blob)[0] < mean(bg(r), blob)[0] + 30) continue;
            if (!t.bright && std::any_of(known.begin(), known.end(), [&](const Known &k) { return norm(k.p - p) < near; }))
                continue;
            out.push_back({p, a, (float) std::sqrt(a / CV_PI)});
        }
        std::sort(out.begin(), out.end(), [](const Blob &a, const Blob &b) { return a.area > b.area; });
        return out;
    }

    // One new hole per call: the largest blob, once it has stayed for t.persist frames.
    bool next(const Mat &frame, const Quad &q, const Tune &t, Blob &hole) {
        std::vector<Blob> bs = blobs(frame, q, t);
        if (bs.empty()) {
            seen = 0;
            return false;
        }
        Blob b = bs[0];
        seen = norm(b.p - pending) < 3 ? seen + 1 : 1;
        pending = b.p;
        if (seen < t.persist) return false;
        remember(b.p);
        seen = 0;
        pending = Point2f(-1, -1);
        hole = {b.p * (float) (1 / scale), b.area / (scale * scale), b.radius / (float) scale};
        return true;
    }

    void remember(Point2f p) {
        Mat bg;
        knn->getBackgroundImage(bg);
        known.push_back({p, around(g, p), bg.empty() ? 255.0f : around(bg, p)});
    }

    // The frame with the sheet and the reported holes drawn on it.
    Mat debug(const Mat &frame, const Quad &q, bool centers) {
        Mat d = rgb(frame);
        std::vector<Point> pts;
        for (auto &p : q) pts.push_back(p);
        polylines(d, pts, true, Scalar(0, 255, 0), 2);
        if (centers)
            for (auto &k : known) circle(d, k.p * (float) (1 / scale), 6, Scalar(255, 0, 0), 2);
        return d;
    }
};

// A ring target found in a gray image: the ellipse of its outermost ring line.
inline int findRings(const Mat &src, RotatedRect &outer) {
    if (src.empty()) return -1;
    Mat g = gray(src), bin;
    GaussianBlur(g, g, Size(5, 5), 0);
    int block = std::max(15, std::min(g.cols, g.rows) / 20) | 1;
    adaptiveThreshold(g, bin, 255, ADAPTIVE_THRESH_MEAN_C, THRESH_BINARY_INV, block, 10);
    std::vector<std::vector<Point>> cs;
    findContours(bin, cs, RETR_LIST, CHAIN_APPROX_NONE);
    std::vector<RotatedRect> es;
    for (auto &c : cs) {
        if (c.size() < 20) continue;
        double a = contourArea(c);
        if (a < g.total() * 0.0002) continue;
        RotatedRect e = fitEllipse(c);
        double ea = CV_PI * e.size.width * e.size.height / 4;
        if (std::fabs(a / ea - 1) > 0.1 || std::max(e.size.width, e.size.height) > 3 * std::min(e.size.width, e.size.height))
            continue;
        es.push_back(e);
    }
    if (es.empty()) return -2;
    // The most rings sharing one centre; equal radii (both edges of one line) count once.
    int bestN = 0;
    for (auto &e : es) {
        float R = (e.size.width + e.size.height) / 4;
        std::vector<float> rs;
        RotatedRect out = e;
        for (auto &f : es) {
            float r = (f.size.width + f.size.height) / 4;
            if (norm(f.center - e.center) > std::max(3.0f, 0.05f * std::max(R, r))) continue;
            if (std::none_of(rs.begin(), rs.end(), [&](float x) { return std::fabs(x - r) < 0.03f * std::max(x, r); }))
                rs.push_back(r);
            if (f.size.area() > out.size.area()) out = f;
        }
        if ((int) rs.size() > bestN || ((int) rs.size() == bestN && out.size.area() > outer.size.area())) {
            bestN = (int) rs.size();
            outer = out;
        }
    }
    if (bestN < 3) return -3;
    if (std::min(outer.size.width, outer.size.height) < 20) return -4;
    return 1;
}

// Distance from the centre of a ring ellipse, 1 on the ellipse itself.
inline float ringDist(const RotatedRect &e, float x, float y) {
    float a = e.angle * (float) CV_PI / 180, dx = x - e.center.x, dy = y - e.center.y;
    float u = dx * std::cos(a) + dy * std::sin(a), v = -dx * std::sin(a) + dy * std::cos(a);
    return std::sqrt(u * u / (e.size.width * e.size.width / 4) + v * v / (e.size.height * e.size.height / 4));
}

inline Rect ringBox(const RotatedRect &e, Size s) { return e.boundingRect() & Rect(Point(0, 0), s); }

inline std::vector<int> ltrb(const Rect &r) { return {r.x, r.y, r.x + r.width - 1, r.y + r.height - 1}; }

// The centre and n points around a ring ellipse.
inline std::vector<int> ringPoints(const RotatedRect &e, int n) {
    std::vector<int> v{cvRound(e.center.x), cvRound(e.center.y)};
    std::vector<Point2f> pts(4);
    float a = e.angle * (float) CV_PI / 180;
    for (int i = 0; i < n; i++) {
        float t = (float) (2 * CV_PI * i / n), u = e.size.width / 2 * std::cos(t), w = e.size.height / 2 * std::sin(t);
        v.push_back(cvRound(e.center.x + u * std::cos(a) - w * std::sin(a)));
        v.push_back(cvRound(e.center.y + u * std::sin(a) + w * std::cos(a)));
    }
    return v;
}

// Colours of the debug images, by score 1-10 (RGBA).
inline Scalar scoreColor(int s) {
    static const Scalar c[] = {{0, 0, 0, 0}, {128, 128, 128, 179}, {0, 128, 255, 179}, {0, 200, 0, 179},
                               {255, 0, 0, 179}, {255, 171, 25, 179}, {54, 151, 216, 179}, {0, 91, 96, 179},
                               {0, 220, 11, 179}, {255, 241, 0, 179}, {222, 28, 49, 179}};
    return c[std::max(0, std::min(10, s))];
}

// An RGBA image of a per-pixel value map over the gray source.
inline Mat paint(const Mat &src, const Mat1b &values) {
    Mat d;
    cvtColor(gray(src), d, COLOR_GRAY2RGBA);
    for (int y = 0; y < d.rows; y++)
        for (int x = 0; x < d.cols; x++)
            if (int s = values(y, x)) {
                Scalar c = scoreColor(s);
                d.at<Vec4b>(y, x) = Vec4b((uchar) c[0], (uchar) c[1], (uchar) c[2], 255);
            }
    return d;
}
}
