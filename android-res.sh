#!/bin/sh
# Android resources and AAR classes without the Android SDK; mvn runs this in generate-sources.
# In:  target/aars.txt (AAR paths from dependency:build-classpath), src/main/res, src/main/AndroidManifest.xml
# Out: AAR classes in target/classes, R.java for the app and each library package, target/resources.ap_
set -e
T=target A=target/aar F=target/flat G=target/generated-sources/r
rm -rf $A $F $G && mkdir -p $A $F $G $T/classes
pkgs= overlays=
for aar in $(tr ':' ' ' < $T/aars.txt); do
  n=$(basename $aar .aar) && d=$A/$n && v=$A/$n/res/values/values.xml
  unzip -qo $aar -d $d
  for j in $d/classes.jar $d/libs/*.jar; do [ ! -f $j ] || unzip -qo $j -d $T/classes; done
  [ ! -s $d/R.txt ] || pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
  [ -d $d/res ] || continue
  # Make API-29 aapt2 accept newer AARs: drop -v31+ dirs (they use @android:color/system_*),
  # inline <macro>s (material >= 1.7), and turn android:lStar (API 31, core >= 1.7) into a
  # local attr "android_lStar" so R.styleable.ColorStateListItem_android_lStar still exists.
  rm -rf $d/res/*-v3[1-9]
  if grep -q '<macro ' $v 2>/dev/null; then
    sed -n 's|.*<macro name="\([^"]*\)">\([^<]*\)</macro>.*|s#@macro/\1\\([<"]\\)#\2\\1#g|p' $v > $d/macros.sed
    sed -i '/<macro /d' $v && find $d/res -name '*.xml' -exec sed -i -f $d/macros.sed {} +
  fi
  [ ! -f $v ] || sed -i 's|<attr name="android:lStar"/>|<attr name="android_lStar" format="float"/>|' $v
  aapt2 compile --dir $d/res -o $F/$n.zip
  overlays="-R $F/$n.zip $overlays"   # later -R wins: earlier (nearer) dependencies override later ones
done
aapt2 compile --dir src/main/res -o $F/app.zip
aapt2 link -o $T/resources.ap_ --manifest src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk $([ ! -d src/main/assets ] || echo -A src/main/assets) \
  --auto-add-overlay $overlays -R $F/app.zip --java $G --extra-packages ${pkgs#:}
