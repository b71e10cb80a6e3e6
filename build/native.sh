#!/usr/bin/env bash
# Compiles the native libraries of com.mirozo.cvtarget (src/main/cpp/<Name>.cpp) against Debian's
# OpenCV for this machine's arch into target/native/lib<Name>.so; skips those newer than their sources.
set -euo pipefail
cd "$(dirname "$0")/.."
JAVA_HOME=$(dirname "$(dirname "$(readlink -f "$(which javac)")")")
CV=$(pkg-config --cflags opencv4)
LIBS="-lopencv_aruco -lopencv_calib3d -lopencv_video -lopencv_imgproc -lopencv_core"
mkdir -p target/native
for src in src/main/cpp/*.cpp; do
  name=$(basename "$src" .cpp)
  out=target/native/lib$name.so
  if [ -f "$out" ] && [ -z "$(find "$src" src/main/cpp/*.h -newer "$out")" ]; then continue; fi
  echo "native: $out"
  g++ -O2 -shared -fPIC -std=c++17 -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" $CV \
    -o "$out" "$src" $LIBS
done
