#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources:
#   android-prepare.sh <basedir> <project.build.directory> <framework-res.apk>
# Needs Debian packages: aapt android-framework-res (apt-get install -y aapt android-framework-res)
set -euo pipefail
BASE=$1; OUT=$2; FWRES=$3
command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FWRES" ] || { echo "$FWRES not found: apt-get install -y android-framework-res" >&2; exit 1; }

AAR=$OUT/aar            # *.aar copied here by maven-dependency-plugin:copy-dependencies (main/ and test/)
AND=$OUT/android
GEN=$OUT/generated-sources/r
mkdir -p "$OUT/classes" "$OUT/test-classes" "$AND" "$GEN"

# 0. explode each AAR into a directory of the same name (minus .aar)
for f in "$AAR"/main/*.aar "$AAR"/test/*.aar; do
  [ -f "$f" ] || continue
  d=${f%.aar}
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d"; unzip -qo "$f" -d "$d"
    # aapt (v1) does not know the aapt2 shorthand <id name="x"/>
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item name="\1" type="id"/>#g' {} +
      # Debian's framework-res.apk is API 29: it has no android:lStar (API 31). Declare a local attr
      # named android_lStar instead, so R.styleable.ColorStateListItem_android_lStar still exists.
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g' {} +
    fi
  fi
done

# 1. AAR classes.jar (+ libs/*.jar) onto the class paths: main AARs -> target/classes, test AARs -> target/test-classes
unpack_classes() { # <aar dir> <dest>
  local d
  for d in "$1"/*/; do
    for j in "$d"classes.jar "$d"libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
    done
  done
}
unpack_classes "$AAR/main" "$OUT/classes"
if [ -d "$AAR/test" ]; then unpack_classes "$AAR/test" "$OUT/test-classes"; fi
rm -f "$OUT/classes/META-INF/MANIFEST.MF" "$OUT/test-classes/META-INF/MANIFEST.MF"

# 2. R classes for the app and every AAR package + binary resources apk (aapt v1)
cp "$BASE/src/main/AndroidManifest.xml" "$AND/AndroidManifest.xml"
res_args=(-S "$BASE/src/main/res" -A "$BASE/src/main/assets")
pkgs=()
for d in "$AAR"/main/*/ "$AAR"/test/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && pkgs+=("$p")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay \
  -M "$AND/AndroidManifest.xml" \
  -I "$FWRES" \
  "${res_args[@]}" \
  --extra-packages "$extra" \
  -J "$GEN" \
  -F "$AND/resources.ap_"

# 3. Tell Robolectric (binary resources mode) where the manifest and resources apk are
mkdir -p "$OUT/test-classes/com/android/tools"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$AND/AndroidManifest.xml
android_resource_apk=$AND/resources.ap_
android_merged_assets=$BASE/src/main/assets
android_custom_package=com.sydevik.study25
PROPS
