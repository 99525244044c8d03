#!/usr/bin/env bash
# Run by Maven at generate-sources. Unpacks the AARs that maven-dependency-plugin copied into
# target/aar (their classes into target/classes, test ones into target/test-classes), then links
# the app's resources with theirs through aapt2. The committed R.java stays the app's R class:
# --stable-ids, made from it, gives every resource the id it names.
set -euo pipefail
base=$1
out=$base/target
app=kg.nooken.tabyshmak
gen=$out/generated-sources/aapt
rm -rf "$out/aar-unpacked" "$out/res-compiled" "$gen"
mkdir -p "$out/aar-unpacked" "$out/res-compiled" "$gen" "$out/classes" "$out/test-classes"

links=()
packages=()
unpack() { # $1: folder of AARs, $2: where their classes go, $3: link their resources (yes/no)
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir=$out/aar-unpacked/$name
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -e "$jar" ] && unzip -qo "$jar" -d "$2" -x 'META-INF/*'
    done
    [ "$3" = yes ] || continue
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      aapt2 compile --dir "$dir/res" -o "$out/res-compiled/$name.zip"
      links+=(-R "$out/res-compiled/$name.zip")
    fi
    if [ -s "$dir/R.txt" ]; then
      packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    fi
  done
}
unpack "$out/aar/main" "$out/classes" yes
unpack "$out/aar/test" "$out/test-classes" no

aapt2 compile --dir "$base/src/main/res" -o "$out/res-compiled/app.zip"
awk -v app=$app '/static final class/ {t=$5} /static int/ {split($4,a,"="); sub(";","",a[2]); print app ":" t "/" a[1] " = " a[2]}' \
  "$base/src/main/java/kg/nooken/tabyshmak/R.java" > "$out/stable-ids.txt"
extra=$(IFS=:; echo "${packages[*]}")
aapt2 link -I /usr/share/android-framework-res/framework-res.apk \
  --manifest "$base/src/main/AndroidManifest.xml" --auto-add-overlay \
  "${links[@]}" "$out/res-compiled/app.zip" -A "$base/src/main/assets" \
  --stable-ids "$out/stable-ids.txt" --java "$gen" --extra-packages "$extra" \
  -o "$out/resources.ap_"
# The committed R.java is the one compiled.
rm -f "$gen/kg/nooken/tabyshmak/R.java"
