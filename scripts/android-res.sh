#!/usr/bin/env bash
# Unpacks the AARs that Maven copied, then makes R.java and the resources apk with Debian's aapt.
# Usage: android-res.sh <target dir>
set -euo pipefail
target=$1
root=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
work=$target/aars/unpacked
gen=$target/generated-sources/r
rm -rf "$work" "$gen" "$target/android"
mkdir -p "$work" "$gen" "$target/android/ids/values" "$target/classes" "$target/test-classes"

res_args=(-S "$root/src/main/res" -S "$target/android/ids")
extra=()
for aar in "$target"/aars/test/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$work/$name
  unzip -q -o "$aar" -d "$dir"
  main=false
  [ -f "$target/aars/main/$name.aar" ] && main=true
  out=$target/test-classes
  $main && out=$target/classes
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ ! -f "$jar" ] || unzip -q -o "$jar" -d "$out"
  done
  $main || continue
  # The library package, when its own code reads its R class.
  lib=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  if [ -n "$lib" ] && [ -f "$dir/classes.jar" ] && unzip -p "$dir/classes.jar" | grep -a "${lib//.//}/R\\$" >/dev/null; then
    extra+=("$lib")
  fi
  if [ -d "$dir/res" ]; then
    # aapt v1 over aapt2-built resources: <id name=".."/> becomes an item, and android: attrs lose their format.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]+")[[:space:]]+format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*"[[:space:]]+(name="android:)#<attr \1#g' {} +
    res_args+=(-S "$dir/res")
  fi
done

# aapt v1 rejects a forward @id/x, so every @+id/x is declared first.
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_]+' "$root/src/main/res" "$work"/*/res 2>/dev/null | sed 's#@+id/##' | sort -u \
    | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'
} > "$target/android/ids/values/ids.xml"

aapt package -f -m -M "$root/src/main/AndroidManifest.xml" -I "$framework" "${res_args[@]}" --auto-add-overlay \
  -A "$root/src/main/assets" -J "$gen" --extra-packages "$(IFS=:; echo "${extra[*]}")" \
  -F "$target/android/resources.ap_"
