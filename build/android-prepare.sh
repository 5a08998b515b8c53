#!/usr/bin/env bash
# Android build step that Maven has no plugin for (run by exec-maven-plugin in generate-sources):
# unpacks the AARs' classes into the class folders and runs Debian's aapt over the app's and the
# AARs' resources, which makes R and the resource APK that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/test-classes" "$T/generated-sources/r" "$T/aar/x"

packages=()
resdirs=()
for aar in "$T"/aar/all/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar/x/$name"
  if [ ! -d "$dir" ]; then
    # unpacked beside, then moved, so an interrupted build leaves no half-unpacked folder
    rm -rf "$dir.part"
    unzip -q -o "$aar" -d "$dir.part"
    # aapt v1 reads neither <id name=".."/> in values nor the lStar attr the old framework lacks
    if [ -d "$dir.part/res" ]; then
      find "$dir.part/res" -name '*.xml' -path '*values*' -exec sed -i \
        -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
        -e '/<attr name="android:lStar"\s*\/>/d' {} +
    fi
    mv "$dir.part" "$dir"
  fi
  # AARs the app itself needs go with its classes; the rest (test libraries) with the tests'
  out="$T/test-classes"
  [ -f "$T/aar/main/$name.aar" ] && out="$T/classes"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$out"
  done
  if [ -f "$T/aar/main/$name.aar" ]; then
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && resdirs+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
  fi
done

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" \
  -I "$FRAMEWORK" --extra-packages "$extra" \
  -J "$T/generated-sources/r" -F "$T/resources.apk"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.apk
android_custom_package=com.dalbero.jueshi
EOF
