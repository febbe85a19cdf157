#!/usr/bin/env bash
# Android resource + AAR preparation for a Maven build (no Android SDK, no Gradle).
# Called by exec-maven-plugin in generate-sources:  android-prep.sh <basedir> <build dir> <local repo> <java home>
# Needs: unzip, aapt and /usr/share/android-framework-res/framework-res.apk (Debian: apt-get install unzip aapt android-framework-res)
set -euo pipefail
BASE=$1; T=$2; REPO=${3:-$HOME/.m2/repository}; JAVA=${4:-${JAVA_HOME:-/usr}}/bin/java
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
APP_MANIFEST=$BASE/src/main/AndroidManifest.xml
APP_PACKAGE=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$APP_MANIFEST" | head -1)
mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/merged-assets"

# the sources that compile: src/main/java less the files and folders named in build-exclude.txt (one path a line,
# relative to src/main/java; '#' starts a comment). The list only shrinks, until nothing is excluded.
rm -rf "$T/src-main"; cp -a "$BASE/src/main/java" "$T/src-main"
if [ -f "$BASE/build-exclude.txt" ]; then
  sed 's/#.*//; s/[[:space:]]*$//' "$BASE/build-exclude.txt" | while IFS= read -r x; do
    if [ -n "$x" ]; then rm -rf "${T:?}/src-main/$x"; fi
  done
fi

# unpack one AAR (once) and unzip its classes.jar and libs/*.jar into the given class folder
unpack() { # $1 = aar file, $2 = class folder; prints the unpacked dir
  local rel=${1#"$REPO"/} name
  # groupId.artifactId-version: artifactIds alone collide (android.arch.core:runtime vs android.arch.lifecycle:runtime)
  if [ "$rel" != "$1" ]; then name=$(dirname "$(dirname "$(dirname "$rel")")" | tr / .).$(basename "$1" .aar); else name=$(basename "$1" .aar); fi
  local d=$T/aar/$name
  if [ ! -d "$d" ]; then mkdir -p "$d"; unzip -qo "$1" -d "$d"; fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qqn "$j" -d "$2"; fi   # -n: keep files already there (no new mtimes on rebuilds)
  done
  echo "$d"
}

# AndroidX AARs (utilcode 1.30.x brings androidx.appcompat 1.0.0) redefine the support library's attrs, and aapt 1
# rejects that ("Attribute ... already defined with incompatible format"). AndroidX 1.0.0 resources are the support
# 28.0.0 ones renamed, so skip their res folders but still generate their R classes (from the support resources).
RES_SKIP=${ANDROID_RES_SKIP:-'^androidx\.'}
RES_ARGS=(-S "$T/app-res")     # the app's res (a copy, see below) first: the first -S wins over later ones
declare -A LIB_RTXT   # library package -> its R.txt files (two AARs can share a package)
# aar-main.classpath / aar-test.classpath: written by dependency:build-classpath (includeTypes=aar), in Maven's order
IFS=: read -ra AARS < "$T/aar-main.classpath" || true   # the file has no final newline
for aar in "${AARS[@]}"; do
  d=$(unpack "$aar" "$T/classes")
  if [ -d "$d/res" ] && ! basename "$d" | grep -Eq "$RES_SKIP"; then RES_ARGS+=(-S "$d/res"); fi
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$T/merged-assets/"
  # a library whose R.txt is not empty reads its own R class: remember its package and its symbol list
  if [ -s "$d/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    LIB_RTXT[$pkg]="${LIB_RTXT[$pkg]:-} $d/R.txt"
  fi
done
if [ -d "$BASE/src/main/assets" ]; then cp -r "$BASE/src/main/assets/." "$T/merged-assets/"; fi
if [ -s "$T/aar-test.classpath" ]; then
  IFS=: read -ra TAARS < "$T/aar-test.classpath" || true
  for aar in "${TAARS[@]}"; do unpack "$aar" "$T/test-classes" >/dev/null; done
fi

# rerun aapt only when the manifest, the app's res or the AAR list changed (keeps R.java untouched otherwise)
if [ -f "$T/app.ap_" ] && [ -z "$(find "$APP_MANIFEST" "$BASE/src/main/res" "$BASE/src/main/assets" "$BASE/stubs" "$T/aar-main.classpath" "$0" "$BASE/tools" -newer "$T/app.ap_" 2>/dev/null | head -1)" ]; then
  echo "android-prep: resources up to date"
else
  rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
  # aapt 1 accepts @id/x only after x was defined (@+id/x) earlier in the file; aapt2, which built these apps,
  # does not care. Work on a copy of the app's res where layouts say @+id/ everywhere (same ids either way).
  rm -rf "$T/app-res"; cp -r "$BASE/src/main/res" "$T/app-res"
  find "$T/app-res" -path '*/layout*/*.xml' -exec sed -i 's/="@id\//="@+id\//g' {} +
  # data binding <layout> files -> plain layouts with layout/NAME_0 and binding_N tags (see the tool)
  "$JAVA" "$BASE/tools/DataBindingLayouts.java" "$T/app-res" "$T/databinding-layouts.txt"
  # one merged resource table for the app package (0x7f); R.java for com.telnevan and the merged R.txt
  aapt package -f -m --auto-add-overlay \
    -M "$APP_MANIFEST" -I "$FW" "${RES_ARGS[@]}" -A "$T/merged-assets" \
    -J "$T/generated-sources/r" --output-text-symbols "$T" --extra-packages com.telnevan.zkks \
    -F "$T/app.ap_"
  # R for each library package: only the names in that library's own R.txt, with the app's final values
  # (as Gradle does; aapt --extra-packages would write the whole 1.7 MB R into each of ~50 packages)
  for pkg in "${!LIB_RTXT[@]}"; do
    [ "$pkg" = "$APP_PACKAGE" ] || [ "$pkg" = com.telnevan.zkks ] && continue
    out=$T/generated-sources/r/${pkg//.//}/R.java; mkdir -p "$(dirname "$out")"
    # shellcheck disable=SC2086
    awk -v pkg="$pkg" '
      FILENAME == ARGV[1] { line[$2 " " $3] = $0; next }          # merged R.txt: "int id foo 0x7f..." / "int[] styleable Foo { ... }"
      { k = $2 " " $3; if (!(k in line) || (k in seen)) next; seen[k] = 1
        v = line[k]
        if ($1 == "int[]") { sub(/^[^{]*/, "", v); d = "public static final int[] " $3 " = " v ";" }
        else { split(v, f, " "); d = "public static final int " $3 " = " f[4] ";" }
        if (!($2 in body)) order[n++] = $2
        body[$2] = body[$2] "    " d "\n" }
      END { print "package " pkg ";\n\npublic final class R {"
            for (i = 0; i < n; i++) { print "  public static final class " order[i] " {"; printf "%s", body[order[i]]; print "  }" }
            print "}" }' "$T/R.txt" ${LIB_RTXT[$pkg]} > "$out"
  done
fi

# Robolectric (binary resources mode) reads this from the test class path
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$APP_MANIFEST
android_merged_resources=$T/app-res
android_merged_assets=$T/merged-assets
android_resource_apk=$T/app.ap_
android_custom_package=$APP_PACKAGE
PROPS
echo "android-prep: ${#AARS[@]} AARs, R for $APP_PACKAGE + ${#LIB_RTXT[@]} library packages"
