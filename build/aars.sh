#!/usr/bin/env bash
# Maven puts no AAR on a class path. This unpacks the AARs that maven-dependency-plugin copied to
# target/aar/$1 and puts their classes into target/classes (test: target/test-classes). For main,
# Debian's aapt then makes R for the app and for every library package from one resource table and
# packs resources and assets into target/resources.ap_, which Robolectric reads.
set -euo pipefail
kind=$1
t=target
if [ "$kind" = main ]; then classes=$t/classes; else classes=$t/test-classes; fi
mkdir -p "$classes"
res=() pkgs=()
for aar in "$t"/aar/"$kind"/*/*.aar; do
  d=${aar%.aar}
  rm -rf "$d" && unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$classes"; fi
  done
  if [ -d "$d/res" ]; then
    # aapt 1 rejects aapt2's shorthand <id name="x"/>.
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
    res+=(-S "$d/res")
  fi
  pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
rm -rf "$classes/META-INF"

if [ "$kind" = main ]; then
  mkdir -p "$t/generated-sources/aapt"
  aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" -A src/main/assets \
    -J "$t/generated-sources/aapt" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$t/resources.ap_" \
    > "$t/aapt.log" 2>&1 || { cat "$t/aapt.log" >&2; exit 1; }
else
  mkdir -p "$classes/com/android/tools"
  printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=quavatro.telugu.babynames\n' \
    "$PWD/src/main/AndroidManifest.xml" "$PWD/$t/resources.ap_" > "$classes/com/android/tools/test_config.properties"
fi
