#!/usr/bin/env bash
# Runs in Maven's generate-sources phase: puts the AARs' classes on the class path, builds the app's
# resources with Debian's aapt into target/app.ap_, writes R for the app and for each AAR's package,
# and tells Robolectric where the resources are.
set -euo pipefail
T="$1"                      # the build directory (target)
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/aar" "$T/generated-sources/r"
RES=()
PKGS=()
stamp="$T/aar/.stamp"
for f in "$T"/aar-all/*.aar; do
  n=$(basename "$f" .aar); d="$T/aar/$n"
  # unpacked again when the AAR is new or differs from the one unpacked before (another version in the pom)
  sig=$(stat -c '%s %Y' "$f")
  if [ ! -d "$d" ] || [ "$f" -nt "$stamp" ] || [ "$(cat "$d/.sig" 2>/dev/null)" != "$sig" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
    # an AAR made for the old support library is rewritten to androidx first (scripts/Jetify.java)
    if [[ "$n" != androidx.* ]] && [ -f "$d/classes.jar" ] && { unzip -p "$d/classes.jar" '*.class' 2>/dev/null || true; } | grep -qa 'android/support/'; then
      java -cp "$T/jetifier/*" scripts/Jetify.java "$f" "$T/aar/$n-jetified.aar" 2>/dev/null
      rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$T/aar/$n-jetified.aar" -d "$d"; rm "$T/aar/$n-jetified.aar"
    fi
    if [ -f "$T/aar-main/$n.aar" ]; then out="$T/classes"; else out="$T/test-classes"; fi
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && { unzip -q -o "$j" -x 'META-INF/*' -d "$out" 2>/dev/null || [ $? -eq 11 ]; }
    done
    # rewrites that Debian's aapt (API 29) needs on newer AAR resources
    if [ -d "$d/res" ]; then
      rm -rf "$d"/res/*-v3[0-9] "$d"/res/*-v3[0-9]-*
      find "$d/res" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[A-Za-z]*") format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
        -e 's#"@id/#"@+id/#g' \
        -e 's#<attr name="android:lStar"\s*/>#<attr name="android_lStar"/>#g' \
        -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
    fi
    echo "$sig" > "$d/.sig"
  fi
  # Kotlin finds an AAR's top-level functions (core-ktx toUri, lifecycleScope) only through its META-INF/*.kotlin_module
  if [ -f "$T/aar-main/$n.aar" ]; then out="$T/classes"; else out="$T/test-classes"; fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    for m in $(unzip -Z1 "$j" 'META-INF/*.kotlin_module' 2>/dev/null || true); do
      mkdir -p "$out/META-INF"; unzip -p "$j" "$m" > "$out/META-INF/$n-$(basename "$m")"
    done
  done
  if [ -f "$T/aar-main/$n.aar" ]; then
    [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES+=(-S "$d/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && PKGS+=("$pkg")
  fi
done
touch "$stamp"
GEN="$T/generated-sources/r"
rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I "$FW" \
  -S src/main/res "${RES[@]}" $([ -d src/main/assets ] && echo -A src/main/assets) -J "$GEN" -F "$T/app.ap_" 2>&1 | grep -v -E '^\s*$|warning' || true
[ -f "$GEN/com/renvelix/tm/R.java" ] || { echo "aapt failed"; exit 1; }
APP_R="$GEN/com/renvelix/tm/R.java"
sed -i -E 's/public static final class ([a-z_A-Z]+) \{/public static class \1 {/' "$APP_R"
TYPES=$(sed -n -E 's/^    public static class ([a-zA-Z_]+) \{/\1/p' "$APP_R")
for pkg in $(printf '%s\n' "${PKGS[@]}" | sort -u); do
  [ "$pkg" = com.renvelix.tm ] && continue
  dir="$GEN/${pkg//.//}"; mkdir -p "$dir"
  { echo "package $pkg;"; echo "public final class R {"
    for t in $TYPES; do echo "  public static final class $t extends com.renvelix.tm.R.$t {}"; done
    echo "}"; } > "$dir/R.java"
done
echo "android_resource_apk=$(cd "$T" && pwd)/app.ap_" > "$T/test-classes/com/android/tools/test_config.properties"
