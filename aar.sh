# Unzips the AARs Maven resolved onto the class path, then makes R and the resource apk with aapt.
set -e
t=target
mkdir -p $t/aar $t/gen
for a in $(sed -n 's/.*\\:aar=//p' $t/p); do
  d=$t/aar/$(basename $a .aar)
  unzip -qo $a -d $d
  [ ! -f $d/classes.jar ] || unzip -qo $d/classes.jar -d $t/classes
  [ ! -d $d/res ] || res="$res -S $d/res"
  pk="$pk $(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-)"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res -J $t/gen \
  -I /usr/share/android-framework-res/framework-res.apk -F $t/app.apk --extra-packages $(echo $pk | tr ' ' :)
javac -d $t/classes $(find $t/gen -name '*.java')
