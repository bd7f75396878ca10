#!/usr/bin/env bash
# Maven runs this in generate-sources: it unpacks the resolved AARs (their classes go on the class
# paths, their res/ is staged for aapt v1) and runs Debian's aapt, which writes R for the app and
# for every library package, plus the resource APK that Robolectric reads.
#   scripts/android-res.sh <build dir> <framework-res.apk>
set -euo pipefail
T=$1; FW=$2
ROOT=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$T/aar" "$T/aar-res" "$T/classes" "$T/test-classes" "$T/generated-sources/r"
runtime=$(tr ':' '\n' < "$T/aar-runtime.txt" | grep . || true)
testall=$(tr ':' '\n' < "$T/aar-test.txt" | grep . || true)
res_args=(); packages="com.midenix.ads"
unpack() { # <aar> <class output dir>
  local aar=$1 out=$2 name dir
  name=$(basename "$aar" .aar); dir="$T/aar/$name"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$out"
    for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$out"; done
    touch "$dir/.done"
  fi
}
for aar in $runtime; do
  unpack "$aar" "$T/classes"
  name=$(basename "$aar" .aar); dir="$T/aar/$name"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    st="$T/aar-res/$name"
    if [ ! -d "$st" ]; then
      mkdir -p "$st"; cp -r "$dir/res/." "$st/"
      if [ -d "$st/navigation" ]; then mkdir -p "$st/xml"; mv "$st"/navigation/* "$st/xml/"; rmdir "$st/navigation"; fi
      find "$st" -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
        s{<id name="([^"]*)"\s*/>}{<item type="id" name="$1"/>}g;
        s{(<attr name="android:[^"]*")\s+format="[^"]*"}{$1}g;
        s{<attr\s+format="[^"]*"\s+(name="android:)}{<attr $1}g;
        s{"\@navigation/}{"\@xml/}g;
        s{"\@id/}{"\@+id/}g if $ARGV !~ m{/values[^/]*/};'
    fi
    res_args+=(-S "$st")
  fi
  if [ -s "$dir/R.txt" ]; then
    pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    case ":$packages:" in *":$pkg:"*) ;; *) packages="$packages:$pkg";; esac
  fi
done
for aar in $testall; do
  case " $(echo $runtime) " in *" $aar "*) continue;; esac
  unpack "$aar" "$T/test-classes"
done
assets=(); [ -d "$ROOT/src/main/assets" ] && assets=(-A "$ROOT/src/main/assets")
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$ROOT/src/main/AndroidManifest.xml" -I "$FW" \
  -S "$ROOT/src/main/res" "${res_args[@]}" "${assets[@]}" \
  -J "$T/generated-sources/r" --extra-packages "$packages" \
  --output-text-symbols "$T" -F "$T/resources.ap_"
# R.java carries megabytes of javadoc; without it the compile is much faster.
find "$T/generated-sources/r" -name R.java -print0 | xargs -0 perl -0pi -e 's{/\*.*?\*/}{}gs'
