#!/usr/bin/env bash
# Run by Maven (generate-sources). Maven puts no AAR on a class path, so this unpacks the AARs
# that maven-dependency-plugin copied to target/aars: their classes go to target/classes, and
# Debian's aapt makes the R classes of the app and of every library with resources, plus the
# resource apk and the test_config.properties that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")"
T=$PWD/target U=$PWD/target/aar
rm -rf "$U" "$T/generated-sources/r"
mkdir -p "$U/ids/values" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
res=(-S src/main/res) pkgs=()
for a in "$T"/aars/*.aar; do
    d=$U/$(basename "$a" .aar)
    unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"
    done
    if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
        res+=(-S "$d/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
    fi
done
# aapt v1 rejects some library XML: format= on android: attributes, <id> tags, and an @id used
# before its @+id (every @+id is declared in one extra overlay).
find "$U" -path '*/res/*' -name '*.xml' -exec sed -i \
    -e 's/\(<attr name="android:[^"]*"\) format="[^"]*"/\1/g' \
    -e 's/<attr format="[^"]*" \(name="android:\)/<attr \1/g' \
    -e 's/<id name=/<item type="id" name=/g' {} +
{
    echo '<resources>'
    grep -rhoE '@\+id/[A-Za-z0-9_]+' "$U"/*/res | sort -u | sed 's|@+id/\(.*\)|<item type="id" name="\1"/>|'
    echo '</resources>'
} > "$U/ids/values/ids.xml"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -S "$U/ids" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)" \
    -J "$T/generated-sources/r" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$T/resources.ap_
android_custom_package=com.dratero.scaramouche_sqebooksq
EOF
