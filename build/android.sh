#!/usr/bin/env bash
# Android half of the Maven build: unpacks the AARs that maven-dependency-plugin copied, puts their classes on the
# class path (target/classes), runs Debian's aapt over the app's and the AARs' resources to make R for every package
# the code reads, and writes Robolectric's test_config.properties.
set -euo pipefail
out="$1"
aars="$out/aar-files"; unpacked="$out/aar"; classes="$out/classes"; gen="$out/generated-sources/r"
mkdir -p "$unpacked" "$classes" "$gen" "$out/test-classes/com/android/tools"
stamp="$out/aar/.stamp"
res_args=(); pkgs=()
for f in "$aars"/*.aar; do
  name=$(basename "$f" .aar); dir="$unpacked/$name"
  if [ ! -d "$dir" ] || [ "$f" -nt "$stamp" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; (cd "$dir" && jar xf "$f")
    # The 3.x data-binding runtime is in stubs/java/android/databinding: leave 1.3.1's ViewDataBinding out.
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$j" ] || continue
      # unzip says 11 when an -x pattern matched nothing
      (cd "$classes" && unzip -qo "$j" -x 'META-INF/*' 'android/databinding/ViewDataBinding*') || [ $? -eq 11 ]
    done
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
touch "$stamp"
own="com.king.sysclearning:com.king.sysclearning.platform.app:com.king.sysclearning.paypkg:com.king.librarys:com.sz.syslearning:com.cylafen.temppay:com.cylafen.zalrino.ui.core:com.cylafen.zalrino.core:com.zalrino.english:com.zalrino.synstudy.english:com.zalrino.synstudy.engtask:com.zalrino.synstudy.primary.chinese:com.zalrino.synstudy.primary.math:com.jph.takephoto"
extra="$own:$(IFS=:; echo "${pkgs[*]}")"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" -F "$out/resources.ap_" --extra-packages "$extra"
base=$(cd "$(dirname "$0")/.." && pwd)
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=com.rj.cloudslearning
PROPS
