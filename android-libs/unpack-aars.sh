#!/usr/bin/env bash
# Unpacks each AAR in aar-files/: its classes.jar and libs/*.jar into classes/, its res/ and
# AndroidManifest.xml into aar/<name>/. Runs in android-libs/target.
set -euo pipefail
mkdir -p classes aar
for f in aar-files/*.aar; do
  name=$(basename "$f" .aar)
  [ -f "aar/$name/.done" ] && continue
  rm -rf "aar/$name" && mkdir -p "aar/$name/tmp"
  unzip -qo "$f" -d "aar/$name/tmp"
  [ -f "aar/$name/tmp/classes.jar" ] && unzip -qo "aar/$name/tmp/classes.jar" -d classes -x 'META-INF/*' 2>/dev/null
  for j in "aar/$name"/tmp/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d classes -x 'META-INF/*' 2>/dev/null; done
  [ -d "aar/$name/tmp/res" ] && mv "aar/$name/tmp/res" "aar/$name/res"
  mv "aar/$name/tmp/AndroidManifest.xml" "aar/$name/"
  rm -rf "aar/$name/tmp" && touch "aar/$name/.done"
done
