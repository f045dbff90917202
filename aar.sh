#!/usr/bin/env bash
# Unpacks each AAR that Maven copied (Maven puts none on a class path): its classes.jar and libs/*.jar
# go into target/classes, which every class path holds. Then Debian's aapt links the app's resources
# with those of every AAR (framework-res API 29), writes R.java for the app, for tai.mengzhu.circle
# and for each library package with resources, and the resources .ap_ (with the assets) that
# Robolectric reads.
# usage: aar.sh AAR_FILES_DIR CLASSES_DIR R_DIR OUT_AP_ FRAMEWORK_RES
set -euo pipefail
files=$(realpath "$1") classes=$(realpath "$2") rdir=$3 out=$4 framework=$5
args=(-S src/main/res) packages=tai.mengzhu.circle
for aar in "$files"/*.aar; do
  dir=${aar%.aar}
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && (cd "$classes" && jar xf "$jar" && rm -rf META-INF)
    done
  fi
  [ -d "$dir/res" ] || continue
  # This aapt reads neither <id name>, nor a format given again to an android: attribute, nor an
  # @id/ that the layout defines further down.
  find "$dir/res" -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
    -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' -e 's/="@id\//="@+id\//g' {} +
  args+=(-S "$dir/res")
  packages+=":$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I "$framework" -J "$rdir" -F "$out" --extra-packages "$packages" "${args[@]}"
# This aapt refuses non-ASCII asset names (assets/audio/坐下.mp3): the assets are added here, stored.
jar -u -0 -M -f "$out" -C src/main assets
