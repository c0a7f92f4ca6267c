#!/usr/bin/env bash
# Prepares an old-style (android.support) Android app for a plain-Maven Robolectric build.
# Run by exec-maven-plugin in generate-sources; inputs are written by maven-dependency-plugin:build-classpath.
#
#   $1 = ${project.basedir}   $2 = ${project.build.directory}
#   $T/android/aars-main.txt  AAR paths on the main (compile) class path, ':'-separated, Maven order
#   $T/android/aars-all.txt   AAR paths on the test class path (main + test-only, e.g. androidx.test:monitor)
#
# Does:
#   1. explodes each AAR into $T/android/aars/NNN-<artifact>/ (NNN keeps the Maven order, which is also
#      the resource priority order: earlier wins);
#   2. unzips each AAR's classes.jar (and libs/*.jar) into $T/classes (main AARs) or $T/test-classes
#      (test-only AARs), i.e. into directories Maven already has on the compile / test class path;
#   3. runs aapt over src/main/res + every main AAR's res/, writing R.java for the app package and for every
#      AAR's manifest package (--extra-packages) into $T/generated-sources/r, and the binary resources
#      to $T/android/resources.ap_ (read by Robolectric through test_config.properties).
set -euo pipefail

BASEDIR=$1
T=$2
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
APP_RES=$BASEDIR/src/main/res
APP_ASSETS=$BASEDIR/src/main/assets
OUT=$T/android
GEN=$T/generated-sources/r

command -v unzip >/dev/null || { echo "unzip not found: apt-get install -y unzip" >&2; exit 1; }
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

# build-classpath writes one ':'-separated line without a final newline: add it, or 'read' drops the last AAR
read_list() { { tr ':' '\n' < "$1"; echo; } | sed '/^$/d'; }

# unzip exits 11 when a pattern matches nothing (e.g. an AAR without res/): fine here; stay quiet unless it failed
unzip_q() {
  local rc=0 err
  err=$(unzip -qq -o "$@" 2>&1 >/dev/null) || rc=$?
  if [ "$rc" -ne 0 ] && [ "$rc" -ne 11 ]; then echo "unzip $*: $err" >&2; return "$rc"; fi
}

rm -rf "$OUT/aars" "$GEN"
mkdir -p "$OUT/aars" "$GEN" "$T/classes" "$T/test-classes"

declare -A IS_MAIN=()
while IFS= read -r aar; do IS_MAIN[$aar]=1; done < <(read_list "$OUT/aars-main.txt")

res_args=()
asset_args=()
[ -d "$APP_ASSETS" ] && asset_args=(-A "$APP_ASSETS")
packages=()
n=0
while IFS= read -r aar; do
  n=$((n + 1))
  dir=$OUT/aars/$(printf '%03d' "$n")-$(basename "$aar" .aar)
  mkdir -p "$dir"
  unzip_q "$aar" 'classes.jar' 'libs/*.jar' 'res/*' 'assets/*' 'AndroidManifest.xml' -d "$dir"

  if [ -n "${IS_MAIN[$aar]:-}" ]; then dest=$T/classes; else dest=$T/test-classes; fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    # module-info.class would turn target/classes into a module for javac; MANIFEST.MF is just noise
    unzip_q "$jar" -x 'module-info.class' 'META-INF/versions/*' 'META-INF/MANIFEST.MF' -d "$dest"
  done

  # resources and R classes only for AARs the app itself depends on
  [ -n "${IS_MAIN[$aar]:-}" ] || continue
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
  if [ -d "$dir/assets" ] && [ -n "$(ls -A "$dir/assets")" ]; then
    asset_args+=(-A "$dir/assets")
  fi
  pkg=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages+=("$pkg")
done < <(read_list "$OUT/aars-all.txt")

extra_args=()
if [ ${#packages[@]} -gt 0 ]; then
  extra_args=(--extra-packages "$(printf '%s\n' "${packages[@]}" | awk '!seen[$0]++' | paste -sd: -)")
fi

# -S order = priority: the app's res first, then AARs in Maven class path order (aapt: first match wins).
# No --non-constant-id: R fields stay 'static final' constants, as @BindView(R.id.x) needs.
"$AAPT" package -f -m \
  --auto-add-overlay \
  -M "$MANIFEST" \
  -S "$APP_RES" "${res_args[@]}" \
  "${asset_args[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$GEN" \
  "${extra_args[@]}" \
  -F "$OUT/resources.ap_"

# aapt also writes Manifest.java for declared permissions; the app keeps its own copy in src/main/java
for m in $(cd "$GEN" && find . -name Manifest.java); do
  [ -f "$BASEDIR/src/main/java/$m" ] && rm -f "$GEN/$m"
done

[ -n "${ANDROID_PREPARE_VERBOSE:-}" ] && echo "android-prepare: $n AARs, $((${#res_args[@]} / 2)) AAR res dirs, R.java in $(find "$GEN" -name R.java | wc -l) packages"
exit 0
