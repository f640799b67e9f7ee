#!/usr/bin/env bash
# Build step between Maven's dependency copy and the compilers: puts each AAR's classes on the
# class path (target/classes), makes R for the app and every library package with Debian's aapt,
# and writes the resource table and test config that Robolectric loads.
set -euo pipefail
base=$1
target=$base/target
framework=/usr/share/android-framework-res/framework-res.apk
manifest=$base/src/main/AndroidManifest.xml
[ -f "$framework" ] || { echo "missing $framework: apt-get install -y aapt android-framework-res" >&2; exit 1; }

mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"
rm -rf "$target/aar-res" "$target/res-app" && mkdir -p "$target/aar-res"

# AARs: classes and jars into target/classes, resources staged for aapt.
resargs=() packages=()
for aar in "$target"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$target/aar-res/$name
    mkdir -p "$dir"
    unzip -q -o "$aar" 'classes.jar' 'libs/*' 'res/*' AndroidManifest.xml -d "$dir" 2>/dev/null || true
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class' -d "$target/classes" >/dev/null 2>&1
    done
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
    if [ -d "$dir/res" ]; then
        # aapt v1 rejects <id name=.../> in values, and format on android: attrs.
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
            -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
            -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
        # Forward @id/ references fail in aapt v1 outside values: declare them where used.
        find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
        resargs+=(-S "$dir/res")
    fi
done

# App resources: aapt v1 knows no res/navigation, so the graphs are staged as xml/.
cp -r "$base/src/main/res" "$target/res-app"
if [ -d "$target/res-app/navigation" ]; then
    mkdir -p "$target/res-app/xml"
    navs=$(cd "$target/res-app/navigation" && ls *.xml)
    mv "$target/res-app/navigation"/*.xml "$target/res-app/xml/"
    rmdir "$target/res-app/navigation"
else
    navs=""
fi
{ grep -rl '@navigation/' "$target/res-app" || true; } | xargs -r sed -i 's#@navigation/#@xml/#g'
find "$target/res-app" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +

extra=$(IFS=:; echo "${packages[*]}")
assets=$base/src/main/assets
mkdir -p "$target/assets-empty"
[ -d "$assets" ] || assets=$target/assets-empty
aapt package -f -m --auto-add-overlay -M "$manifest" -I "$framework" \
    -S "$target/res-app" "${resargs[@]}" -A "$assets" \
    -J "$target/generated-sources/r" --extra-packages "$extra" -F "$target/app.ap_"

# R.navigation keeps its name: its fields alias the xml ids of the staged graphs.
rjava=$target/generated-sources/r/com/ralsanix/converter/unit/calculator/R.java
if [ -n "$navs" ]; then
    nav="    public static final class navigation {"
    for f in $navs; do
        n=${f%.xml}
        nav="$nav public static final int $n = xml.$n;"
    done
    nav="$nav }"
    sed -i "\$d" "$rjava"
    printf '%s\n}\n' "$nav" >> "$rjava"
fi

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$target/app.ap_
android_merged_assets=$assets
android_custom_package=com.ralsanix.converter.unit.calculator
PROPS
