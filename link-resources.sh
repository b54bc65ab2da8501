#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs that dependency:copy-dependencies put in
# target/aars into target/classes, then links their resources and src/main/res with Debian's aapt2
# into target/resources.ap_, keeping every id of the two given R.java files.
set -euo pipefail
t=target
fw=/usr/share/android-framework-res/framework-res.apk
app=com.fenvarex.simownerdatapakistan
rm -rf "$t/aar" "$t/res" "$t/r"
mkdir -p "$t/aar" "$t/res" "$t/r" "$t/classes"

# --stable-ids lines from the given R classes: "pkg:type/name = 0x7f......" (styleable skipped).
awk -v pkg="$app" '
  /static final class/ { type = $5 }
  /static final int / && type != "styleable" {
    name = $5; if (type == "style") gsub("_", ".", name)
    sub(";", "", $7); printf "%s:%s/%s = 0x%08x\n", pkg, type, name, $7 }
' src/main/java/com/fenvarex/simownerdatapakistan/R.java src/main/java/androidx/cardview/R.java \
  > "$t/stable-ids.txt"

libs=() pkgs=()
for aar in "$t"/aars/*.aar; do
  name=$(basename "$aar" .aar) dir="$t/aar/$(basename "$aar" .aar)"
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$t/classes"
  done
  if [ -d "$dir/res" ]; then
    aapt2 compile --dir "$dir/res" -o "$t/res/$name.zip"
    libs+=(-R "$t/res/$name.zip")
  fi
  if [ -s "$dir/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
  fi
done
aapt2 compile --dir src/main/res -o "$t/res/app.zip"
aapt2 link -I "$fw" --manifest src/main/AndroidManifest.xml --stable-ids "$t/stable-ids.txt" \
  --auto-add-overlay "${libs[@]}" -R "$t/res/app.zip" \
  --java "$t/r" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -o "$t/resources.ap_"

# The given R classes stay the ones compiled; the libraries' R classes come from aapt2.
rm -rf "$t/r/com/fenvarex" "$t/r/androidx/cardview"
javac -nowarn -d "$t/classes" $(find "$t/r" -name R.java)
