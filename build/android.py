#!/usr/bin/env python3
"""The Android part of the Maven build, run in generate-sources.

1. Copies src/main/java and src/test/java, less the files that left-out.txt lists, to
   <build>/app-sources and <build>/test-sources (with the backend stand-in from stubs/backend).
2. Takes each AAR that Maven copied to <build>/aars apart: its classes.jar (and libs/*.jar)
   into <build>/classes, so they are on the compile and test class path, and its res.
3. Links the app's res (copied to <build>/app-res, forward @id references made declarations, as
   aapt2 allows) with the libraries' res through Debian's aapt against the Android 10
   framework-res.apk: com.solrolio.R and each library's R into <build>/generated-sources/r,
   and the resource package Robolectric loads, <build>/resources.ap_.
Debian's aapt knows the attributes of Android 10 only: library res folders for API 30 and up
are left out, and lines that name a framework attribute it does not know are dropped.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
BUILD = os.path.abspath(sys.argv[1]) if len(sys.argv) > 1 else os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def copy_sources():
    left_out = set()
    with open(os.environ.get("LEFT_OUT", os.path.join(ROOT, "left-out.txt"))) as f:
        for line in f:
            line = line.split("#", 1)[0].strip()
            if line:
                left_out.add(line)
    for src, dest in ((os.path.join(ROOT, "src/main/java"), os.path.join(BUILD, "app-sources")),
                      (os.path.join(ROOT, "src/test/java"), os.path.join(BUILD, "test-sources"))):
        copy_tree(src, dest, left_out)
    # The backend stand-in (package stubs.backend) goes with the tests, in the folders of its package.
    backend = os.path.join(BUILD, "test-sources/stubs/backend")
    os.makedirs(backend, exist_ok=True)
    for name in os.listdir(os.path.join(ROOT, "stubs/backend")):
        if name.endswith(".java"):
            shutil.copy2(os.path.join(ROOT, "stubs/backend", name), backend)


def copy_tree(src, dest, left_out):
    shutil.rmtree(dest, ignore_errors=True)
    os.makedirs(dest)
    for folder, _, files in os.walk(src):
        for name in files:
            path = os.path.join(folder, name)
            rel = os.path.relpath(path, ROOT)
            if rel in left_out or not name.endswith((".kt", ".java")):
                continue
            target = os.path.join(dest, os.path.relpath(path, src))
            os.makedirs(os.path.dirname(target), exist_ok=True)
            shutil.copy2(path, target)


def unpack_aars():
    aars = os.path.join(BUILD, "aars")
    classes = os.path.join(BUILD, "classes")
    res_root = os.path.join(BUILD, "aar-res")
    os.makedirs(classes, exist_ok=True)
    libraries = []
    for name in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
        if not name.endswith(".aar"):
            continue
        base = name[:-4]
        res_dir = os.path.join(res_root, base, "res")
        marker = os.path.join(res_root, base, ".done")
        with zipfile.ZipFile(os.path.join(aars, name)) as aar:
            manifest = aar.read("AndroidManifest.xml").decode("utf-8")
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            if not os.path.exists(marker):
                shutil.rmtree(os.path.join(res_root, base), ignore_errors=True)
                os.makedirs(res_dir)
                for entry in aar.namelist():
                    if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                        with zipfile.ZipFile(aar.open(entry)) as jar:
                            for member in jar.namelist():
                                if (member.endswith(".class") and not member.startswith("META-INF/versions")) or member.endswith(".kotlin_module"):
                                    jar.extract(member, classes)
                                    java17_class(os.path.join(classes, member))
                    elif entry.startswith("res/") and not entry.endswith("/"):
                        qualifiers = entry.split("/")[1].split("-")
                        if any(re.fullmatch(r"v(\d+)", q) and int(q[1:]) > 29 for q in qualifiers):
                            continue
                        aar.extract(entry, os.path.join(res_root, base))
                aapt1_values([res_dir])
                open(marker, "w").close()
        if os.listdir(res_dir):
            libraries.append((package, res_dir))
        else:
            libraries.append((package, None))
    return libraries


def java17_class(path):
    """The registry's flexible-adapter 5.1.0 is compiled for Java 21 (class version 65) while the
    machines run Java 17: its classes load there once marked version 61, which this does."""
    if not path.endswith(".class"):
        return
    with open(path, "r+b") as f:
        head = f.read(8)
        if head[:4] == b"\xca\xfe\xba\xbe" and int.from_bytes(head[6:8], "big") > 61:
            f.seek(6)
            f.write((61).to_bytes(2, "big"))


def aapt1_values(res_dirs):
    """Rewrites what only aapt2 reads in the libraries' values: <id> tags, <macro>s (inlined
    where they are used) and attributes named twice in one declare-styleable."""
    files = []
    for res in res_dirs:
        for folder, _, names in os.walk(res):
            files += [os.path.join(folder, n) for n in names if n.endswith(".xml")]
    macros = {}
    texts = {}
    for path in files:
        with open(path, encoding="utf-8") as f:
            texts[path] = f.read()
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', texts[path]):
            macros[name] = value.strip()
    for path, text in texts.items():
        new = re.sub(r'<id name="([^"]+)"\s*(/>|>\s*</id>)', r'<item type="id" name="\1"/>', text)
        new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", new)
        new = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), new)
        if not os.path.basename(os.path.dirname(path)).startswith("values"):
            new = new.replace('"@id/', '"@+id/')
            if new != text:
                with open(path, "w", encoding="utf-8") as f:
                    f.write(new)
            continue
        new = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>',
                     r'<item name="\1" type="dimen" format="fraction">\2</item>', new)
        new = re.sub(r'(<attr) format="[^"]*" (name="android:[^"]+")', r"\1 \2", new)
        out, seen = [], None
        for line in new.split("\n"):
            if "<declare-styleable" in line:
                seen = set()
            elif "</declare-styleable>" in line:
                seen = None
            elif seen is not None:
                m = re.search(r'<attr\b[^>]*\bname="([^"]+)"', line)
                if m:
                    if m.group(1) in seen:
                        # skips a repeated attr, with its body when it has one
                        if not line.rstrip().endswith("/>"):
                            seen.add("\0skip")
                        continue
                    seen.add(m.group(1))
                if "\0skip" in seen:
                    if "</attr>" in line:
                        seen.discard("\0skip")
                    continue
            out.append(line)
        new = "\n".join(out)
        if new != text:
            with open(path, "w", encoding="utf-8") as f:
                f.write(new)


def drop_attribute(res_dirs, attribute):
    """Drops an android: attribute that the Android 10 framework lacks. A styleable keeps its
    entry under a library attribute named android_<attribute>, so the library's R still has the
    field (X_android_<attribute>) that its classes read; no value is ever set for it."""
    pattern = re.compile(r"android:%s\b" % re.escape(attribute))
    entry = re.compile(r'<attr name="android:%s"[^>]*/>' % re.escape(attribute))
    defined = os.path.join(res_dirs[0], "values", "aapt1_android_attrs.xml")
    names = []
    if os.path.exists(defined):
        with open(defined, encoding="utf-8") as f:
            names = re.findall(r'<attr name="(\w+)"', f.read())
    if "android_" + attribute not in names:
        names.append("android_" + attribute)
    with open(defined, "w", encoding="utf-8") as f:
        f.write("<resources>\n%s</resources>\n" % "".join('    <attr name="%s" format="string" />\n' % n for n in names))
    for res in res_dirs:
        for folder, _, files in os.walk(res):
            for name in files:
                if not name.endswith(".xml"):
                    continue
                path = os.path.join(folder, name)
                with open(path, encoding="utf-8") as f:
                    lines = f.readlines()
                kept = lines
                if os.path.basename(folder).startswith("values"):
                    kept = [entry.sub('<attr name="android_%s" />' % attribute, l) for l in kept]
                kept = [l for l in kept if not pattern.search(l)]
                if kept != lines:
                    with open(path, "w", encoding="utf-8") as f:
                        f.writelines(kept)


def app_res():
    """The app's res as aapt2 reads it: a layout may name an id (@id/x) that a later view declares."""
    dest = os.path.join(BUILD, "app-res")
    shutil.rmtree(dest, ignore_errors=True)
    shutil.copytree(os.path.join(ROOT, "src/main/res"), dest)
    for folder, _, files in os.walk(dest):
        if os.path.basename(folder).startswith("values"):
            continue
        for name in files:
            if name.endswith(".xml"):
                path = os.path.join(folder, name)
                with open(path, encoding="utf-8") as f:
                    text = f.read()
                if '"@id/' in text:
                    with open(path, "w", encoding="utf-8") as f:
                        f.write(text.replace('"@id/', '"@+id/'))
    return dest


