#!/bin/bash
# Maven runs this at generate-sources: the AARs' classes go to target/classes, aapt makes R for the
# app and each library, and the resource apk, and Robolectric is told where they are.
set -e
cd target
res= packages=
for aar in aar/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir"
    unzip -q "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d classes; fi
    if [ -d "$dir/res" ]; then res="$res -S $dir/res"; fi
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
done
mkdir -p gen classes/com/android/tools
manifest=$(realpath ../src/main/AndroidManifest.xml)
aapt package -f -m --auto-add-overlay -M "$manifest" -S ../src/main/res $res --extra-packages "${packages#:}" \
    -I /usr/share/android-framework-res/framework-res.apk -J gen -F resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$manifest" "$PWD/resources.ap_" \
    > classes/com/android/tools/test_config.properties
