#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to <target>/aar (jetifying the ones built against the support library),
# puts their classes into <target>/classes, and compiles the app's resources with theirs through Debian's aapt
# into R.java (<target>/generated-sources/r) and <target>/resources.ap_, which Robolectric reads.
set -eu
root=$(cd "$(dirname "$0")/.." && pwd)
target=$1
framework=/usr/share/android-framework-res/framework-res.apk
stamp=$target/aar/.done
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
if [ ! -f "$stamp" ] || [ -n "$(find "$target/aar" -name '*.aar' -newer "$stamp")" ]; then
  rm -rf "$target/aar-unpacked"
  for aar in "$target"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    case "$name" in
      refresh-*|ucrop-*)
        java -cp "$target/jetifier/*" "$root/scripts/Jetify.java" "$aar" "$target/aar/$name.jetified" >/dev/null
        aar=$target/aar/$name.jetified ;;
    esac
    dir=$target/aar-unpacked/$name
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$target/classes"
  done
  # Robolectric's own AARs (androidx.test) go to the test class path.
  for aar in "$target"/aar-test/*.aar; do
    unzip -qo "$aar" classes.jar -d "$target/aar-test/tmp" && unzip -qo "$target/aar-test/tmp/classes.jar" -d "$target/test-classes"
  done
  touch "$stamp"
fi
args=()
packages=()
for dir in "$target"/aar-unpacked/*; do
  case "$(basename "$dir")" in common-*) continue ;; esac  # Umeng: classes only
  [ -d "$dir/res" ] && args+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --extra-packages "$extra" \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${args[@]}" \
  -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.melmera.campuswashingbusiness
PROPS
