#!/usr/bin/env bash
# Android resource + AAR step for a plain Maven build (no Android SDK, no Gradle).
#
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin wrote
# target/aar-classpath.txt (every .aar of the dependency graph, transitive, in Maven order).
#
#  1. unzips each .aar into target/aars/<artifact>-<version>/
#  2. unzips each AAR's classes.jar (and libs/*.jar) into target/classes, so the classes are
#     on javac's classpath (the output dir always is) and on the test classpath
#  3. rewrites the few aapt2-only forms in AAR values/*.xml that aapt (v1) rejects
#  4. runs aapt once over src/main/res + every AAR res/ (app first = highest priority) with
#     -I <framework>, writing
#       - R.java for the app package, for EXTRA_PACKAGES and for every AAR package that has
#         resources, all with the same ids, fields final (no --non-constant-id)
#       - target/resources.ap_ (compiled manifest + resources.arsc + res/) for Robolectric's
#         binary resources mode (named in com/android/tools/test_config.properties)
#
#  5. copies R.java as R2.java (ButterKnife's convention: the same constants) for R2_PACKAGES
#
# usage: build-res.sh <basedir> <builddir> <framework .apk | android-all .jar> [extra:packages] [r2:packages]
set -euo pipefail

BASE=$1
OUT=$2
FRAMEWORK=$3
EXTRA=${4:-}
R2PKGS=${5:-}
AAPT=${AAPT:-aapt}

AARLIST=$OUT/aar-classpath.txt
AARS=$OUT/aars
CLASSES=$OUT/classes
GEN=$OUT/generated-sources/r
APK=$OUT/resources.ap_
MANIFEST=$BASE/src/main/AndroidManifest.xml

die() { echo "build-res.sh: $*" >&2; exit 1; }
command -v "$AAPT" >/dev/null || die "'$AAPT' not found: apt-get install aapt android-framework-res"
[ -f "$FRAMEWORK" ] || die "$FRAMEWORK missing: apt-get install android-framework-res"
[ -f "$AARLIST" ] || die "$AARLIST missing (dependency:build-classpath did not run)"

# unzip if present, else the JDK's jar tool
unz() { # <zip> <destdir>
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -q -o "$1" -d "$2"
  else (cd "$2" && jar xf "$(readlink -f "$1")"); fi
}
lsz() { if command -v unzip >/dev/null; then unzip -Z1 "$1"; else jar tf "$1"; fi; }

# classes unpacked by the previous run are removed first (stale after a version change)
CLASSLIST=$OUT/aar-classes.lst
if [ -f "$CLASSLIST" ]; then
  (cd "$CLASSES" 2>/dev/null && grep -v '/$' "$CLASSLIST" | xargs -r -d '\n' rm -f) || true
fi
: > "$CLASSLIST"
to_classes() { lsz "$1" >> "$CLASSLIST"; unz "$1" "$CLASSES"; }

# AAR res/ is written for aapt2; rewrite the aapt2-only forms that aapt (v1) rejects:
#  <id name="x"/>                       -> <item type="id" name="x"/>   ("Found tag id where item is expected")
#  <attr name="android:x" format="..."/> in a styleable -> format dropped ("Attribute "android:x" has already been defined")
fix_aapt2_values() {
  find "$1" -path '*/values*/*.xml' -type f -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<id name="([^"]*)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr[^>]*) format="[^"]*"([^>]*name="android:)#\1\2#g' \
    -e 's#(<attr[^>]*name="android:[^"]*")([^>]*) format="[^"]*"#\1\2#g'
  # aapt (v1) takes no forward reference "@id/x" in a layout: declare each such id in values
  local ids
  ids=$( (grep -rhoE '"@id/[A-Za-z0-9_]+"' "$1"/layout* 2>/dev/null || true) | sed -E 's#"@id/(.*)"#\1#' | sort -u)
  if [ -n "$ids" ]; then
    local have
    have=$( (grep -rhoE '<item[^>]*type="id"[^>]*name="[^"]*"|<item[^>]*name="[^"]*"[^>]*type="id"' "$1"/values* 2>/dev/null || true) \
      | sed -E 's#.*name="([^"]*)".*#\1#' | sort -u)
    mkdir -p "$1/values"
    { echo '<?xml version="1.0" encoding="utf-8"?><resources>'
      comm -23 <(echo "$ids") <(echo "$have") | sed 's#.*#<item type="id" name="&"/>#'
      echo '</resources>'; } > "$1/values/zz_forward_ids.xml"
  fi
}

rm -rf "$AARS" "$GEN" "$APK"
mkdir -p "$AARS" "$CLASSES" "$GEN"

# An android-all jar as framework: aapt cannot open it (zip64: "Zip: bad offsets"), so copy
# its framework table into a small apk. Android 13's table works; Android 15's does not
# ("ResTable_entry at 0x... is beyond type chunk data").
case "$FRAMEWORK" in
  *.jar)
    fw=$OUT/framework-table
    rm -rf "$fw"; mkdir -p "$fw"
    (cd "$fw" && unzip -q -o "$FRAMEWORK" resources.arsc AndroidManifest.xml 2>/dev/null \
       || jar xf "$FRAMEWORK" resources.arsc AndroidManifest.xml)
    (cd "$fw" && jar cfM0 ../framework-res.apk resources.arsc AndroidManifest.xml)
    FRAMEWORK=$OUT/framework-res.apk ;;
esac

res_args=(-S "$BASE/src/main/res")
pkgs=()
if [ -n "$EXTRA" ]; then IFS=: read -r -a pkgs <<<"$EXTRA"; fi
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)

IFS=: read -r -a aars < "$AARLIST" || true
for aar in "${aars[@]}"; do
  [ -n "$aar" ] || continue
  d=$AARS/$(basename "$aar" .aar)
  unz "$aar" "$d"
  [ -f "$d/classes.jar" ] && to_classes "$d/classes.jar"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && to_classes "$j"; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    fix_aapt2_values "$d/res"
    res_args+=(-S "$d/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && pkgs+=("$pkg")
  fi
  # not handled (none in this set): AAR assets/ (add -A), jni/<abi>/*.so, AndroidManifest merging
done

# unique extra packages, app package excluded
extra=$(printf '%s\n' "${pkgs[@]}" | grep -v -x -F "$app_pkg" | awk 'NF && !seen[$0]++' | paste -sd: - || true)

assets_args=()
[ -d "$BASE/src/main/assets" ] && assets_args=(-A "$BASE/src/main/assets")

"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  "${res_args[@]}" \
  "${assets_args[@]}" \
  -I "$FRAMEWORK" \
  -J "$GEN" \
  ${extra:+--extra-packages "$extra"} \
  -F "$APK"

# R2: butterknife's copy of R for library modules, the same final constants under another name
if [ -n "$R2PKGS" ]; then
  IFS=: read -r -a r2 <<<"$R2PKGS"
  for p in "${r2[@]}"; do
    d=$GEN/${p//.//}
    sed 's/public final class R {/public final class R2 {/' "$d/R.java" > "$d/R2.java"
  done
fi
