#!/bin/bash
# Unpacks the AARs Maven copied to target/aar (classes into target/classes, res kept per AAR),
# then builds R.java for the app and its library packages, and the resource apk Robolectric reads.
set -e
cd "$(dirname "$0")"
S=""; P="com.normero.mvp.lib:com.normero.lib.thirdutils:com.normero.lib.account"
mkdir -p target/classes
for a in target/aar/*.aar; do
  d=target/aars/$(basename "$a" .aar); rm -rf "$d"; mkdir -p "$d"
  (cd "$d" && unzip -qo "$OLDPWD/$a" classes.jar 'res/*' AndroidManifest.xml 2>/dev/null || true)
  [ -f "$d/classes.jar" ] && (cd target/classes && unzip -qo "$OLDPWD/$d/classes.jar")
  if [ -d "$d/res" ]; then S="$S -S $d/res"; P="$P:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)"; fi
done
mkdir -p target/generated-sources/r target/test-classes/com/android/tools src/main/assets
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S -A src/main/assets --extra-packages "$P" \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r -F target/resources.ap_
printf 'android_resource_apk=%s\nandroid_custom_package=com.normero.star\n' "$PWD/target/resources.ap_" > target/test-classes/com/android/tools/test_config.properties
