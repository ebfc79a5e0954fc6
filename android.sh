#!/bin/bash
# Android steps that Maven lacks, run in the initialize phase (see pom.xml):
# unpacks each AAR's classes.jar (the app's into classes/, the tests' own into test-classes/) and its res;
# Debian's aapt then makes the app's R, the R of each AAR that has res, and the resources package Robolectric loads.
set -e
t=$1; base=$2
mkdir -p "$t/classes" "$t/test-classes" "$t/generated-sources/r"
res=(); pk=()
for dir in aar aar-test; do
  cd "$t/$dir"
  for f in *.aar; do
    n=${f%.aar}
    [ $dir = aar-test ] && [ -f "$t/aar/$f" ] && continue
    out="$t/classes"; [ $dir = aar-test ] && out="$t/test-classes"
    rm -rf "$n"; mkdir -p "$n"; unzip -qo "$f" classes.jar 'res/*' AndroidManifest.xml -d "$n" 2>/dev/null || true
    [ -f "$n/classes.jar" ] && unzip -qo "$n/classes.jar" -d "$out" -x 'META-INF/*'
    if [ $dir = aar ] && [ -d "$n/res" ]; then
      res+=(-S "$t/$dir/$n/res"); pk+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$n/AndroidManifest.xml" | head -1)")
    fi
  done
done
cd "$base"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${pk[*]}")" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$t/generated-sources/r" -F "$t/resources.ap_"
rm -f "$t/generated-sources/r/com/calterio/shipping/Manifest.java"  # the committed Manifest.java holds the same permissions
mkdir -p "$t/test-classes/com/android/tools"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n' \
  "$t/resources.ap_" "$base/src/main/AndroidManifest.xml" com.calterio.shipping > "$t/test-classes/com/android/tools/test_config.properties"
