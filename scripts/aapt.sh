#!/usr/bin/env bash
# Compile Android resources with Debian's aapt (v1, Android 10 / API 29 framework-res.apk) and put
# AAR classes on the Maven classpath. Run by exec-maven-plugin in generate-sources, cwd=${project.basedir}.
# Input (from maven-dependency-plugin:copy-dependencies, prependGroupId=true):
#   target/aar-files/full/*.aar          AARs: classes.jar + res/ (merged) + package (R class)
#   target/aar-files/classes-only/*.aar  old support library: classes.jar + package only, res/ skipped
#   target/aar-files/test/*.aar          test-scoped AARs: classes.jar -> target/test-classes
# Output:
#   target/generated-sources/r/**/R.java  R for the app package and every AAR package (--extra-packages)
#   target/aapt/resources.ap_              compiled resources (resources.arsc, binary manifest) for Robolectric
#   target/classes/                        classes.jar + libs/*.jar of every main AAR, unzipped
set -euo pipefail
T=${1:-target}
APP_PKG=${APP_PKG:-com.caldevia.indianpopbrowser.hottbottibrowser}
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "missing $FRAMEWORK: apt-get install -y android-framework-res" >&2; exit 1; }

rm -rf "$T/aapt" "$T/generated-sources/r" "$T/aars"
mkdir -p "$T/aapt" "$T/generated-sources/r" "$T/classes" "$T/test-classes" "$T/aars"
shopt -s nullglob

unpack() { # $1=aar $2=kind
  local d="$T/aars/$2/$(basename "$1" .aar)"
  mkdir -p "$d"; unzip -qq -o "$1" -d "$d"
}
for a in "$T"/aar-files/full/*.aar;         do unpack "$a" full; done
for a in "$T"/aar-files/classes-only/*.aar; do unpack "$a" classes-only; done
for a in "$T"/aar-files/test/*.aar;         do unpack "$a" test; done

# aapt v1 fix-ups for AAR resources written for aapt2:
#  <id name="x"/>  ->  <item type="id" name="x"/>   (aapt1: "Found tag id where item is expected")
find "$T/aars/full" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<id name="([^"]+)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g'

pkg_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }
RES=(-S src/main/res)   # first -S wins over later ones (overlays)
PKGS=()
for d in "$T"/aars/full/*/; do
  d=${d%/}
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES+=(-S "$d/res")
  [ -f "$d/AndroidManifest.xml" ] && PKGS+=("$(pkg_of "$d/AndroidManifest.xml")")
done
for d in "$T"/aars/classes-only/*/; do
  [ -f "$d/AndroidManifest.xml" ] && PKGS+=("$(pkg_of "$d/AndroidManifest.xml")")
done

# library classes: main AARs -> target/classes, test AARs -> target/test-classes
for j in "$T"/aars/full/*/classes.jar "$T"/aars/full/*/libs/*.jar \
         "$T"/aars/classes-only/*/classes.jar "$T"/aars/classes-only/*/libs/*.jar; do
  unzip -qq -o "$j" -d "$T/classes"
done
for j in "$T"/aars/test/*/classes.jar "$T"/aars/test/*/libs/*.jar; do
  unzip -qq -o "$j" -d "$T/test-classes"
done
rm -f "$T/classes/META-INF/MANIFEST.MF" "$T/test-classes/META-INF/MANIFEST.MF"

EXTRA=$(printf '%s\n' "${PKGS[@]}" | grep -vx "$APP_PKG" | sort -u | paste -sd: -)
echo "aapt: ${#RES[@]} res args, $(echo "$EXTRA" | tr ':' '\n' | wc -l) extra packages"
"$AAPT" package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  "${RES[@]}" \
  -I "$FRAMEWORK" \
  -J "$T/generated-sources/r" \
  --extra-packages "$EXTRA" \
  -F "$T/aapt/resources.ap_"
