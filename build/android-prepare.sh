#!/usr/bin/env bash
# Android steps Maven has no plugin for. Run by exec-maven-plugin in generate-sources, after
# maven-dependency-plugin (initialize) listed the AAR files in $AAR_LIST / $TEST_AAR_LIST.
#  1. unpacks every AAR into $AARS/<file name>/ and its classes.jar (+ libs/*.jar) into $CLASSES
#     (test-only AARs into $TEST_CLASSES): the output directories are on javac's, kotlinc's and
#     surefire's class paths, which is how the AAR classes get there
#  2. aapt (v1) compiles the app's res/ with the res/ of every AAR: R.java for the app package and
#     every library package (same ids) into $GEN, and a resource APK $OUT/resources.ap_
#  3. writes com/android/tools/test_config.properties (as the Android Gradle plugin does) into
#     $TEST_RES, a test resource directory: Robolectric then uses binary resources from that APK
set -euo pipefail

: "${AAPT:=aapt}"
: "${FRAMEWORK_RES:=/usr/share/android-framework-res/framework-res.apk}"
: "${MANIFEST:?}" "${APP_RES:?}" "${APP_ASSETS:?}" "${AAR_LIST:?}" "${TEST_AAR_LIST:?}" "${AARS:?}"
: "${CLASSES:?}" "${TEST_CLASSES:?}" "${GEN:?}" "${OUT:?}" "${TEST_RES:?}" "${CUSTOM_PACKAGE:?}"

fail() { echo "android-prepare.sh: $*" >&2; exit 1; }
command -v "$AAPT" >/dev/null 2>&1 || fail "'$AAPT' not found (apt-get install aapt android-framework-res)"
[ -f "$FRAMEWORK_RES" ] || fail "$FRAMEWORK_RES not found (apt-get install android-framework-res)"
command -v unzip >/dev/null 2>&1 || fail "unzip not found (apt-get install unzip)"

# 1. unpack. The lists are class paths (':'-separated) in Maven's order.
libs=()
unpack() { # list-file classes-dir
  local list=$1 classes=$2 aar dir jar
  mkdir -p "$classes"
  [ -s "$list" ] || return 0
  while IFS= read -r aar; do
    [ -n "$aar" ] || continue
    dir="$AARS/$(basename "$aar" .aar)"
    if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
      rm -rf "$dir" && mkdir -p "$dir"
      unzip -q -o "$aar" -d "$dir"
      touch "$dir/.unpacked"
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"
    done
    rm -f "$classes/META-INF/MANIFEST.MF"
    [ "$list" = "$AAR_LIST" ] && libs+=("$dir")
  done < <(tr ':' '\n' < "$list")
  return 0
}
unpack "$AAR_LIST" "$CLASSES"
unpack "$TEST_AAR_LIST" "$TEST_CLASSES"

# 2. aapt. With aapt v1 the first -S wins when two directories define the same resource.
res_args=(-S "$APP_RES")
packages=()
rm -rf "$GEN" "$OUT/assets" "$OUT/resources.ap_"
mkdir -p "$GEN" "$OUT/assets" "$TEST_RES/com/android/tools"
[ -d "$APP_ASSETS" ] && cp -r "$APP_ASSETS"/. "$OUT/assets/"
for dir in "${libs[@]}"; do
  [ -f "$dir/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)
  [ -n "$pkg" ] || fail "no package in $dir/AndroidManifest.xml"
  [ "$pkg" = "$CUSTOM_PACKAGE" ] || packages+=("$pkg")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
  if [ -d "$dir/assets" ]; then cp -rn "$dir/assets"/. "$OUT/assets/"; fi
done
extra=$(printf '%s\n' "${packages[@]}" | awk 'NF && !seen[$0]++' | paste -sd: -)

"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  -I "$FRAMEWORK_RES" \
  "${res_args[@]}" \
  -A "$OUT/assets" \
  --extra-packages "$extra" \
  -J "$GEN" \
  -F "$OUT/resources.ap_"

# 3. Robolectric's configuration, as the Android Gradle plugin writes it for unit tests
cp "$MANIFEST" "$OUT/AndroidManifest.xml"
cat > "$TEST_RES/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$OUT/AndroidManifest.xml
android_merged_assets=$OUT/assets
android_resource_apk=$OUT/resources.ap_
android_custom_package=$CUSTOM_PACKAGE
EOF
echo "android-prepare.sh: ${#libs[@]} AARs, R for $CUSTOM_PACKAGE and $(printf '%s' "$extra" | tr ':' '\n' | grep -c .) library packages, $(( ${#res_args[@]} / 2 )) res dirs"
