#!/bin/bash
# Run by Maven before compiling: unpacks the AARs that copy-dependencies put in target/aar, makes R
# and the resource apk with aapt, and tells Robolectric where the manifest and resources are.
set -e
cd target
res=() packages=()
for aar in aar/*.aar; do
  dir=${aar%.aar}
  mkdir -p "$dir" && (cd "$dir" && jar xf "../../$aar")
  case $aar in
    aar/androidx.test*) out=test-classes ;;
    *) out=classes
       [ -d "$dir/res" ] && res+=(-S "$dir/res")
       packages+=($(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)) ;;
  esac
  mkdir -p $out && (cd $out && jar xf "../$dir/classes.jar")
done
mkdir -p generated-sources/r test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S ../src/main/res "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -J generated-sources/r -F res.apk
cat > test-classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$(cd .. && pwd)/src/main/AndroidManifest.xml
android_resource_apk=$PWD/res.apk
android_custom_package=com.raldetra.mnm_demo
END
