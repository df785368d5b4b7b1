#!/bin/bash
# Run by Maven (exec-maven-plugin, generate-sources) after dependency:copy-dependencies put every AAR in target/aar.
#  1. unzips each AAR's classes.jar (and libs/*.jar) into target/classes -> on the compile and test class paths
#  2. aapt (v1, Debian) links src/main/res with every AAR's res/ against framework-res:
#     R.java for the app and for each library package with resources (R.txt non-empty) into target/src,
#     and the resource APK target/resources.ap_
#  3. copies src/main/java and stubs/ (Java and Kotlin) into target/src, less the files in build-excludes.txt
#  4. writes com/android/tools/test_config.properties, which points Robolectric at that APK and the manifest
set -euo pipefail
cd "$(dirname "$0")"
T=target PKG=com.pelnoza.akb48mail
rm -rf $T/src $T/aar-x; mkdir -p $T/src $T/classes $T/test-classes/com/android/tools
res=() pkgs=()
for aar in $T/aar/*.aar; do
  d=$T/aar-x/$(basename $aar .aar)
  mkdir -p $d && unzip -qo $aar -d $d
  for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && unzip -qo $j -d $T/classes; done
  if [ -d $d/res ]; then
    res+=(-S $d/res)
    # aapt v1 vs. newer AAR resources: no format on android: attrs in styleables (constraintlayout 2.x),
    # <id name> -> <item type="id" name> (savedstate 1.1), forward @id/ refs in layouts (material 1.3+)
    find $d/res -path '*/values*/*.xml' -exec sed -i -E \
      's/<attr format="[a-z|]+" name="(android:[A-Za-z_]+)"/<attr name="\1"/g; s/<id name=/<item type="id" name=/g' {} +
    find $d/res -path '*/layout*/*.xml' -exec sed -i 's|"@id/|"@+id/|g' {} +
  fi
  if [ -s $d/R.txt ]; then pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)); fi
done
aapt package -f -m --auto-add-overlay --min-sdk-version 21 --target-sdk-version 29 \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/src --extra-packages $(IFS=:; echo "${pkgs[*]}") -F $T/resources.ap_
(cd stubs && find . -name '*.java' -o -name '*.kt' | tar -cf - -T -) | tar -xf - -C $T/src
cp -r src/main/java/. $T/src/
grep -v '^#' build-excludes.txt | sed "s|^|$T/src/|" | xargs -r rm -f
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$PKG
P
