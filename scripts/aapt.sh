#!/usr/bin/env bash
# Unpacks each AAR that `mvn -Daars initialize` copied to target/aars, then packs src/main/res and each
# AAR's res into target/app.ap_ for Robolectric and writes R.java for the manifest package and for each
# AAR that has resources.
set -euo pipefail
cd "$(dirname "$0")/.."
# dotsindicator 5.1.0's POM imports a BOM that is not served: fetched without reading its dependencies.
if [[ ! -f target/aars/dotsindicator.aar ]]; then
  mvn -q dependency:get -Dartifact=com.tbuonomo:dotsindicator:5.1.0:aar -Dtransitive=false
  cp ~/.m2/repository/com/tbuonomo/dotsindicator/5.1.0/dotsindicator-5.1.0.aar target/aars/dotsindicator.aar
fi
res=() pkgs=()
for a in target/aars/*.aar; do
  d=${a%.aar}
  rm -rf "$d" && mkdir -p "$d" && unzip -q -o "$a" -d "$d"
  [[ -d $d/res ]] || continue
  # aapt 1 does not read <id name="x"/> (lifecycle-runtime 2.3.1).
  { grep -rl '<id name=' "$d/res" || true; } | xargs -r sed -i -E 's#<id name="([^"]+)"[^/]*/>#<item type="id" name="\1"/>#g'
  res+=(-S "$d/res")
  [[ -s $d/R.txt ]] && pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F target/app.ap_ -J target/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
