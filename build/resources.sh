#!/usr/bin/env bash
# Unpacks the AARs (classes into target/classes, res into rewritten copies), runs aapt over the
# app's res and the libraries' res, and compiles the R classes aapt makes into target/classes.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/generated-sources/r
rm -rf $T/aar-x $T/res-libs
mkdir -p $T/aar-x $T/res-libs
pkgs="com.dl7.tag com.mirozo.cvtarget com.mirozo.colorpicker com.mirozo.camerax_lib com.mirozo.app.wxpay app.mirozo.com.umen_share com.sendtion.xrichtext"
resargs=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  x=$T/aar-x/$name
  unzip -q -o "$aar" -d "$x"
  [ -f "$x/classes.jar" ] && unzip -qq -o "$x/classes.jar" -x 'META-INF/*' 2>/dev/null -d $T/classes
  for j in "$x"/libs/*.jar; do [ -f "$j" ] && unzip -qq -o "$j" -x 'META-INF/*' 2>/dev/null -d $T/classes; done
  if [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then
    r=$T/res-libs/$name
    cp -r "$x/res" "$r"
    find "$r" -name '*.xml' -print0 | xargs -0 perl -0pi -e '
      s#<id\s+name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g;
      s#<attr\s+format="[^"]*"\s+name="(android:[^"]+)"\s*/>#<attr name="$1"/>#g;
      s#<attr\s+name="(android:[^"]+)"\s+format="[^"]*"\s*/>#<attr name="$1"/>#g;'
    find "$r" -path '*/layout*/*.xml' -print0 | xargs -0 -r perl -pi -e 's#"\@id/#"\@+id/#g'
    resargs+=(-S "$r")
    p=$(perl -ne 'print $1 if /package="([^"]+)"/' "$x/AndroidManifest.xml")
    [ -n "$p" ] && pkgs="$pkgs $p"
  fi
done
rm -rf $T/generated-sources/r/* $T/res-gen
# The score tables of com.mirozo.cvtarget are computed at build time (build/score_tables.py).
if [ -f build/score_tables.py ]; then
  mkdir -p $T/res-gen/raw && python3 build/score_tables.py $T/res-gen/raw && resargs+=(-S $T/res-gen)
fi
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${resargs[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages "$(echo $pkgs | tr ' ' ':')"
find $T/generated-sources/r -name R.java > $T/r-sources.txt
javac -nowarn -encoding UTF-8 --release 17 -d $T/classes @$T/r-sources.txt
