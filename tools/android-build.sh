#!/usr/bin/env bash
# Does here what the Android Gradle plugin does elsewhere: puts the AARs' classes where the
# compilers see them, makes R and target/resources.ap_ with Debian's aapt, and writes the data
# binding classes with stubs/databinding/BindingGenerator.java.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/classes $t/aars/unpacked $t/aar-res $t/generated-sources/r $t/generated-sources/databinding
packages=com.sw.app246
res=()
for aar in $t/aars/*.aar $t/test-aars/*.aar; do
  d=$t/aars/unpacked/$(basename "$aar" .aar)
  [ "$d" -nt "$aar" ] || { rm -rf "$d"; unzip -qo "$aar" -d "$d"; }
  name=$(basename "$d")
  case "$aar" in $t/test-aars/*) mkdir -p $t/test-aars/monitor; cp "$d/classes.jar" $t/test-aars/monitor/; continue;; esac
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $t/classes
  for jar in "$d"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d $t/classes; done
  packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  if [ -d "$d/res" ]; then
    # aapt is older than these resources: rewrite a copy of them into forms it reads.
    out=$t/aar-res/$name
    rm -rf "$out" && cp -r "$d/res" "$out"
    find "$out" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    find "$out" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res+=(-S "$out")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -A src/main/assets -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
  -F $t/resources.ap_ --extra-packages "$packages"
java stubs/databinding/BindingGenerator.java src/main/res/layout src/main/java $t/generated-sources/databinding
