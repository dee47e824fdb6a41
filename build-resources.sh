#!/usr/bin/env bash
# Compiles the app's and its AARs' resources with Debian's aapt2 into target/mirino.ap_ (read by
# Robolectric), generates the R classes and puts the AARs' classes on Maven's class paths.
set -eu
cd "$(dirname "$0")"
rm -rf target/dependency target/aar target/gen
mvn -B -q org.apache.maven.plugins:maven-dependency-plugin:3.8.1:copy-dependencies -DincludeTypes=aar
mkdir -p target/classes target/aar target/gen
zips=() packages=()
for aar in target/dependency/*.aar; do
  dir=target/aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d target/classes
  if [ -d "$dir/res" ]; then
    # Resources qualified above API 29 need a newer framework than Debian's.
    rm -rf "$dir"/res/*-v3?
    aapt2 compile --dir "$dir/res" -o "$dir.zip"
    zips+=("$dir.zip")
  fi
  [ -s "$dir/R.txt" ] && packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
done
aapt2 compile --dir src/main/res -o target/aar/app.zip
aapt2 link -o target/mirino.ap_ -I /usr/share/android-framework-res/framework-res.apk \
  --manifest src/main/AndroidManifest.xml --auto-add-overlay --java target/gen \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" "${zips[@]}" -R target/aar/app.zip
find target/gen -name '*.java' -exec javac -encoding UTF-8 -d target/classes {} +
