#!/usr/bin/env bash
# Called by the pom at generate-sources: unpacks each AAR (its classes onto target/classes, its res into aapt)
# and runs aapt for R (app, common library and each AAR package) and the resource APK Robolectric reads.
# Args: aars-dir classes-dir r-dir resource-apk framework-res.apk
set -euo pipefail
aars=$1 classes=$2 rdir=$3 apk=$4 framework=$5
base=$(cd "$(dirname "$0")" && pwd)
rm -rf "$rdir"; mkdir -p "$rdir" "$classes"
res=() pkgs=cn.ralvefen.commonlibrary
for f in "$aars"/*.aar; do
  d=${f%.aar}; rm -rf "$d"; unzip -q -o "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$classes"
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs="$pkgs:$p"
done
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
  -A "$base/src/main/assets" -I "$framework" -J "$rdir" -F "$apk" --extra-packages "$pkgs" 2> >(grep -v "libpng warning" >&2)
