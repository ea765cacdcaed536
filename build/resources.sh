#!/usr/bin/env bash
# Unpacks the AAR dependencies (copied by Maven into target/aar and target/test-aar), puts the
# classes of the app's AARs on the class path (target/classes), and has Debian's aapt write R for
# the app and every library package, and the resource table that Robolectric reads.
# Usage: resources.sh TARGET_DIR [OUTPUT_DIR]   (OUTPUT_DIR defaults to TARGET_DIR)
set -euo pipefail
target=$1
out=${2:-$1}
base=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$target/classes" "$out/generated-sources/r"
packages=()
res_dirs=()
for aar in "$target"/aar/*.aar "$target"/test-aar/*.aar; do
  dir=${aar%.aar}
  if [ ! -d "$dir" ]; then
    unzip -qo "$aar" -d "$dir"
    case "$aar" in
      "$target"/aar/*) unzip -qo "$dir/classes.jar" -d "$target/classes" ;;
    esac
  fi
  case "$aar" in "$target"/test-aar/*) continue ;; esac
  packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)")
  [ -d "$dir/res" ] && res_dirs+=(-S "$dir/res")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_dirs[@]}" \
  --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out/generated-sources/r" -F "$out/resources.ap_"
