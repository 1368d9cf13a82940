#!/usr/bin/env bash
# Unpacks the AARs copied by aar.xml, makes their resources readable by Debian's aapt (v1, Android 10
# framework-res), links the app's and all AARs' resources into target/resources.ap_ and writes the libraries'
# R classes to target/gen-r. The app's own R class is compiled from src/main/java (com/tv/dramaflix/R.java),
# so aapt's copy of it is deleted; the linked ids must match it: build/public.py (when present) writes
# target/res-public/values/public.xml from R.java, linked as one more resource folder (aapt1 honours <public>
# there). MANIFEST and RES may be set in the environment to link other files (then public.py is not run).
set -euo pipefail
cd "$(dirname "$0")/.."
MANIFEST=${MANIFEST:-src/main/AndroidManifest.xml}
RES=${RES:-src/main/res}
FRAMEWORK=${FRAMEWORK:-/usr/share/android-framework-res/framework-res.apk}
rm -rf target/aar target/gen-r && mkdir -p target/aar target/gen-r
S=(); P=()
for f in target/aar-files/*.aar; do
  n=$(basename "$f" .aar); d=target/aar/$n; mkdir -p "$d"; (cd "$d" && unzip -q -o "../../../$f")
  # an AAR whose classes.jar is missing (none seen) still needs one for app.xml's system dependency
  [ -f "$d/classes.jar" ] || (cd "$d" && mkdir -p .empty && jar cf classes.jar -C .empty . && rmdir .empty)
  if [ -d "$d/res" ] && [ -n "$(find "$d/res" -type f -print -quit)" ]; then
    find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i -E 's/<attr format="[^"]*" name="android:/<attr name="android:/g; s/<attr name="(android:[^"]+)" format="[^"]*"/<attr name="\1"/g; s#<id name="([^"]+)" */>#<item type="id" name="\1"/>#g' {} +
    find "$d/res" -name '*.xml' -path '*/layout*' -exec sed -i -E 's/"@id\//"@+id\//g' {} +
    pkg=$(grep -oE 'package="[^"]+"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2 || true)
    S+=(-S "$d/res"); [ -n "$pkg" ] && P+=("$pkg")
  fi
done
APP_RES=(); [ -d "$RES" ] && APP_RES=(-S "$RES")
if [ "$RES" = src/main/res ] && [ -f build/public.py ]; then
  python3 build/public.py . && APP_RES+=(-S target/res-public)
  # aapt1 rejects <public type="id"> for an id that only a layout's @+id defines: declare those ids in values
  pub=target/res-public/values
  { echo '<resources>'
    for i in $(grep -oE '<public type="id" name="[^"]+"' "$pub/public.xml" | cut -d'"' -f4); do
      grep -q "<item type=\"id\" name=\"$i\"" "$pub/public.xml" || echo "  <item type=\"id\" name=\"$i\"/>"
    done
    echo '</resources>'; } > "$pub/ids.xml"
fi
aapt package -f -m -M "$MANIFEST" "${APP_RES[@]}" "${S[@]}" --auto-add-overlay \
  --extra-packages "$(IFS=:; echo "${P[*]}")" -I "$FRAMEWORK" \
  -F target/resources.ap_ -J target/gen-r
app=$(grep -oE 'package="[^"]+"' "$MANIFEST" | head -1 | cut -d'"' -f2)
rm -f "target/gen-r/${app//.//}/R.java"