def link(libraries):
    r_dir = os.path.join(BUILD, "generated-sources/r")
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    lib_res = [res for _, res in libraries if res]
    packages = sorted({p for p, _ in libraries} - {"com.solrolio"})
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
               "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"),
               "-S", app_res()]
    for res in lib_res:
        command += ["-S", res]
    command += ["-I", FRAMEWORK, "-J", r_dir, "--extra-packages", ":".join(packages),
                "-F", os.path.join(BUILD, "resources.ap_")]
    assets = os.path.join(ROOT, "src/main/assets")
    if os.path.isdir(assets):
        command += ["-A", assets]
    for _ in range(50):
        result = subprocess.run(command, capture_output=True, text=True)
        if result.returncode == 0:
            return
        unknown = set(re.findall(r"No resource found that matches the given name: attr 'android:(\w+)'",
                                 result.stderr))
        unknown |= set(re.findall(r"No resource identifier found for attribute '(\w+)' in package 'android'",
                                  result.stderr))
        unknown |= set(re.findall(r"unable to find attribute android:(\w+)", result.stderr))
        if not unknown:
            sys.stderr.write(result.stderr)
            sys.exit(1)
        for attribute in unknown:
            drop_attribute(lib_res, attribute)
    sys.stderr.write(result.stderr)
    sys.exit(1)


if __name__ == "__main__":
    copy_sources()
    link(unpack_aars())
