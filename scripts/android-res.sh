#!/usr/bin/env bash
# Android resource step of the Maven build (no Android SDK here): Debian's aapt v1 makes R for the app's five
# packages and for each library AAR's package, and packages the compiled resources for Robolectric's binary mode.
#   unpack: the AARs that the pom copied into target/aar-files are unpacked into target/aars/<artifact>/
#   res:    their classes.jar go into target/classes, aapt makes R (compiled into target/classes) and target/delivery.ap_
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
if [ "${1:-}" = unpack ]; then
  rm -rf "$T/aars"; mkdir -p "$T/aars"
  for f in "$T"/aar-files/*.aar; do
    unzip -qo "$f" -d "$T/aars/$(basename "$f" .aar)"
  done
  exit 0
fi
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
APP_PACKAGES=com.mitator.delivery.common:com.mitator.delivery.commonbiz:com.mitator.delivery.main:com.mitator.delivery.web:com.mitator.delivery.qrscan
command -v aapt >/dev/null || { echo "aapt is missing: apt-get install aapt android-framework-res" >&2; exit 1; }

rm -rf "$T/aar-res" "$T/generated-sources/r" "$T/r-classes"
mkdir -p "$T/aar-res" "$T/generated-sources/r" "$T/classes" "$T/r-classes" "$T/generated-test-resources/com/android/tools"
res_args=() packages=()
for aar in "$T"/aars/*/; do
  name=$(basename "$aar")
  # classes of the library (and any jars it bundles) go on the compile and test classpath
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$T/classes"
  done
  [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ] || continue
  cp -r "$aar/res" "$T/aar-res/$name"
  # aapt v1 rejects three constructs of these libraries' resources: rewrite the unpacked copy
  find "$T/aar-res/$name" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]+")\s+format="[^"]*"#\1#g' \
    -e 's#<attr format="[^"]*"\s+(name="android:)#<attr \1#g' {} +
  ids=$(grep -rhoE '@\+id/[A-Za-z0-9_]+' "$T/aar-res/$name" | sed 's#@+id/##' | sort -u || true)
  if [ -n "$ids" ]; then
    mkdir -p "$T/aar-res/$name/values"
    { echo '<?xml version="1.0" encoding="utf-8"?><resources>'
      for id in $ids; do echo "<item type=\"id\" name=\"$id\"/>"; done
      echo '</resources>'; } > "$T/aar-res/$name/values/aar_ids.xml"
  fi
  res_args+=(-S "$T/aar-res/$name")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "$APP_PACKAGES:${packages[*]}")

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" --extra-packages "$extra" \
  -F "$T/delivery.ap_"

# R classes are plain constants: compile them once here, ahead of the Kotlin/Java sources
javac -nowarn -encoding UTF-8 -d "$T/classes" $(find "$T/generated-sources/r" -name R.java)

cat > "$T/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/delivery.ap_
android_custom_package=com.mitator.delivery
PROPS
