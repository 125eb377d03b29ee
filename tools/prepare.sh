#!/usr/bin/env bash
# Run by Maven (generate-sources), from the project's root, after the AARs are copied to target/aars.
#  1. copies src/main/java and src/test/kotlin to target/main-sources and target/test-sources,
#     less the files named in tools/left-out.txt (or in the list that LEFT_OUT names);
#  2. unpacks each AAR: its classes into target/classes (test AARs into target/test-classes), its
#     res/ into target/aars/res/<name>, rewritten where Debian's aapt 10 can't read aapt2's syntax;
#  3. links the app's resources with the AARs' through aapt into target/mqjz.ap_ and writes R for
#     the app and for each library package into target/generated-sources/r.
set -euo pipefail
t=target
mkdir -p "$t/classes" "$t/test-classes" "$t/aars/res" "$t/generated-sources/r"

# 1. The sources to compile.
for tree in main/java test/kotlin; do
    mkdir -p "src/$tree" && grep "^src/$tree/" "${LEFT_OUT:-tools/left-out.txt}" | sed "s|^src/$tree/|/|" > "$t/left-out.rsync" || true
    rsync -a --delete --delete-excluded --exclude-from="$t/left-out.rsync" "src/$tree/" "$t/${tree%%/*}-sources/"
done

# 2. The AARs; when the set of AARs changed, what an earlier one left is cleared first.
ls "$t"/aars/main "$t"/aars/test > "$t/aars/list.new" 2>/dev/null || true
if ! cmp -s "$t/aars/list.new" "$t/aars/list"; then
    rm -rf "$t/classes" "$t/test-classes" "$t/aars/unpacked" "$t/aars/res"
    mkdir -p "$t/classes" "$t/test-classes" "$t/aars/res"
fi
mv "$t/aars/list.new" "$t/aars/list"
unpack() { # aar, folder for its classes
    local name dir
    name=$(basename "$1" .aar)
    dir="$t/aars/unpacked/$name"
    [ -e "$dir/.done" ] && return
    rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$1" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -e "$jar" ] && unzip -q -o "$jar" -d "$2"
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        rm -rf "$t/aars/res/$name" && cp -r "$dir/res" "$t/aars/res/$name"
        python3 tools/aapt_rewrite.py "$t/aars/res/$name"
    fi
    touch "$dir/.done"
}
for aar in "$t"/aars/main/*.aar; do unpack "$aar" "$t/classes"; done
for aar in "$t"/aars/test/*.aar; do
    [ -e "$aar" ] && [ ! -e "$t/aars/main/$(basename "$aar")" ] && unpack "$aar" "$t/test-classes"
done

# 3. The resources.
res_args=(-S src/main/res)
packages=()
for aar in "$t"/aars/main/*.aar; do
    name=$(basename "$aar" .aar)
    [ -d "$t/aars/res/$name" ] || continue
    res_args+=(-S "$t/aars/res/$name")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$t/aars/unpacked/$name/AndroidManifest.xml" | head -n 1)")
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf "$t/generated-sources/r" && mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml "${res_args[@]}" "${assets[@]}" \
    -I "$t/tools/android-all.jar" -J "$t/generated-sources/r" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$t/mqjz.ap_"
