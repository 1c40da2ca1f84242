#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for (run by exec-maven-plugin at generate-sources).

usage: android.py <target dir> <android-all jar>

1. Unpacks every AAR of target/aars (compile scope) into target/classes and of target/test-aars
   into target/test-classes (classes.jar, libs/*.jar, Kotlin module files).
2. Rewrites the AARs' resources into a form Debian's aapt v1 links, builds a small `android`
   package with the public framework resources of android-all that API 29's framework-res.apk
   lacks, and links the app's resources with aapt: R.java, R.txt and target/resources.ap_.
3. Writes one R.java per library package from its R.txt with the app's ids, and Robolectric's
   com/android/tools/test_config.properties.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

TARGET = os.path.abspath(sys.argv[1])
ANDROID_ALL = sys.argv[2]
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
PACKAGE = "com.velmelin.znswwdj"
WORK = os.path.join(TARGET, "android")


def run(cmd):
    proc = subprocess.run(cmd, capture_output=True, text=True)
    errors = [l for l in proc.stderr.splitlines() if "ResourceType" not in l]
    if proc.returncode != 0:
        sys.exit("\n".join(errors) or "failed: " + " ".join(cmd))
    return proc.stdout


def unpack(aar_dir, classes_dir, skip=()):
    aars = []
    if not os.path.isdir(aar_dir):
        return aars
    for name in sorted(os.listdir(aar_dir)):
        if not name.endswith(".aar") or name in skip:
            continue
        out = os.path.join(WORK, "aar", name[:-4])
        with zipfile.ZipFile(os.path.join(aar_dir, name)) as aar:
            aar.extractall(out)
        jars = [os.path.join(out, "classes.jar")]
        libs = os.path.join(out, "libs")
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
        for jar in filter(os.path.exists, jars):
            with zipfile.ZipFile(jar) as z:
                for entry in z.namelist():
                    if entry.startswith("META-INF/") and not entry.endswith(".kotlin_module"):
                        continue
                    if entry.endswith("module-info.class"):
                        continue
                    z.extract(entry, classes_dir)
        aars.append(out)
    return aars


# --- aapt v1 rewrites of library resources -------------------------------------------------

def rewrite_values(text, macros):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<macro name="[^"]+">.*?</macro>', "", text, flags=re.S)
    text = re.sub(r'<dimen name="([^"]+)">\s*(-?[0-9.]+%)\s*</dimen>',
                  r'<item type="dimen" name="\1" format="fraction">\2</item>', text)

    def styleable(m):
        seen, out = set(), []
        for line in re.findall(r"<attr\b[^>]*?/>|<attr\b.*?</attr>|<!--.*?-->", m.group(2), flags=re.S):
            name = re.search(r'name="([^"]+)"', line)
            if not name or name.group(1) in seen:
                continue
            seen.add(name.group(1))
            if name.group(1).startswith("android:"):
                line = re.sub(r'\s+format="[^"]*"', "", line)
            out.append(line)
        return m.group(1) + "\n".join(out) + "</declare-styleable>"

    text = re.sub(r"(<declare-styleable\b[^>]*>)(.*?)</declare-styleable>", styleable, text, flags=re.S)
    return inline_macros(text, macros)


def inline_macros(text, macros):
    for _ in range(5):
        new = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
        if new == text:
            break
        text = new
    return text


def stage_res(src, dst, forward_ids):
    macros = {}
    for root, _, files in os.walk(src):
        for f in files:
            if f.endswith(".xml") and os.path.basename(root).startswith("values"):
                text = open(os.path.join(root, f), encoding="utf-8").read()
                for name, value in re.findall(r'<macro name="([^"]+)">(.*?)</macro>', text, flags=re.S):
                    macros[name] = value.strip()
    for root, _, files in os.walk(src):
        rel = os.path.relpath(root, src)
        folder = rel.split(os.sep)[0]
        if folder.startswith("navigation"):
            rel = rel.replace("navigation", "xml", 1)
        os.makedirs(os.path.join(dst, rel), exist_ok=True)
        for f in files:
            source, target = os.path.join(root, f), os.path.join(dst, rel, f)
            if not f.endswith(".xml"):
                shutil.copyfile(source, target)
                continue
            text = open(source, encoding="utf-8").read().replace("@navigation/", "@xml/")
            if folder.startswith("values"):
                text = rewrite_values(text, macros)
            else:
                text = inline_macros(text, macros)
                forward_ids.update(re.findall(r"@\+id/([A-Za-z0-9_]+)", text))
            open(target, "w", encoding="utf-8").write(text)


# --- the framework shim ---------------------------------------------------------------------

def framework_shim(used):
    """Declares, at android-all's ids, the public framework resources that the staged resources use
    and that API 29's framework-res.apk lacks."""
    present = set(re.findall(r"resource 0x01[0-9a-f]{6} android:([a-z]+)/(\S+?):", run(["aapt", "dump", "resources", FRAMEWORK])))
    out = run(["javap", "-cp", ANDROID_ALL, "-constants"] +
              ["android.R$" + t for t in ("attr", "color", "dimen", "drawable", "id", "string", "style", "integer", "bool")])
    kind, entries = None, []
    for line in out.splitlines():
        m = re.match(r"public final class android\.R\$(\w+)", line)
        if m:
            kind = m.group(1)
        m = re.search(r"public static final int (\w+) = (-?\d+);", line)
        if m and kind and (kind, m.group(1)) not in present and (kind, m.group(1)) in used:
            entries.append((kind, m.group(1), int(m.group(2)) & 0xffffffff))
    res = os.path.join(WORK, "shim", "res", "values")
    os.makedirs(res, exist_ok=True)
    values = {"attr": '<attr name="%s"/>', "color": '<color name="%s">#ff808080</color>',
              "dimen": '<dimen name="%s">0dp</dimen>', "drawable": '<drawable name="%s">#00000000</drawable>',
              "id": '<item type="id" name="%s"/>', "string": '<string name="%s"></string>',
              "style": '<style name="%s"/>', "integer": '<integer name="%s">0</integer>',
              "bool": '<bool name="%s">false</bool>'}
    with open(os.path.join(res, "values.xml"), "w") as f:
        f.write("<resources>\n")
        for kind, name, _ in entries:
            f.write(values[kind] % name + "\n")
        f.write("</resources>\n")
    with open(os.path.join(res, "public.xml"), "w") as f:
        f.write("<resources>\n")
        for kind, name, rid in entries:
            f.write('<public type="%s" name="%s" id="0x%08x"/>\n' % (kind, name, rid))
        f.write("</resources>\n")
    manifest = os.path.join(WORK, "shim", "AndroidManifest.xml")
    open(manifest, "w").write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    apk = os.path.join(WORK, "shim.apk")
    run(["aapt", "package", "-f", "-x", "-M", manifest, "-S", os.path.join(WORK, "shim", "res"),
         "-I", FRAMEWORK, "-F", apk])
    return apk


# --- R classes ---------------------------------------------------------------------------------

def read_symbols(path):
    symbols = {}
    for line in open(path):
        parts = line.split(" ", 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = line
    return symbols


def write_r(package, keys, symbols, gen):
    by_type = {}
    for key in keys:
        if key in symbols:
            by_type.setdefault(key[0], []).append(symbols[key])
    lines = ["package %s;\n\npublic final class R {" % package]
    for kind in sorted(by_type):
        lines.append("  public static final class %s {" % kind)
        for line in by_type[kind]:
            java_type, _, name, value = line.rstrip("\n").split(" ", 3)
            java_type = "int[]" if java_type == "int[]" else "int"
            lines.append("    public static final %s %s = %s;" % (java_type, name, value))
        lines.append("  }")
    lines.append("}\n")
    folder = os.path.join(gen, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    open(os.path.join(folder, "R.java"), "w").write("\n".join(lines))


def main():
    shutil.rmtree(WORK, ignore_errors=True)
    classes, test_classes = os.path.join(TARGET, "classes"), os.path.join(TARGET, "test-classes")
    aars = unpack(os.path.join(TARGET, "aars"), classes)
    main_names = set(os.listdir(os.path.join(TARGET, "aars")))
    unpack(os.path.join(TARGET, "test-aars"), test_classes, skip=main_names)

    forward_ids = set()
    res_dirs = []
    app_res = os.path.join(WORK, "res", "app")
    stage_res(os.path.join(ROOT, "src", "main", "res"), app_res, forward_ids)
    for aar in aars:
        if os.path.isdir(os.path.join(aar, "res")):
            dst = os.path.join(WORK, "res", os.path.basename(aar))
            stage_res(os.path.join(aar, "res"), dst, forward_ids)
            res_dirs.append(dst)
    ids = os.path.join(WORK, "res", "ids", "values")
    os.makedirs(ids)
    with open(os.path.join(ids, "ids.xml"), "w") as f:
        f.write("<resources>\n%s</resources>\n" % "".join('<item type="id" name="%s"/>\n' % i for i in sorted(forward_ids)))

    used = set()
    for root, _, files in os.walk(os.path.join(WORK, "res")):
        for name in files:
            if name.endswith(".xml"):
                text = open(os.path.join(root, name), encoding="utf-8").read()
                used.update(re.findall(r"[@?]android:(?:(\w+)/)?(\w+)", text))
                used.update(("attr", a) for a in re.findall(r'(?:name|android:\w+)="android:(\w+)"', text))
                used.update(("attr", a) for a in re.findall(r"\bandroid:(\w+)=", text))
    used = {("attr" if not k else k, n) for k, n in used}
    shim = framework_shim(used)

    gen = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    symbols_dir = os.path.join(WORK, "symbols")
    os.makedirs(symbols_dir)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(ROOT, "src", "main", "AndroidManifest.xml"),
           "-S", app_res, "-S", os.path.dirname(ids)]
    for d in res_dirs:
        cmd += ["-S", d]
    cmd += ["-I", FRAMEWORK, "-I", shim, "-J", gen, "--output-text-symbols", symbols_dir,
            "-F", os.path.join(TARGET, "resources.ap_")]
    assets = os.path.join(ROOT, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    run(cmd)

    symbols = read_symbols(os.path.join(symbols_dir, "R.txt"))
    # aapt v1 has no navigation type: the graphs are staged as xml and named R.navigation too.
    r_java = os.path.join(gen, *PACKAGE.split("."), "R.java")
    nav = [n[:-4] for n in os.listdir(os.path.join(ROOT, "src", "main", "res", "navigation"))] \
        if os.path.isdir(os.path.join(ROOT, "src", "main", "res", "navigation")) else []
    if nav:
        text = open(r_java).read()
        block = "    public static final class navigation {\n%s    }\n" % "".join(
            "        public static final int %s = %s;\n" % (n, symbols[("xml", n)].split()[-1]) for n in nav)
        open(r_java, "w").write(text[:text.rstrip().rfind("}")] + block + "}\n")

    packages = {}
    for aar in aars:
        r_txt, manifest = os.path.join(aar, "R.txt"), os.path.join(aar, "AndroidManifest.xml")
        if os.path.exists(r_txt) and os.path.exists(manifest):
            package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
            packages.setdefault(package, set()).update(read_symbols(r_txt).keys())
    # Material's R.txt is non-transitive; the code reads its R for symbols of the whole table.
    packages["com.google.android.material"] = set(symbols.keys())
    for package, keys in packages.items():
        if package != PACKAGE:
            write_r(package, sorted(keys), symbols, gen)

    config = os.path.join(test_classes, "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % os.path.join(ROOT, "src", "main", "AndroidManifest.xml"))
        f.write("android_resource_apk=%s\n" % os.path.join(TARGET, "resources.ap_"))
        f.write("android_custom_package=%s\n" % PACKAGE)


main()
