#!/usr/bin/env bash
# Unpacks each AAR (its classes beside the app's in target/classes), then makes R.java for the app's R packages and for each AAR's package, and the resource file that
# Robolectric loads (target/resources.ap_), with Debian's aapt.
set -euo pipefail
target=$1
gen=$target/generated-sources/r
mkdir -p "$gen"
framework=/usr/share/android-framework-res/framework-res.apk
packages=com.ss.union.debug:com.ss.union.login:com.ss.union.widget:com.ss.union.base:com.ss.union.core
packages=$packages:com.bd.ad.v.game.center.common:com.bd.ad.vmatisse:com.syteto:com.ss.android.uiview
packages=$packages:com.bytedance.lynx:com.ss.android.pay
res_args=(-S src/main/res)
for aar in "$target"/aar/*.aar; do
  dir=${aar%.aar}
  [ -d "$dir" ] && continue
  unzip -q -o "$aar" -d "$dir"
  unzip -q -o "$dir/classes.jar" -d "$target/classes"
  for lib in "$dir"/libs/*.jar; do [ -f "$lib" ] && unzip -q -o "$lib" -d "$target/classes"; done
done
# SmartRefreshLayout names the old support library: its classes get the AndroidX names, as Jetifier does.
java -cp "$target/tools/asm-9.7.jar:$target/tools/asm-commons-9.7.jar" build/Jetify.java "$target/classes/com/scwang"
for dir in "$target"/aar/*/; do
  [ -f "$dir/AndroidManifest.xml" ] || continue
  packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  # support-compat is there for its classes; core's resources replace its own
  [ -d "$dir/res" ] && [[ $dir != */support-compat-* ]] || continue
  res_args+=(-S "$dir/res")
  # Newer AAR resources in forms this aapt reads: <id> shorthand, no android:lStar, no format on
  # android: attributes, @+id wherever a layout names an id.
  find "$dir/res" -name '*.xml' -exec sed -i -E \
    -e 's/<id name="([^"]*)"\s*\/>/<item type="id" name="\1"\/>/g' \
    -e 's/ android:lStar="[^"]*"//g' -e '/<attr name="android:lStar"/d' -e '/<item name="android:lStar"/d' \
    -e 's/(<attr name="android:[^"]*") format="[^"]*"/\1/g' -e 's/<attr format="[^"]*" (name="android:)/<attr \1/g' \
    -e 's/"@id\//"@+id\//g' {} +
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I "$framework" -A src/main/assets \
  "${res_args[@]}" --extra-packages "$packages" -J "$gen" -F "$target/resources.ap_"
