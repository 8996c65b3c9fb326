import glob, os, re, subprocess, zipfile

out = "target/generated-sources/android/"
res = ["-S", "src/main/res"]
for path in re.findall(r"aar\.path=(.*)", open("target/dependencies.properties").read()):
    folder = "target/aar/" + os.path.basename(path)
    zipfile.ZipFile(path.replace("\\:", ":")).extractall(folder)
    zipfile.ZipFile(folder + "/classes.jar").extractall("target/classes")
    res += ["-S", folder + "/res"] * bool(glob.glob(folder + "/res/*"))
os.makedirs(out + "com/prilania/note/databinding", exist_ok=True)
subprocess.run(["aapt", "package", "-fm", "--auto-add-overlay", "-J", out, "-M", "src/main/AndroidManifest.xml", *res,
                "-I", "/usr/share/android-framework-res/framework-res.apk",
                "--extra-packages", "androidx.core:androidx.recyclerview", "-F", "target/note.apk"], check=True)
camel = lambda name: re.sub(r"_(\w)", lambda m: m.group(1).upper(), name)
for layout in glob.glob("src/main/res/layout/*.xml"):
    name = camel("_" + os.path.basename(layout)[:-4]) + "Binding"
    views = re.findall(r"<([\w.]+)[^>]*android:id=\"@\+id/(\w+)", open(layout, encoding="utf-8").read())
    open(out + "com/prilania/note/databinding/" + name + ".java", "w").write(
        f"package com.prilania.note.databinding;\npublic final class {name} {{\n"
        + "".join(f"public final {'' if '.' in tag else 'android.widget.'}{tag} {camel(id)};\n" for tag, id in views)
        + f"private {name}(android.view.View root) {{\n"
        + "".join(f"{camel(id)} = root.findViewById(com.prilania.note.R.id.{id});\n" for tag, id in views)
        + f"}}\npublic static {name} bind(android.view.View root) {{ return new {name}(root); }}\n}}\n")
