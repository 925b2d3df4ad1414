#!/bin/bash
# Maven step (generate-sources) doing what the Android Gradle plugin would: unpacks the AARs that
# maven-dependency-plugin copied to target/aars, runs Debian's aapt over the app's resources and
# the AARs' resources to make R.java and the resource apk, puts the AARs' classes on the class
# path (target/classes), and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
A=$T/aars
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

mkdir -p "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
for f in "$A"/*.aar; do
  d=${f%.aar}
  if [ ! -d "$d" ]; then
    unzip -qo "$f" -d "$d"
    # aapt 1 does not know the <id name="x"/> form that newer AARs use.
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name="\([^"]*\)"[[:space:]]*\/>/<item type="id" name="\1"\/>/g' {} +
    fi
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$T/classes"; fi
    done
  fi
done

res=(-S src/main/res)
pkgs=()
for d in "$A"/*/; do
  d=${d%/}
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  case "$(basename "$d")" in
    # The old support libraries' attributes clash with AndroidX's; their R classes are still made
    # from the AndroidX resources of the same names.
    appcompat-v7-*|recyclerview-v7-*|support-*|animated-vector-drawable-*) ;;
    *) [ -d "$d/res" ] && res+=(-S "$d/res") ;;
  esac
  if [ -s "$d/R.txt" ]; then pkgs+=("$pkg"); fi
done
pkgs+=(androidx.activity androidx.customview androidx.loader androidx.vectordrawable androidx.viewpager)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -v '^com.telriza.telriza.telriza$' | paste -sd: -)

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -J "$T/generated-sources/r" -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" --extra-packages "$extra" -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.telriza.telriza.telriza
EOF
