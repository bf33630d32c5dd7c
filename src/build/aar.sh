#!/usr/bin/env bash
# Android build steps Maven lacks; exec-maven-plugin runs this in generate-sources.
#  1. unzip each AAR that maven-dependency-plugin copied to target/aar/{main,test}-files;
#  2. unzip its classes.jar (+ libs/*.jar) into target/classes (main AARs) or target/test-classes (test-only AARs);
#  3. Debian's aapt2 compiles src/main/res and each main AAR's res/ and links them against framework-res.apk
#     into target/generated-sources/r (R.java of the app and of every library package) and target/resources.ap_.
# usage: aar.sh <basedir> <build dir>
set -euo pipefail
base="$1"; build="$2"
framework="${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}"
for tool in aapt2 unzip; do
  command -v "$tool" >/dev/null || { echo "$tool missing: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$framework" ] || { echo "$framework missing: apt-get install -y android-framework-res" >&2; exit 1; }

unpack() { # <dir of .aar files> <unpack root> <class output dir> [dir whose .aar files are skipped]
  local files="$1" root="$2" out="$3" skip="${4:-}" f d j
  mkdir -p "$root" "$out"
  for f in "$files"/*.aar; do
    [ -e "$f" ] || continue
    if [ -n "$skip" ] && [ -e "$skip/$(basename "$f")" ]; then continue; fi
    d="$root/$(basename "$f" .aar)"
    if [ ! -f "$d/.unpacked" ] || [ "$f" -nt "$d/.unpacked" ]; then
      rm -rf "$d"; mkdir -p "$d"
      unzip -q -o "$f" -d "$d"
      for j in "$d/classes.jar" "$d"/libs/*.jar; do
        if [ -f "$j" ]; then unzip -q -o "$j" -d "$out"; fi
      done
      touch "$d/.unpacked"
    fi
  done
}
unpack "$build/aar/main-files" "$build/aar/main" "$build/classes"
unpack "$build/aar/test-files" "$build/aar/test" "$build/test-classes" "$build/aar/main-files"

gen="$build/generated-sources/r"; apk="$build/resources.ap_"; flat="$build/aapt2"
inputs=("$base/src/main/AndroidManifest.xml" "$base/src/main/res" "$build/aar/main-files" "$0")
assets=(); if [ -d "$base/src/main/assets" ]; then inputs+=("$base/src/main/assets"); assets=(-A "$base/src/main/assets"); fi
if [ -f "$apk" ] && [ -d "$gen" ] && [ -z "$(find "${inputs[@]}" -newer "$apk" -print -quit)" ]; then
  echo "aapt2: resources up to date"; exit 0        # keeps R.java, so javac has nothing to redo
fi

mkdir -p "$flat"; overlays=(); pkgs=()
for d in "$build/aar/main"/*/; do
  d="${d%/}"; n="$(basename "$d")"
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    [ "$flat/$n.zip" -nt "$d/.unpacked" ] || aapt2 compile --dir "$d/res" -o "$flat/$n.zip"
    overlays+=(-R "$flat/$n.zip"); pkgs+=("$pkg")
  elif [ -s "$d/R.txt" ]; then
    pkgs+=("$pkg")      # no res/ of its own, but its code reads its dependencies' resources through its R
  fi
done
extra=(); if [ ${#pkgs[@]} -gt 0 ]; then extra=(--extra-packages "$(printf '%s\n' "${pkgs[@]}" | sed '/^$/d' | sort -u | paste -sd: -)"); fi

rm -rf "$gen"; mkdir -p "$gen"
aapt2 compile --dir "$base/src/main/res" -o "$flat/app.zip"
set -x
aapt2 link -I "$framework" --manifest "$base/src/main/AndroidManifest.xml" --auto-add-overlay \
  "${overlays[@]}" -R "$flat/app.zip" "${assets[@]}" --java "$gen" "${extra[@]}" -o "$apk"
