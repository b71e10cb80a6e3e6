// ISSF decimal scoring in the 800x800 image of a ten-ring target: centre (400, 400), the outer
// edge of ring 1 at 380 px. Scores count from the pellet edge nearest the centre, 1.0 to 10.9;
// the value returned is the middle of its tenth (9.75 for 9.7), so callers' truncation keeps it.
#pragma once
#include <jni.h>
#include <algorithm>
#include <cmath>

inline jfloat issf(jint x, jint y, float r10, float ring, float pellet) {
    float r1 = r10 + 9 * ring, mm = std::hypot(x - 400.0f, y - 400.0f) * r1 / 380.0f;
    float d = std::max(0.0f, mm - pellet);
    if (d > r1) return 0;
    float s = d <= r10 ? 10 + (1 - d / r10) * 0.9f : 10 - (d - r10) / ring;
    return std::floor(std::min(10.9f, std::max(1.0f, s)) * 10 + 1e-3f) / 10 + 0.05f;
}
