#!/usr/bin/env bash
# Build step run by the pom (generate-sources): unpacks the AARs that Maven copied to target/aars,
# puts their classes on the class path (target/classes, test-only ones in target/test-classes),
# then runs Debian's aapt once: R for the app and each library with resources, and the resources
# apk that Robolectric loads (named in com/android/tools/test_config.properties).
# Arguments: the build directory, the R source directory, framework-res.apk.
set -euo pipefail
t=$1 rdir=$2 framework=$3
aars=$t/aar
mkdir -p "$aars" "$rdir" "$t/classes" "$t/test-classes/com/android/tools"

unpack() { # aar, classes directory
    local d=$aars/$(basename "$1" .aar)
    rm -rf "$d" && unzip -q -o "$1" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -q -o "$j" -d "$2" -x 'META-INF/*'
    done
    return 0
}
for a in "$t"/aars/main/*.aar; do unpack "$a" "$t/classes"; done
for a in "$t"/aars/test/*.aar; do unpack "$a" "$t/test-classes"; done

args=() pkgs=()
for a in "$t"/aars/main/*.aar; do
    d=$aars/$(basename "$a" .aar)
    [ -d "$d/res" ] || continue
    # aapt v1 reads neither <id name=.../> nor a format on an android: attr
    find "$d/res" -path '*values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"( */>|></id>)#<item type="id" name="\1"/>#g' \
        -e 's#(<attr )format="[^"]*" (name="android:)#\1\2#g' \
        -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' {} +
    args+=(-S "$d/res")
    pkgs+=("$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
    -S src/main/res "${args[@]}" --extra-packages "$extra" -J "$rdir" -F "$t/resources.apk"

printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.android.tbding\n' \
    "$t/resources.apk" "$(pwd)/src/main/AndroidManifest.xml" > "$t/test-classes/com/android/tools/test_config.properties"
