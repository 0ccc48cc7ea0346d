#!/usr/bin/env python3
"""Build step run by pom.xml in `initialize` (there is no Android SDK here):

1. unpacks each AAR's classes (and libs/*.jar) into target/classes, test AARs into target/test-classes;
2. rewrites the AARs' res folders into what Debian's aapt v1 accepts;
3. links the app's and the libraries' resources into target/resources.ap_ (read by Robolectric);
4. writes each library's R class from its R.txt names with the final ids of the app's R.txt.
The committed R classes (com.ralravex.wallvibe, androidx.fragment) are not written.
"""
import os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.abspath(__file__))
T = os.path.join(BASE, "target")
AARS = os.path.join(T, "aars")
TEST_AARS = {"monitor", "espresso-idling-resource"}
COMMITTED_R = {"com.ralravex.wallvibe", "androidx.fragment"}
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def unpack_classes(aar, out):
    for entry in aar.namelist():
        if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
            with zipfile.ZipFile(aar.open(entry)) as jar:
                for member in jar.namelist():
                    if member.endswith((".class", ".kotlin_module")):
                        jar.extract(member, out)


def fix_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', text)
    text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
    # aapt v1 refuses a format on an attr of the android namespace.
    text = re.sub(r'<attr [^>]*name="android:[^>]*>', lambda m: re.sub(r' format="[^"]*"', '', m.group(0)), text)
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    return text


def copy_res(src, dst):
    macros = {}
    for root, _, files in os.walk(src):
        for f in files:
            if f.endswith(".xml"):
                with open(os.path.join(root, f), encoding="utf-8") as fh:
                    for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', fh.read()):
                        macros[m.group(1)] = m.group(2)
    for folder in os.listdir(src):
        if re.search(r"-v(3[1-9]|[4-9]\d)\b", folder):
            continue
        os.makedirs(os.path.join(dst, folder))
        for f in os.listdir(os.path.join(src, folder)):
            s, d = os.path.join(src, folder, f), os.path.join(dst, folder, f)
            if not f.endswith(".xml"):
                shutil.copy(s, d)
                continue
            with open(s, encoding="utf-8") as fh:
                text = fh.read()
            text = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], text)
            if folder.startswith("values"):
                text = fix_values(text)
            else:
                text = text.replace("android:lStar", "app:android_lStar")
                if "app:android_lStar" in text and "xmlns:app=" not in text:
                    text = text.replace("xmlns:android=", 'xmlns:app="http://schemas.android.com/apk/res-auto" xmlns:android=', 1)
                text = text.replace('"@id/', '"@+id/')
            with open(d, "w", encoding="utf-8") as fh:
                fh.write(text)


def read_symbols(path):
    symbols = {}
    with open(path, encoding="utf-8") as fh:
        for line in fh:
            parts = line.split(None, 3)
            if len(parts) == 4:
                symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def write_r(package, names, final, out):
    lines = ["package %s;\n\npublic final class R {" % package]
    by_type = {}
    for (rtype, name) in names:
        if (rtype, name) in final:
            by_type.setdefault(rtype, []).append(name)
    for rtype in sorted(by_type):
        lines.append("  public static final class %s {" % rtype)
        for name in sorted(by_type[rtype]):
            jtype, value = final[(rtype, name)]
            lines.append("    public static final %s %s = %s;" % (jtype, name, value))
        lines.append("  }")
    lines.append("}\n")
    path = os.path.join(out, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w", encoding="utf-8") as fh:
        fh.write("\n".join(lines))


def main():
    work = os.path.join(T, "aar")
    for d in (work, os.path.join(T, "generated-sources", "r")):
        shutil.rmtree(d, ignore_errors=True)
    res_dirs, lib_symbols = [], {}
    for f in sorted(os.listdir(AARS)):
        name = f[:-4]
        with zipfile.ZipFile(os.path.join(AARS, f)) as aar:
            unpack_classes(aar, os.path.join(T, "test-classes" if name in TEST_AARS else "classes"))
            if name in TEST_AARS:
                continue
            manifest = aar.read("AndroidManifest.xml").decode("utf-8")
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            if "R.txt" in aar.namelist():
                os.makedirs(work, exist_ok=True)
                aar.extract("R.txt", os.path.join(work, name))
                lib_symbols.setdefault(package, set()).update(
                    read_symbols(os.path.join(work, name, "R.txt")).keys())
            if any(n.startswith("res/") for n in aar.namelist()):
                raw = os.path.join(work, name, "raw")
                for n in aar.namelist():
                    if n.startswith("res/") and not n.endswith("/"):
                        aar.extract(n, raw)
                res_dirs.append(os.path.join(work, name, "res"))
                copy_res(os.path.join(raw, "res"), res_dirs[-1])
    symbols_dir = os.path.join(T, "aapt")
    os.makedirs(symbols_dir, exist_ok=True)
    cmd = ["aapt", "package", "-f", "--auto-add-overlay", "-M", os.path.join(BASE, "src/main/AndroidManifest.xml"),
           "-I", FRAMEWORK, "-S", os.path.join(BASE, "src/main/res")]
    for d in res_dirs:
        cmd += ["-S", d]
    cmd += ["-F", os.path.join(T, "resources.ap_"), "-J", symbols_dir, "--output-text-symbols", symbols_dir]
    subprocess.run(cmd, check=True)
    final = read_symbols(os.path.join(symbols_dir, "R.txt"))
    for package, names in lib_symbols.items():
        if package not in COMMITTED_R:
            write_r(package, names, final, os.path.join(T, "generated-sources", "r"))


if __name__ == "__main__":
    sys.exit(main())
