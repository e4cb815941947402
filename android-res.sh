#!/usr/bin/env bash
# Runs in generate-sources (called by exec-maven-plugin) after maven-dependency-plugin copied every AAR
# into target/aar/{main,test}/<repository layout>.  It
#  1. puts each AAR's classes.jar (and libs/*.jar) into target/classes (main) or target/test-classes (test-only),
#  2. runs aapt (v1) over src/main/res + the AARs' res: R.java for the app and every library package,
#     compiled straight into target/classes, plus the binary resource apk Robolectric loads,
#  3. writes com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
cd "$(dirname "$0")"
T=target; PKG=com.garmerex.creation.carsicknessprevention
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes/com/android/tools $T/r

# the sources that compile: src/main/java less the files held back in build-pending.txt
rm -rf $T/main-src; cp -r src/main/java $T/main-src
# (a line starting with src/test/java/ holds back a test file, from target/test-src)
rm -rf $T/test-src; cp -r src/test/java $T/test-src
sed '/^\s*\(#.*\)\?$/d' build-pending.txt | while read -r f; do
  case "$f" in src/test/java/*) rm -f "$T/test-src/${f#src/test/java/}";; *) rm -f "$T/main-src/$f";; esac
done

for f in $(find $T/aar -name '*.aar'); do [ -d ${f%.aar} ] || unzip -qo $f -d ${f%.aar}; done
# aapt v1 (API 29 framework) knows no attributes of API 30+: drop the libraries' -v30.. resource dirs
find $T/aar -path '*/res/*-v[3-9][0-9]' -prune -exec rm -rf {} +
# ... nor android:lStar (API 31), which androidx.core names in a declare-styleable
find $T/aar -path '*/res/values*' -name '*.xml' -exec sed -i '/<attr name="android:lStar"/d' {} +
# aapt v1 does not know aapt2's <id name=".."/> shorthand
find $T/aar -path '*/res/values*' -name '*.xml' -exec sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' {} +
aars() { find "$1" -name AndroidManifest.xml -printf '%h\n' | sort; }
for d in $(aars $T/aar/main); do
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $T/classes
  for j in $d/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
done
for d in $(aars $T/aar/test); do
  [ -d $T/aar/main/${d#$T/aar/test/} ] && continue
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $T/test-classes
done

RES=(-S src/main/res); PKGS=()
for d in $(aars $T/aar/main); do
  PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)")
  [ -d $d/res ] && RES+=(-S $d/res)
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | grep -vx "$PKG" | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I $FW "${RES[@]}" \
  --extra-packages "$EXTRA" -J $T/r -F $T/app.ap_ $([ -d src/main/assets ] && echo -A src/main/assets)
javac -nowarn --release 17 -d $T/classes $(find $T/r -name R.java)

cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_resources=$PWD/src/main/res
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/app.ap_
android_custom_package=$PKG
P
