#!/usr/bin/env python3
"""Android build steps Maven lacks: AAR classes onto the class path, resources through Debian's aapt.

Usage: build-android.py TARGET_DIR (run by exec-maven-plugin at generate-sources).
- unzips each AAR's classes.jar and libs/*.jar into TARGET/classes;
- unpacks each AAR's res/, patches what aapt 1 rejects, compiles app + library resources into
  TARGET/generated-sources/aapt (com.mt.R) and TARGET/aapt/resources.ap_;
- writes an R class per library package that extends the app's R classes (same ids);
- writes com/android/tools/test_config.properties for Robolectric into TARGET/test-classes.
"""
import glob
import hashlib
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.abspath(__file__))
TARGET = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else os.path.join(ROOT, "target"))
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
MANIFEST = os.path.join(ROOT, "src/main/AndroidManifest.xml")
APP_RES = os.path.join(ROOT, "src/main/res")
APP_PACKAGE = "com.mt"

AAR_DIR = os.path.join(TARGET, "aar")
CLASSES = os.path.join(TARGET, "classes")
AAR_RES = os.path.join(TARGET, "aar-res")
GEN = os.path.join(TARGET, "generated-sources/aapt")
APK = os.path.join(TARGET, "aapt/resources.ap_")


def framework_attrs():
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r"spec resource 0x[0-9a-f]+ android:attr/(\w+)", out))


def inline_macros(text, macros):
    # <macro name="x">@y</macro> -> inline the value where it is used
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
    return re.sub(r"@macro/(\w+)", lambda m: macros[m.group(1)], text)


def patch_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr name="(android:\w+)" format="[^"]*"', r'<attr name="\1"', text)
    text = re.sub(r'<attr format="[^"]*" name="(android:\w+)"', r'<attr name="\1"', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                  r'<item type="dimen" name="\1" format="fraction">\2</item>', text)
    return text


def strip_android_attrs(text, known):
    def keep(match):
        return match.group(0) if match.group(1) in known else ""
    text = re.sub(r'\s+android:(\w+)="[^"]*"', keep, text)
    # items and declare-styleable entries that name framework attributes aapt does not know
    text = re.sub(r'<item name="android:(\w+)"[^>]*>[^<]*</item>',
                  lambda m: m.group(0) if m.group(1) in known else "", text)
    text = re.sub(r'<attr name="android:(\w+)"\s*/>',
                  lambda m: m.group(0) if m.group(1) in known else "", text)
    return text


def unpack_res(aar, dest, known):
    with zipfile.ZipFile(aar) as z:
        names = [n for n in z.namelist() if n.startswith("res/") and not n.endswith("/")]
        if not names:
            return False
        macros = {}
        for n in names:
            if n.startswith("res/values") and n.endswith(".xml"):
                macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', z.read(n).decode("utf-8")))
        for n in names:
            folder = n.split("/")[1]
            m = re.search(r"-v(\d+)", folder)
            if m and int(m.group(1)) >= 30:
                continue
            data = z.read(n)
            path = os.path.join(dest, n)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            if n.endswith(".xml"):
                text = inline_macros(data.decode("utf-8"), macros)
                if folder.startswith("values"):
                    text = patch_values(text)
                else:
                    text = text.replace('"@id/', '"@+id/')
                text = strip_android_attrs(text, known)
                data = text.encode("utf-8")
            with open(path, "wb") as f:
                f.write(data)
    return True


def aar_package(aar):
    with zipfile.ZipFile(aar) as z:
        manifest = z.read("AndroidManifest.xml").decode("utf-8")
    return re.search(r'package="([^"]+)"', manifest).group(1)


def unpack_classes(aar):
    with zipfile.ZipFile(aar) as z:
        for n in z.namelist():
            if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar")):
                path = os.path.join(TARGET, "aar-jars", os.path.basename(aar) + "-" + os.path.basename(n))
                os.makedirs(os.path.dirname(path), exist_ok=True)
                with open(path, "wb") as f:
                    f.write(z.read(n))
                with zipfile.ZipFile(path) as jar:
                    for entry in jar.namelist():
                        if (entry.endswith(".class") and not entry.startswith("META-INF/")) or \
                                entry.endswith(".kotlin_module"):
                            jar.extract(entry, CLASSES)


def digest(paths):
    h = hashlib.sha1()
    for p in sorted(paths):
        h.update(p.encode())
        h.update(str(os.path.getmtime(p)).encode())
    return h.hexdigest()


def library_r(packages, r_java):
    """One R per library package, extending com.mt.R's classes so that ids are shared."""
    text = open(r_java, encoding="utf-8").read()
    kinds = re.findall(r"public static final class (\w+) \{", text)
    with open(r_java, "w", encoding="utf-8") as f:
        f.write(text.replace("public static final class", "public static class"))
    for pkg in packages:
        if pkg == APP_PACKAGE:
            continue
        body = []
        for kind in kinds:
            extra = ""
            if kind == "styleable":
                extra = ("public static final int ColorStateListItem_android_lStar = "
                         "com.mt.R.styleable.ColorStateListItem_lStar;")
            body.append(f"  public static class {kind} extends com.mt.R.{kind} {{ {extra} }}")
        path = os.path.join(GEN, *pkg.split("."), "R.java")
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, "w", encoding="utf-8") as f:
            f.write(f"package {pkg};\n\npublic final class R {{\n" + "\n".join(body) + "\n}\n")


def main():
    aars = sorted(glob.glob(os.path.join(AAR_DIR, "*.aar")))
    app_files = [p for p in glob.glob(os.path.join(APP_RES, "**"), recursive=True) if os.path.isfile(p)]
    stamp = os.path.join(TARGET, "aapt/stamp")
    key = digest(aars + app_files + [MANIFEST, __file__])
    if os.path.exists(stamp) and open(stamp).read() == key and os.path.exists(APK):
        write_test_config()
        return
    known = framework_attrs()
    shutil.rmtree(AAR_RES, ignore_errors=True)
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN, exist_ok=True)
    os.makedirs(os.path.dirname(APK), exist_ok=True)
    res_dirs, packages = [], []
    for aar in aars:
        unpack_classes(aar)
        name = os.path.basename(aar)[:-4]
        dest = os.path.join(AAR_RES, name)
        if unpack_res(aar, dest, known):
            res_dirs.append(os.path.join(dest, "res"))
        packages.append(aar_package(aar))
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", MANIFEST, "-I", FRAMEWORK,
           "-J", GEN, "-F", APK, "-S", APP_RES]
    for d in res_dirs:
        cmd += ["-S", d]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit(result.returncode)
    library_r(sorted(set(packages)), os.path.join(GEN, "com/mt/R.java"))
    write_test_config()
    with open(stamp, "w") as f:
        f.write(key)


def write_test_config():
    path = os.path.join(TARGET, "test-classes/com/android/tools/test_config.properties")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w") as f:
        f.write(f"android_merged_manifest={MANIFEST}\n")
        f.write(f"android_resource_apk={APK}\n")
        f.write(f"android_custom_package={APP_PACKAGE}\n")


if __name__ == "__main__":
    main()
