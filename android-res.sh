#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources) with the build directory as $1.
# Before it runs, maven-dependency-plugin has copied the AARs into $T/aar (main) and $T/aar-test (test).
#  1. explodes each AAR; puts its classes.jar (and libs/*.jar) into target/classes (test AARs: target/test-classes)
#  2. links src/main/res + every AAR's res/ with Debian's aapt against framework-res (API 29):
#     R.java for the app package and for every library package (same ids), and a resource APK (with assets)
#  3. writes com/android/tools/test_config.properties so Robolectric finds manifest + resource APK
set -euo pipefail
T=${1:-target}
B=$(cd "$(dirname "$0")" && pwd)          # project basedir (this script sits in it)
T=$(cd "$T" && pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$FRAMEWORK" ] || {
  echo "android-res.sh: needs Debian's aapt and android-framework-res: apt-get install -y aapt android-framework-res" >&2; exit 1; }

explode() {  # $1 = dir with *.aar, $2 = classes dir
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    x="${aar%.aar}"
    rm -rf "$x"; mkdir -p "$x"; unzip -q -o "$aar" -d "$x"
    for j in "$x"/classes.jar "$x"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$2"; fi
    done
  done
}
explode "$T/aar" "$T/classes"
explode "$T/aar-test" "$T/test-classes"

RES_ARGS=()   # the app's res/ first: it overrides the libraries' resources
if [ -d "$B/src/main/res" ]; then RES_ARGS+=(-S "$B/src/main/res"); fi
PKGS=()
for x in "$T"/aar/*; do
  [ -d "$x" ] || continue
  if [ -n "$(ls -A "$x/res" 2>/dev/null)" ]; then RES_ARGS+=(-S "$x/res"); fi
  # a library whose R.txt is empty has no R class to generate
  if [ -s "$x/R.txt" ]; then
    PKGS+=("$(grep -o 'package="[^"]*"' "$x/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
ASSET_ARGS=()  # assets go into the APK: Robolectric 4.18.1 reads them from there
if [ -d "$B/src/main/assets" ]; then ASSET_ARGS=(-A "$B/src/main/assets"); fi

GEN="$T/generated-sources/r"
rm -rf "$GEN"; mkdir -p "$GEN"
APP_PKG=$(grep -o 'package="[^"]*"' "$B/src/main/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
( IFS=:; set -x
  aapt package -f -m --auto-add-overlay \
    -M "$B/src/main/AndroidManifest.xml" "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" \
    -I "$FRAMEWORK" -J "$GEN" -F "$T/app-res.apk" \
    --extra-packages "${PKGS[*]}" )

CFG="$T/test-classes/com/android/tools"
mkdir -p "$CFG"
cat > "$CFG/test_config.properties" <<EOF
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/app-res.apk
android_custom_package=$APP_PKG
EOF
