#!/usr/bin/env bash
# Build step run by Maven (antrun, phase initialize): unpacks the AARs that maven-dependency-plugin
# copied to target/aar, puts their classes in target/classes, makes R and target/resources.ap_ with
# aapt, and writes the file where Robolectric finds the manifest and the resources.
# Argument: the framework-res.apk that aapt links against.
set -e
t=target
res="-S src/main/res"
pkgs=""
mkdir -p $t/classes $t/generated-sources/r $t/test-classes/com/android/tools
for aar in $t/aar/*.aar; do
    d=${aar%.aar}
    rm -rf "$d"
    unzip -qo "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -f "$j" ]; then unzip -qo "$j" -d $t/classes -x 'META-INF/*'; fi
    done
    if [ -d "$d/res" ]; then
        res="$res -S $d/res"
        pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$1" $res \
    --extra-packages "${pkgs#:}" -J $t/generated-sources/r -F $t/resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=it.meltator.app.mylottofree\n' \
    "$PWD/src/main/AndroidManifest.xml" "$PWD/$t/resources.ap_" > $t/test-classes/com/android/tools/test_config.properties
