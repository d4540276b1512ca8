#!/bin/sh
# Maven puts no AAR on a class path: this unpacks each AAR that the build hands in, putting its
# classes into the given class folder. "main" then runs aapt over the app's and the AARs'
# resources (R sources and target/app.ap_); "test" writes Robolectric's test_config.properties.
# usage: sh aar.sh main|test CLASS_FOLDER AAR...
set -e
mode=$1 dest=$2
shift 2
res= pkgs=
for a in "$@"; do
    d=target/aar/$(basename "$a" .aar)
    rm -rf "$d" && mkdir -p "$d" "$dest"
    unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -f "$j" ]; then unzip -qo "$j" -d "$dest" -x 'META-INF/*'; fi
    done
    if [ -d "$d/res" ]; then res="$res -S $d/res"; fi
    if [ -s "$d/R.txt" ]; then
        pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
    fi
done
if [ "$mode" = main ]; then
    mkdir -p target/generated-sources/r
    aapt package -f -m --auto-add-overlay --extra-packages "${pkgs#:}" \
        -M src/main/AndroidManifest.xml -S src/main/res $res \
        -I /usr/share/android-framework-res/framework-res.apk \
        -J target/generated-sources/r -F target/app.ap_
else
    mkdir -p "$dest/com/android/tools"
    cat > "$dest/com/android/tools/test_config.properties" <<END
android_resource_apk=$PWD/target/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.brarorex.hidden.cameradetector
END
fi
