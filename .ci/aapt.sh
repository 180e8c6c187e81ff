#!/usr/bin/env bash
# Called by the build (generate-sources): puts each unpacked AAR's classes on the class path,
# makes R for the app and every AAR with aapt, writes BuildConfig with the flavour ($2), and
# points Robolectric at the result.
set -euo pipefail
target="$1"
flavor="$2"
base="$(cd "$(dirname "$0")/.." && pwd)"
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
res_args=()
packages="com.google.android.utils"
for file in "$target"/aar/*.aar; do
  aar="$target/aar/$(basename "$file" .aar)/"
  [ -d "$aar" ] || unzip -qo "$file" -d "$aar"
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"
  done
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    res_args+=(-S "$aar/res")
    pkg=$(grep -o 'package="[^"]*"' "$aar/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    packages="$packages:$pkg"
  fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  --extra-packages "$packages"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.obama.applock.fingerprint
PROPS
cat > "$target/generated-sources/r/com/obama/applock/fingerprint/BuildConfig.java" <<JAVA
package com.obama.applock.fingerprint;

/** The flavour this build was made for: applock, applock_and_vault or vault. */
public final class BuildConfig {
    public static final String FLAVOR = "$flavor";
}
JAVA
