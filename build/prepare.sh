#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aars: their classes go into
# target/classes, their res/ go to aapt (after the three rewrites Debian's aapt v1 needs), and
# aapt writes every R class and the resource package that Robolectric reads (target/app.ap_).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r"
res_args=()
packages=com.lanrotro.advertisement:com.lanrotro.basicmodule:com.lanrotro.head_portrait_module
packages=$packages:com.lanrotro.indexmodule:com.lanrotro.loginmodule:com.lanrotro.makemodule
packages=$packages:com.lanrotro.mymodule:com.lanrotro.searchmodule:com.lanrotro.umeng
packages=$packages:com.lanrotro.wallpapermodule:com.norsanor.battlemodule:com.norsanor.commonmodule
for aar in "$T"/aars/*.aar; do
  dir="$T/aar/$(basename "$aar" .aar)"
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    # support-library names (SmartRefreshLayout) -> AndroidX, as the Android build's Jetifier does
    [ -f "$jar" ] && python3 build/jetify.py "$jar"
    [ -f "$jar" ] && unzip -qo "$jar" -d "$T/classes"
  done
  [ -d "$dir/res" ] || continue
  # 1. <id name="x"/> -> <item type="id" name="x"/>; 2. no format= on android: attrs in styleables
  find "$dir/res" -path '*/values*' -name '*.xml' -exec perl -pi -e \
    's/<id name=/<item type="id" name=/g; s/<attr format="[^"]*" (name="android:)/<attr $1/g;' \
    -e 's/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g' {} +
  # 3. declare each @+id of the library's layouts up front
  ids=$(grep -rhoE '@\+id/[A-Za-z0-9_]+' "$dir/res" 2>/dev/null | sed 's|@+id/||' | sort -u || true)
  if [ -n "$ids" ]; then
    mkdir -p "$dir/res/values"
    { echo '<resources>'; for i in $ids; do echo "<item type=\"id\" name=\"$i\"/>"; done; echo '</resources>'; } \
      > "$dir/res/values/predeclared_ids.xml"
  fi
  res_args+=(-S "$dir/res")
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  packages=$packages:$pkg
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res_args[@]}" "${assets[@]}" \
  -J "$T/generated-sources/r" --extra-packages "$packages" -F "$T/app.ap_"
