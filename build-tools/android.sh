#!/usr/bin/env bash
# 1. unzips each AAR that maven-dependency-plugin copied to target/aar/{main,test}/*.aar into a folder beside it,
#    and its classes.jar (+ libs/*.jar) into target/classes (main) or target/test-classes (test-only AARs):
#    Maven puts no AAR on a class path, but target/classes is on every compile and test class path.
# 2. compiles src/main/res (+ the res/ of every main AAR) with Debian's aapt (aapt1, Android 10) into
#   target/generated-sources/aapt/**/R.java   (the app's full R, one for each $ANDROID_EXTRA_PACKAGES package,
#                                               and for each AAR package an R with its R.txt symbols, same ids)
#   target/resources.ap_                        (binary resource APK for Robolectric)
#   target/test-classes/com/android/tools/test_config.properties  (tells Robolectric where)
# Called by exec-maven-plugin in generate-sources; args: <basedir> <build dir>
# Needs: apt-get install aapt android-framework-res unzip
set -euo pipefail
BASE=${1:?basedir}
TARGET=${2:?build dir}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST="$BASE/src/main/AndroidManifest.xml"
RES="$BASE/src/main/res"
ASSETS="$BASE/src/main/assets"
GEN="$TARGET/generated-sources/aapt"
APK="$TARGET/resources.ap_"
AARS="$TARGET/aar/main"

# --- 1. AARs -------------------------------------------------------------------------------------------
# AARs carry res/ sources written for aapt2; Debian's aapt is aapt1. Rewrite the few aapt2-only forms:
#  <id name="x"/>                        -> <item type="id" name="x"/>
#  <attr format="..." name="android:x"/> -> <attr name="android:x"/>  (a framework attr can't be redefined in aapt1)
#  ="@id/x" in layouts etc.              -> ="@+id/x"  (aapt2 allows forward references to ids, aapt1 does not)
aapt1_compat() { # <res dir>
  find "$1" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r sed -i -e 's#="@id/#="@+id/#g' 
  find "$1" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'
}

unpack_aars() { # <dir with *.aar> <class output dir>
  local dir=$1 out=$2 aar name
  mkdir -p "$out"
  for aar in "$dir"/*.aar; do
    [ -e "$aar" ] || continue
    name=${aar%.aar}
    # re-unpack only when the .aar is newer than its folder (a version change rewrites the .aar)
    if [ ! -d "$name" ] || [ "$aar" -nt "$name" ]; then
      rm -rf "$name"; mkdir -p "$name"
      unzip -q -o "$aar" -d "$name"
      [ -d "$name/res" ] && aapt1_compat "$name/res"
    fi
    for jar in "$name"/classes.jar "$name"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$out"
    done
  done
  rm -f "$out/META-INF/MANIFEST.MF"
  return 0
}
command -v unzip >/dev/null || { echo "unzip not found: apt-get install unzip" >&2; exit 1; }
unpack_aars "$TARGET/aar/main" "$TARGET/classes"
unpack_aars "$TARGET/aar/test" "$TARGET/test-classes"

# --- 2. aapt ------------------------------------------------------------------------------------------
command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install android-framework-res" >&2; exit 1; }

args=(package -f -m --auto-add-overlay
      -M "$MANIFEST" -I "$FRAMEWORK" -J "$GEN" -F "$APK" -S "$RES")
[ -d "$ASSETS" ] && args+=(-A "$ASSETS")
# resources of the stand-ins in stubs/java (their styleable attrs used in layouts)
[ -d "$BASE/stubs/res" ] && args+=(-S "$BASE/stubs/res")

libs=()
for aar in "$AARS"/*.aar; do
  [ -e "$aar" ] || continue
  aar=${aar%.aar}
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    args+=(-S "$aar/res")
  fi
  # the library's code uses <its package>.R (androidx.appcompat.R, com.google.android.material.R, ...) with the
  # symbols its R.txt lists; an empty R.txt needs no R class
  if [ -s "$aar/R.txt" ]; then libs+=("$aar"); fi
done
# more packages of the app's own code that need a full R (e.g. a second source package): ANDROID_EXTRA_PACKAGES=a.b:c.d
[ -n "${ANDROID_EXTRA_PACKAGES:-}" ] && args+=(--extra-packages "$ANDROID_EXTRA_PACKAGES")

rm -rf "$GEN" "$TARGET/aapt-symbols"; mkdir -p "$GEN" "$TARGET/aapt-symbols"
aapt "${args[@]}" --output-text-symbols "$TARGET/aapt-symbols"

# Library R classes as AGP makes them: only the symbols of the library's R.txt, with the app's final ids
# (aapt's --extra-packages would give each library a full copy of the app's R: 28 x 42k lines for javac).
for aar in ${libs[@]+"${libs[@]}"}; do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n1)
  [ -n "$pkg" ] || continue
  out="$GEN/${pkg//.//}/R.java"
  [ -f "$out" ] && continue   # two AARs of one package (rare): first wins
  mkdir -p "$(dirname "$out")"
  awk -v pkg="$pkg" '
    FNR == NR { v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[$2 " " $3] = v; next }   # the app R.txt
    {
      k = $2 " " $3
      if (!(k in val)) { missing++; next }
      if (!($2 in seen)) { seen[$2] = 1; order[++n] = $2 }
      body[$2] = body[$2] "    public static final " $1 " " $3 " = " val[k] ";\n"
    }
    END {
      print "/* generated by build-tools/android.sh from the AAR R.txt and the app ids */"
      print "package " pkg ";"
      print "public final class R {"
      for (i = 1; i <= n; i++) { c = order[i]; print "  public static final class " c " {"; printf "%s", body[c]; print "  }" }
      print "}"
      if (missing) print pkg ": " missing " R.txt symbols not in the app table" > "/dev/stderr"
    }' "$TARGET/aapt-symbols/R.txt" "$aar/R.txt" > "$out"
done

mkdir -p "$TARGET/test-classes/com/android/tools"
{
  echo "android_merged_manifest=$MANIFEST"
  echo "android_resource_apk=$APK"
  [ -d "$ASSETS" ] && echo "android_merged_assets=$ASSETS"
  echo "android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -n1)"
} > "$TARGET/test-classes/com/android/tools/test_config.properties"
echo "aapt: $(find "$GEN" -name R.java | wc -l) R.java files, $(stat -c %s "$APK") bytes in $APK"
