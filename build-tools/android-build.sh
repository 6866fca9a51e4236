#!/usr/bin/env bash
# Android resource/AAR step of the Maven build (bound to generate-sources by exec-maven-plugin).
#  1. unzip every AAR copied by maven-dependency-plugin (target/aar-files/{main,test})
#  2. extract classes.jar (+ libs/*.jar) of main AARs into target/classes, of test AARs into target/test-classes
#  3. aapt 1 (Debian package "aapt", API 29) : R.java for the app + every library package, and the resource APK
#  4. write com/android/tools/test_config.properties for Robolectric's binary-resources mode
set -euo pipefail
BASE="$1"; TARGET="$2"; PKG="$3"; FRAMEWORK="$4"; APP_PKGS="${5:-}"  # APP_PKGS: the other R classes that the app's code names (colon-separated)
AAPT="${AAPT:-aapt}"
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

EXPLODED="$TARGET/aars"; GEN="$TARGET/generated-sources/r"; OUT="$TARGET/android"
rm -rf "$EXPLODED" "$GEN" "$OUT"
mkdir -p "$EXPLODED" "$GEN" "$OUT" "$TARGET/classes" "$TARGET/test-classes/com/android/tools"

# Library res/ folders are written for aapt2 and compileSdk >= 31; aapt 1 (API 29) needs these rewrites
# (applied to the exploded copy in target/aars, never to the ~/.m2 artifacts; AAPT1_NO_FIXUPS=1 disables):
#  - drop res/*-v30..v99 dirs                 (@android:color/system_neutral1_600 etc. are API 31+)
#  - <id name="x"/> -> <item type="id" .../>  ("Found tag id where item is expected")
#  - <attr format=".." name="android:x"/>     ('Attribute "android:x" has already been defined')
#  - android:lStar (API 31)                   ("In <declare-styleable> ColorStateListItem, unable to find attribute android:lStar")
#  - <dimen>30%</dimen>                       ("Fraction types not allowed")
#  - <macro> / @macro/                        ("Found tag macro where item is expected")
#  - forward @id/ references                  ("No resource found that matches the given name (at 'checkedButton' with value '@id/...')")
fix_lib_res() {
  # resource dirs for API > 29 (values-v31, color-v31, ...) reference framework resources that the
  # API-29 framework-res.apk lacks (@android:color/system_neutral1_600, ...): drop them
  find "$1" -mindepth 1 -maxdepth 1 -type d | { grep -E -- '-v(3[0-9]|[4-9][0-9])(-|$)' || true; } | xargs -r rm -rf
  find "$1" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g'
  # android:lStar is API 31 (framework-res.apk here is API 29): keep the styleable index
  # (R.styleable.ColorStateListItem_android_lStar, read by androidx.core >= 1.7) via a private attr
  # "android_lStar", and drop the attribute from color XMLs (only color-v31 files use it).
  { grep -rl 'android:lStar=' "$1" --include='*.xml' || true; } | xargs -r sed -i -E 's#[[:space:]]android:lStar="[^"]*"##g'
  # <dimen name="x">30%</dimen> (fraction-valued dimen, material >= 1.6): aapt 1 wants an explicit format
  find "$1" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
    's#<dimen name="([^"]+)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
  expand_macros "$1"
  declare_ids "$1"
}
# <macro name="n">value</macro> + "@macro/n" (aapt2-only, material >= 1.8): inline the values, drop the macros
expand_macros() {
  local mf sf files
  mf="$(mktemp)"; sf="$(mktemp)"
  { grep -rhoE '<macro name="[^"]+">[^<]*</macro>' "$1" --include='*.xml' || true; } \
    | sed -E 's#<macro name="([^"]+)">([^<]*)</macro>#\1\t\2#' > "$mf"
  if [ -s "$mf" ]; then
    awk -F'\t' '{ v=$2; gsub(/[&~\\]/, "\\\\&", v); printf "s~@macro/%s([^A-Za-z0-9_]|$)~%s\\1~g\n", $1, v }' "$mf" > "$sf"
    files="$(grep -rlE '@macro/|<macro ' "$1" --include='*.xml' || true)"
    if [ -n "$files" ]; then
      for pass in 1 2 3; do echo "$files" | xargs -r sed -i -E -f "$sf"; done   # macros may use macros
      echo "$files" | xargs -r sed -i -E 's#<macro name="[^"]+">[^<]*</macro>##g'
    fi
  fi
  rm -f "$mf" "$sf"
}
# aapt 1 resolves "@id/x" only if "@+id/x" was seen before (aapt2 allows forward references):
# pre-declare every @+id of a res dir in values/zz_aapt1_ids.xml
declare_ids() {
  mkdir -p "$1/values"
  { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
    { grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$1" --include='*.xml' || true; } | sed 's#@+id/##' | sort -u \
      | sed 's#.*#    <item type="id" name="&"/>#'
    echo '</resources>'; } > "$1/values/zz_aapt1_ids.xml"
}
res_args=(); pkgs=()
for scope in main test; do
  dest="$TARGET/classes"; [ "$scope" = test ] && dest="$TARGET/test-classes"
  for aar in "$TARGET/aar-files/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    name="$(basename "$aar" .aar)"; dir="$EXPLODED/$scope/$name"
    mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$dest"; fi
    done
    rm -f "$dest/META-INF/MANIFEST.MF"
    if [ "$scope" = main ]; then
      lp="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
      # only libraries that ship resources need an R class (their code references <lib>.R)
      if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        [ "${AAPT1_NO_FIXUPS:-}" = 1 ] || fix_lib_res "$dir/res"
        res_args+=(-S "$dir/res"); pkgs+=("$lp")
      elif [ -s "$dir/R.txt" ]; then
        pkgs+=("$lp")
      fi
    fi
  done
done
pkgs+=(${APP_PKGS//:/ })
extra="$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -v "^$PKG\$" | paste -sd: -)"

# aapt 1 does not know the "navigation" resource type (aapt2-only): copy the app's res/ and move
# res/navigation*/ to res/xml*/ (@navigation/x -> @xml/x); R.navigation is re-added to R.java below.
APPRES="$OUT/res-app"; cp -r "$BASE/src/main/res" "$APPRES"
nav_names=()
for d in "$APPRES"/navigation*; do
  [ -d "$d" ] || continue
  q="${d##*/navigation}"; mkdir -p "$APPRES/xml$q"
  for f in "$d"/*.xml; do nav_names+=("$(basename "$f" .xml)"); mv "$f" "$APPRES/xml$q/"; done
  rmdir "$d"
done
if [ ${#nav_names[@]} -gt 0 ]; then
  { grep -rl '@navigation/' "$APPRES" || true; } | xargs -r sed -i 's#@navigation/#@xml/#g'
fi

declare_ids "$APPRES"

ASSETS="$BASE/src/main/assets"; mkdir -p "$OUT/empty-assets"
[ -d "$ASSETS" ] || ASSETS="$OUT/empty-assets"

set -x
"$AAPT" package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  -S "$APPRES" "${res_args[@]}" \
  -A "$ASSETS" \
  -J "$GEN" \
  --extra-packages "$extra" \
  -F "$OUT/resources.ap_"
set +x

for app_pkg in "$PKG" ${APP_PKGS//:/ }; do
 if [ ${#nav_names[@]} -gt 0 ]; then
  RJAVA="$GEN/${app_pkg//.//}/R.java"
  nav_class="    public static final class navigation {"
  for n in $(printf '%s\n' "${nav_names[@]}" | sort -u); do
    v="$(sed -n "/public static final class xml {/,/^    }/s/.* int $n=\(0x[0-9a-f]*\);/\1/p" "$RJAVA")"
    nav_class+=" public static final int $n=$v;"
  done
  nav_class+=" }"
  # insert before the final closing brace of R
  sed -i '$ d' "$RJAVA"; printf '%s\n}\n' "$nav_class" >> "$RJAVA"
fi
done

cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_assets=$ASSETS
android_resource_apk=$OUT/resources.ap_
android_custom_package=$PKG
PROPS
echo "android-build: $(find "$GEN" -name R.java | wc -l) R.java files, $(( ${#res_args[@]} / 2 )) library res dirs"
