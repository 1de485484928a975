#!/bin/bash
# Build step (generate-sources): puts each AAR's classes on the class path, builds the festival skin
# package and the program's resources with Debian's aapt, and writes Robolectric's test config.
set -e
T="$1"; FW="$2"; ROOT="$(cd "$(dirname "$0")/.." && pwd)"
APP="$ROOT/src/main"; SKIN="$ROOT/duanwujie/src/main"
mkdir -p "$T/aar" "$T/aar-test" "$T/classes" "$T/libclasses" "$T/assets/skins" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
LIBRES=(); PKGS="evtenia.net.mls"
for a in "$T"/aars/*.aar; do
    n="$(basename "$a" .aar)"; d="$T/aar/$n"
    if [ ! -d "$d" ]; then
        unzip -q -o "$a" -d "$d"
        for j in "$d/classes.jar" "$d"/libs/*.jar; do
            [ -f "$j" ] && { unzip -q -o "$j" -x "META-INF/*" -d "$T/libclasses" || [ $? = 11 ]; }
        done
    fi
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        LIBRES+=(-S "$d/res")
        p="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
        PKGS="$PKGS:$p"
    fi
done
# AARs that only the tests use (Robolectric's androidx.test) go to the test classes
for a in "$T"/aars-test/*.aar; do
    n="$(basename "$a" .aar)"
    if [ ! -f "$T/aars/$n.aar" ] && [ ! -d "$T/aar-test/$n" ]; then
        unzip -q -o "$a" -d "$T/aar-test/$n"
        { unzip -q -o "$T/aar-test/$n/classes.jar" -x "META-INF/*" -d "$T/test-classes" || [ $? = 11 ]; }
    fi
done
# the compiler's class path holds the output folder: the library classes go there too
[ -f "$T/classes/.libs" ] || { cp -r "$T/libclasses/." "$T/classes/"; touch "$T/classes/.libs"; }
if [ -f "$SKIN/AndroidManifest.xml" ]; then
    aapt package -f -M "$SKIN/AndroidManifest.xml" -S "$SKIN/res" -I "$FW" -F "$T/assets/skins/skin-duanwujie.skin"
fi
if [ -d "$APP/assets" ]; then cp -r "$APP/assets/." "$T/assets/"; fi
if [ -f "$APP/AndroidManifest.xml" ]; then
    aapt package -f -m --auto-add-overlay -M "$APP/AndroidManifest.xml" -S "$APP/res" "${LIBRES[@]}" \
        --extra-packages "$PKGS" -I "$FW" -A "$T/assets" -J "$T/generated-sources/r" -F "$T/resources.ap_"
    cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$APP/AndroidManifest.xml
android_merged_assets=$T/assets
android_resource_apk=$T/resources.ap_
android_custom_package=evtenia.net.mobile.unicom.unicomlearning
PROPS
fi
