#!/usr/bin/env bash
# The two Android steps Maven can't do by itself; run by exec-maven-plugin in generate-sources.
#   1. puts classes.jar (+ libs/*.jar) of every AAR on the class path
#      (main-scope AARs -> target/classes, test-scope AARs -> target/test-classes);
#   2. compiles src/main/res + every AAR's res/ with aapt into target/android/resources.ap_
#      (src/main/assets included) and writes R.java for the app package, for every library
#      package whose classes use their R class.
# Input: the .aar files copied by maven-dependency-plugin into target/aar/{main,test}/.
# Needs the Debian packages aapt and android-framework-res.
set -euo pipefail

BASEDIR=${1:?basedir}
TARGET=${2:?build directory}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk   # Android 10 (API 29)
OUT=$TARGET/android
GEN=$TARGET/generated-sources/aapt
IDS_RES=$TARGET/aapt-ids/res

if ! command -v aapt >/dev/null || [ ! -f "$FRAMEWORK" ]; then
  echo "android-prepare: needs 'apt-get install aapt android-framework-res'" >&2
  exit 1
fi

# --- 1. classes ------------------------------------------------------------------------------
shopt -s nullglob
for f in "$TARGET"/aar/{main,test}/*.aar; do rm -rf "${f%.aar}"; unzip -qo "$f" -d "${f%.aar}"; done
MAIN_AARS=("$TARGET"/aar/main/*/)
TEST_AARS=("$TARGET"/aar/test/*/)

extract_classes() {               # $1 = unpacked AAR, $2 = class output directory
  local jar
  mkdir -p "$2"
  for jar in "$1"/classes.jar "$1"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$2"; done
  rm -f "$2/module-info.class"    # would make surefire treat target/classes as a named module
}
for aar in "${MAIN_AARS[@]}"; do extract_classes "$aar" "$TARGET/classes"; done
for aar in "${TEST_AARS[@]}"; do extract_classes "$aar" "$TARGET/test-classes"; done

# --- 2. resources ----------------------------------------------------------------------------
# AAR res/ is written for aapt2 and newer frameworks; what aapt (v1) + API 29 reject is rewritten
# in the unpacked copy:
#   <id name="x"/>                       -> <item type="id" name="x"/>
#   <attr format="f" name="android:a"/>  -> <attr name="android:a"/>   ("already defined")
#   @id/x used before any @+id/x         -> every id is also declared in a generated values file
RES_ARGS=(-S "$BASEDIR/src/main/res")
for aar in "${MAIN_AARS[@]}"; do
  [ -d "$aar/res" ] || continue
  find "$aar/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g'
  RES_ARGS+=(-S "$aar/res")
done
rm -rf "$IDS_RES"; mkdir -p "$IDS_RES/values"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  for dir in "${RES_ARGS[@]}"; do
    [ "$dir" = -S ] || grep -rhoE '@\+?id/[A-Za-z0-9_.]+' "$dir" --include='*.xml' || true
  done | sed -E 's#^@\+?id/##' | sort -u | sed -E 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'; } > "$IDS_RES/values/aapt_ids.xml"
RES_ARGS+=(-S "$IDS_RES")

# R classes: an AAR's classes.jar leaves out its own R (AGP generates it at app build time), so
# package P gets one when some AAR class refers to P/R$....
R_REFS=$(for aar in "${MAIN_AARS[@]}"; do
           [ -f "$aar/classes.jar" ] && unzip -p "$aar/classes.jar" '*.class' | grep -aoE '[A-Za-z0-9_/]+/R\$[a-z]+'
         done | sort -u || true)
R_PACKAGES=""
for aar in "${MAIN_AARS[@]}"; do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n1)
  [ -n "$pkg" ] && grep -qF "${pkg//.//}/R\$" <<<"$R_REFS" && R_PACKAGES="$R_PACKAGES $pkg"
done
EXTRA=$(echo $R_PACKAGES | tr ' ' :)

ASSET_ARGS=()
[ -d "$BASEDIR/src/main/assets" ] && ASSET_ARGS=(-A "$BASEDIR/src/main/assets")

rm -rf "$OUT" "$GEN"
mkdir -p "$OUT" "$GEN"

aapt package -f -m --auto-add-overlay --no-crunch \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" \
  --extra-packages "$EXTRA" \
  -J "$GEN" -F "$OUT/resources.ap_" --output-text-symbols "$OUT"

