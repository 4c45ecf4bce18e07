#!/usr/bin/env bash
# Run by Maven at generate-sources. Maven fetches the AndroidX AARs but puts none on a classpath:
# this unpacks their classes into target/classes (test-only ones into target/test-classes), packs
# src/main/res and assets with the libraries' res into the resource apk that Robolectric reads, and
# writes the libraries' R classes. The app's own R is the committed R.java, pinned by public.xml.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aar/x $T/generated-sources/aapt
mkdir -p $T/aar/x $T/classes $T/test-classes/com/android/tools $T/generated-sources/aapt
res=(-S src/main/res)
packages=()
for aar in $T/aar/test/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$T/aar/x/$name
    unzip -qo "$aar" -d "$dir"
    out=$T/test-classes
    [ -f $T/aar/main/$name.aar ] && out=$T/classes
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d $out
    done
    if [ $out = $T/classes ] && [ -d "$dir/res" ]; then
        # aapt1 rejects format= on android: attributes inside a declare-styleable, and reads ids
        # only as <item type="id">.
        [ ! -f "$dir/res/values/values.xml" ] || sed -i -E -e '/<attr [^>]*name="android:/ s/ format="[^"]*"//' \
            -e 's/<id name=/<item type="id" name=/' "$dir/res/values/values.xml"
        res+=(-S "$dir/res")
        packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -A src/main/assets -J $T/generated-sources/aapt \
    -F $T/resources.ap_ --extra-packages "$(IFS=:; echo "${packages[*]}")" "${res[@]}"
# The app's R is the committed one; only the libraries' R classes are compiled from here.
rm $T/generated-sources/aapt/com/d6/blocks/R.java
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.d6.blocks
PROPS
