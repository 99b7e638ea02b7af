#!/usr/bin/env bash
# Build step (run by Maven at generate-sources): unpacks the AARs Maven copied to $BUILD_DIR/aars, puts their classes
# where javac and surefire see them, makes R for the app and each AAR package with Debian's aapt, writes
# BuildConfig and Robolectric's test_config.properties.
set -euo pipefail
ROOT=$(cd "$(dirname "$0")/.." && pwd)
BUILD_DIR=$1
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$BUILD_DIR/classes" "$BUILD_DIR/test-classes/com/android/tools" "$BUILD_DIR/generated-sources/r/com/jallenor/fyq" "$BUILD_DIR/android"
res_args=(-S "$ROOT/src/main/res")
packages=()
for aar in "$BUILD_DIR"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$BUILD_DIR/aar/$name"
  if [ ! -f "$dir/.done" ]; then
    mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$BUILD_DIR/classes" -x 'META-INF/*' 2>/dev/null || true
    done
    [ -d "$dir/res" ] && grep -rl '<id name=' "$dir/res" | xargs -r sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' || true
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$ROOT/src/main/AndroidManifest.xml" "${res_args[@]}" -I "$FRAMEWORK" \
  --extra-packages "$extra" -J "$BUILD_DIR/generated-sources/r" -F "$BUILD_DIR/android/resources.ap_"
cat > "$BUILD_DIR/generated-sources/r/com/jallenor/fyq/BuildConfig.java" <<JAVA
package com.jallenor.fyq;

public final class BuildConfig {
    public static final boolean DEBUG = true;
    public static final String APPLICATION_ID = "com.jallenor.fyq";
}
JAVA
cat > "$BUILD_DIR/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$BUILD_DIR/android/resources.ap_
android_custom_package=com.jallenor.fyq
PROPS
