#!/usr/bin/env bash
# Puts the androidx AARs on a class path: fetches the list in androidx-coords.txt, unpacks their
# classes into target/androidx/androidx.jar, and makes the R classes (r.jar) and the resource apk
# with Debian's aapt. Usage: androidx.sh <maven local repository> <app module folder>
set -euo pipefail
repo=$1; app=$(cd "$2" && pwd); here=$(cd "$(dirname "$0")" && pwd)
out=$app/target/androidx; mkdir -p "$out"
if [ ! -f "$out/androidx.jar" ]; then
  rm -rf "$out/aar" "$out/classes" "$out/res" "$out/packages.txt"; mkdir -p "$out/aar" "$out/classes" "$out/res"
  {
    echo '<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>x</artifactId><version>1</version><dependencies>'
    grep -v '^#' "$here/androidx-coords.txt" | while IFS=: read -r g a v t; do
      echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>$t</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
    done
    echo '</dependencies></project>'
  } > "$out/pom.xml"
  mvn -q -B -f "$out/pom.xml" -Dmaven.repo.local="$repo" dependency:copy-dependencies -DoutputDirectory="$out/aar"
  for f in "$out"/aar/*; do
    name=$(basename "$f"); name=${name%.*}
    case "$f" in
      *.jar) unzip -qo "$f" -d "$out/classes" ;;
      *.aar)
        tmp=$out/aar/$name; mkdir -p "$tmp"; unzip -qo "$f" -d "$tmp"
        for j in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
          [ -f "$j" ] && unzip -qo "$j" -d "$out/classes"
        done
        if [ -d "$tmp/res" ] && [ -n "$(ls -A "$tmp/res")" ]; then
          cp -r "$tmp/res" "$out/res/$name"
          sed -n 's/.*package="\([^"]*\)".*/\1/p' "$tmp/AndroidManifest.xml" >> "$out/packages.txt"
        fi ;;
    esac
  done
  # aapt 1 reads neither <id name=.../> nor core's android:lStar attribute.
  find "$out/res" -name '*.xml' -path '*values*' -exec sed -i -e 's/<id name=/<item type="id" name=/g' -e '/android:lStar/d' {} +
  rm -f "$out/classes/module-info.class"
  (cd "$out/classes" && jar cf "$out/androidx.jar.tmp" .) && mv "$out/androidx.jar.tmp" "$out/androidx.jar"
fi
# R classes and the resource apk follow the app's resources, so they are made on every build.
rm -rf "$out/gen" "$out/r"; mkdir -p "$out/gen" "$out/r"
args=(); for d in "$out"/res/*; do args+=(-S "$d"); done
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$app/src/main/AndroidManifest.xml" \
  -S "$app/src/main/res" "${args[@]}" -A "$app/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$out/gen" --custom-package app.screen \
  --extra-packages "$(paste -sd: "$out/packages.txt")" -F "$out/resources.ap_"
javac -nowarn -d "$out/r" $(find "$out/gen" -name '*.java')
(cd "$out/r" && jar cf "$out/r.jar" .)
mkdir -p "$out/config/com/android/tools"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=app.screen\n' \
  "$app/src/main/AndroidManifest.xml" "$out/resources.ap_" > "$out/config/com/android/tools/test_config.properties"
