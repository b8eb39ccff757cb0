#!/bin/sh
# Unpacks each AAR that Maven copied to target/aar, puts its classes into target/classes, and runs
# aapt to write R.java for the app and for each library whose classes use their R, and target/resources.ap_.
set -e
cd "$(dirname "$0")"
mkdir -p target/classes target/generated-sources/r
S=; P=
for f in target/aar/*.aar; do
  d=${f%.aar}; rm -rf "$d"; unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d target/classes; fi
  done
  if [ -d "$d/res" ]; then
    # aapt v1 predates <id name=".."/> and format= on redeclared android: attrs
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -e 's#<id name=#<item type="id" name=#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    S="$S -S $d/res"
  fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")
  if unzip -p "$d/classes.jar" 2>/dev/null | grep -aqF "$(echo "$p" | tr . /)/R\$"; then P="$P:$p"; fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${P#:}" \
  -J target/generated-sources/r -F target/resources.ap_
