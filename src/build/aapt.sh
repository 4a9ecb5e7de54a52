#!/usr/bin/env bash
# Run by Maven in generate-sources. Unpacks the aars that Maven copied to target/aar (their classes
# into target/classes), runs Debian's aapt over the app's and the libraries' resources, which gives
# R.java for the app, the base module and each library, and the resource apk, and tells Robolectric
# where the manifest, the assets and that apk are.
set -e
top=$(cd "$(dirname "$0")/../.." && pwd)
t=$top/target
res=()
mkdir -p "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
for aar in "$t"/aar/*.aar; do
    d=$t/aar-unpacked/$(basename "$aar" .aar)
    rm -rf "$d" && mkdir -p "$d" && (cd "$d" && jar xf "$aar")
    if [ -d "$d/res" ]; then
        # aapt2's <id name="x"/> shorthand is unknown to Debian's aapt.
        find "$d/res" -path '*values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
        res+=(-S "$d/res")
    fi
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$jar" ] && (cd "$t/classes" && jar xf "$jar" && rm -rf META-INF)
    done
done
aapt package -f -m --auto-add-overlay -M "$top/src/main/AndroidManifest.xml" \
    -I /usr/share/android-framework-res/framework-res.apk -S "$top/src/main/res" "${res[@]}" \
    -A "$top/src/main/assets" -J "$t/generated-sources/r" -F "$t/chinesestudy.ap_" \
    --extra-packages com.galtefen.basemoudle:androidx.core:androidx.drawerlayout:androidx.fragment:androidx.lifecycle.runtime:androidx.lifecycle.viewmodel:androidx.recyclerview:androidx.savedstate:com.bumptech.glide
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_assets=$top/src/main/assets
android_resource_apk=$t/chinesestudy.ap_
android_custom_package=com.elviza.chinesestudy
PROPS
