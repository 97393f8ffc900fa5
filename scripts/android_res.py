#!/usr/bin/env python3
"""Android resource step of the Maven build (called by exec-maven-plugin in generate-sources).

Does what AGP would do, with Debian's aapt/aapt2 and the API 29 framework-res.apk:
  1. unpack every AAR Maven resolved: classes.jar (+ libs/*.jar) into target/classes (main AARs)
     or target/test-classes (test AARs); res/ is compiled with aapt2 (material's <macro>s are
     expanded first: aapt2 2.19 predates them);
  2. builds target/android/android-ext.apk: the public attrs/colors/... of API 30-35 (names and ids
     read from the android-all jar with javap) so that libraries naming e.g. android:lStar or
     @android:color/system_accent1_0 link against the API 29 framework;
  3. links everything into target/android/resources.ap_ with the ids of the checked-in R.java files
     pinned (--stable-ids), checks every pinned id came out as checked in, and fails otherwise;
  4. writes library R classes (the symbols of each AAR's R.txt, final ids of the linked table) to
     target/generated-sources/android-r, skipping the packages whose R is checked in;
  5. writes com/android/tools/test_config.properties for Robolectric's binary resources.
"""
import argparse, os, re, shutil, subprocess, sys, zipfile

p = argparse.ArgumentParser()
p.add_argument("--basedir", required=True)
p.add_argument("--build-dir", required=True)
p.add_argument("--main-aars", required=True, help="file with the main AAR paths (dependency:build-classpath)")
p.add_argument("--test-aars", required=True, help="file with the test AAR paths")
p.add_argument("--android-all", required=True, help="android-all jar whose android.R gives API 30+ ids")
p.add_argument("--framework", default="/usr/share/android-framework-res/framework-res.apk")
p.add_argument("--aapt", default="aapt")
p.add_argument("--aapt2", default="aapt2")
p.add_argument("--package", default="com.example.callperi")
p.add_argument("--checked-in-r", default="com/example/callperi/R.java,androidx/recyclerview/R.java",
               help="R classes under src/main/java that are kept as they are: their ids are pinned")
a = p.parse_args()

B = os.path.abspath(a.basedir)
T = os.path.abspath(a.build_dir)
OUT = os.path.join(T, "android")
SRC_JAVA = os.path.join(B, "src/main/java")
RES = os.path.join(B, "src/main/res")
MANIFEST = os.path.join(B, "src/main/AndroidManifest.xml")
GEN_R = os.path.join(T, "generated-sources/android-r")
CLASSES = os.path.join(T, "classes")
TEST_CLASSES = os.path.join(T, "test-classes")
FLAT = os.path.join(OUT, "flat")
for d in (OUT, FLAT, CLASSES, TEST_CLASSES):
    os.makedirs(d, exist_ok=True)


def run(cmd, **kw):
    r = subprocess.run(cmd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True, **kw)
    if r.returncode != 0:
        sys.stderr.write(r.stdout)
        sys.exit("FAILED (%d): %s" % (r.returncode, " ".join(cmd)[:2000]))
    return r.stdout


def read_list(path):
    s = open(path).read().strip()
    return [x for x in s.split(os.pathsep) if x]


def unpack_classes(aar_dir, dest):
    jars = [os.path.join(aar_dir, "classes.jar")]
    libs = os.path.join(aar_dir, "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
    for j in jars:
        if not os.path.exists(j):
            continue
        with zipfile.ZipFile(j) as z:
            for n in z.namelist():
                if n.endswith("/") or n.upper() == "META-INF/MANIFEST.MF" or n.startswith("META-INF/versions/"):
                    continue
                z.extract(n, dest)


MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)
MACRO_REF = re.compile(r'@macro/([A-Za-z0-9_.]+)')


def expand_macros(res_dir):
    """aapt2 2.19 (Android 10) knows no <macro>: inline them (they are textual substitutions)."""
    files = [os.path.join(d, f) for d, _, fs in os.walk(res_dir) for f in fs if f.endswith(".xml")]
    macros = {}
    for f in files:
        s = open(f, encoding="utf-8").read()
        if "<macro" in s:
            for n, v in MACRO.findall(s):
                macros[n] = v.strip()
            open(f, "w", encoding="utf-8").write(MACRO.sub("", s))
    if not macros:
        return

    def exp(m, depth=0):
        v = macros[m.group(1)]
        return MACRO_REF.sub(lambda mm: exp(mm, depth + 1), v) if depth < 10 else v
    for f in files:
        s = open(f, encoding="utf-8").read()
        if "@macro/" in s:
            open(f, "w", encoding="utf-8").write(MACRO_REF.sub(exp, s))


# ---- 1. AARs ---------------------------------------------------------------------------------
libs = []  # (name, package, dir, has_res, has_rtxt) in Maven's order
for kind, lst, dest in (("main", a.main_aars, CLASSES), ("test", a.test_aars, TEST_CLASSES)):
    for aar in read_list(lst):
        name = os.path.basename(aar)[:-4]
        d = os.path.join(OUT, "aar", name)
        stamp = os.path.join(d, ".unpacked")
        if not os.path.exists(stamp) or os.path.getmtime(stamp) < os.path.getmtime(aar):
            shutil.rmtree(d, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(d)
            if os.path.isdir(os.path.join(d, "res")):
                expand_macros(os.path.join(d, "res"))
            open(stamp, "w").close()
        unpack_classes(d, dest)
        if kind == "test":
            continue
        m = re.search(r'package="([^"]+)"', open(os.path.join(d, "AndroidManifest.xml"), encoding="utf-8").read())
        res = os.path.join(d, "res")
        has_res = os.path.isdir(res) and any(fs for _, _, fs in os.walk(res))
        rtxt = os.path.join(d, "R.txt")
        libs.append((name, m.group(1), d, has_res, os.path.exists(rtxt) and os.path.getsize(rtxt) > 0))

for name, pkg, d, has_res, _ in libs:
    flat = os.path.join(FLAT, name + ".zip")
    if has_res and not os.path.exists(flat):
        run([a.aapt2, "compile", "--dir", os.path.join(d, "res"), "-o", flat])

# ---- 2. API 30-35 framework symbols ------------------------------------------------------------
ext_apk = os.path.join(OUT, "android-ext.apk")
if not os.path.exists(ext_apk):
    known = set()
    for line in run([a.aapt, "dump", "resources", a.framework]).splitlines():
        m = re.search(r"spec resource 0x[0-9a-f]+ android:([^/]+)/(\S+?):", line)
        if m:
            known.add((m.group(1), m.group(2)))
    defs, pubs = [], []
    values = {"color": '<color name="%s">#ff000000</color>', "dimen": '<dimen name="%s">0dp</dimen>',
              "integer": '<integer name="%s">0</integer>', "bool": '<bool name="%s">false</bool>',
              "string": '<string name="%s">-</string>', "id": '<item type="id" name="%s"/>',
              "attr": '<attr name="%s" format="reference|string|color|dimension|boolean|integer|float|fraction"/>'}
    for typ, tmpl in values.items():
        out = run(["javap", "-constants", "-cp", a.android_all, "android.R$" + typ])
        for n, v in re.findall(r" int (\w+) = (-?\d+);", out):
            if (typ, n) in known:
                continue
            defs.append(tmpl % n)
            pubs.append('<public type="%s" name="%s" id="0x%08x"/>' % (typ, n, int(v) & 0xffffffff))
    ext = os.path.join(OUT, "android-ext")
    shutil.rmtree(ext, ignore_errors=True)
    os.makedirs(os.path.join(ext, "res/values"))
    open(os.path.join(ext, "AndroidManifest.xml"), "w").write(
        '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    open(os.path.join(ext, "res/values/defs.xml"), "w").write("<resources>\n" + "\n".join(defs) + "\n</resources>\n")
    open(os.path.join(ext, "res/values/public.xml"), "w").write("<resources>\n" + "\n".join(pubs) + "\n</resources>\n")
    # aapt (1) -x builds a package with id 0x01, as the framework itself is built.
    run([a.aapt, "package", "-f", "-x", "-M", os.path.join(ext, "AndroidManifest.xml"),
         "-S", os.path.join(ext, "res"), "-F", ext_apk])

# ---- 3. link ----------------------------------------------------------------------------------
checked_in = [c.strip() for c in a.checked_in_r.split(",") if c.strip()]
checked_in_pkgs = {os.path.dirname(c).replace("/", ".") for c in checked_in}


def r_java_fields(path):
    """(type, fieldName) -> int for 'public static [final] int x = N;' and static-block 'x = N;'."""
    s = open(path, encoding="utf-8").read()
    out = {}
    for cm in re.finditer(r"public static final class (\w+) \{", s):
        typ = cm.group(1)
        if typ == "styleable":
            continue
        depth, i = 1, cm.end()
        while depth:
            depth += {"{": 1, "}": -1}.get(s[i], 0)
            i += 1
        body = s[cm.end():i]
        for n, v in re.findall(r"\b(\w+)\s*=\s*(-?(?:0x[0-9a-fA-F]+|\d+))\s*;", body):
            out[(typ, n)] = int(v, 0) & 0xffffffff
    return out


# R field names turn '.' into '_': recover the real names from the app's values.
dotted = {}
for d, _, fs in os.walk(RES):
    for f in fs:
        if f.endswith(".xml"):
            for n in re.findall(r'<(?:style|item|string|color|dimen)\s[^>]*name="([^"]+\.[^"]+)"',
                                open(os.path.join(d, f), encoding="utf-8", errors="ignore").read()):
                dotted[n.replace(".", "_")] = n
pinned = {}
for c in checked_in:
    for (typ, n), v in r_java_fields(os.path.join(SRC_JAVA, c)).items():
        name = dotted.get(n, n) if typ == "style" else n
        if (typ, name) in pinned and pinned[(typ, name)] != v:
            sys.exit("conflicting ids for %s/%s in the checked-in R classes" % (typ, name))
        pinned[(typ, name)] = v
stable = os.path.join(OUT, "stable-ids.txt")
with open(stable, "w") as f:
    for (typ, n), v in sorted(pinned.items(), key=lambda kv: kv[1]):
        f.write("%s:%s/%s = 0x%08x\n" % (a.package, typ, n, v))

run([a.aapt2, "compile", "--dir", RES, "-o", os.path.join(FLAT, "app.zip")])
full_r = os.path.join(OUT, "r-full")
shutil.rmtree(full_r, ignore_errors=True)
ap = os.path.join(OUT, "resources.ap_")
emitted = os.path.join(OUT, "emitted-ids.txt")
cmd = [a.aapt2, "link", "-o", ap, "-I", a.framework, "-I", ext_apk, "--manifest", MANIFEST,
       "--auto-add-overlay", "--stable-ids", stable, "--emit-ids", emitted, "--java", full_r,
       "--no-version-vectors"]
# Overlays: later ones win. Maven's order lists dependents before their dependencies, so go
# backwards; the app's own resources come last.
for name, pkg, d, has_res, _ in reversed(libs):
    if has_res:
        cmd += ["-R", os.path.join(FLAT, name + ".zip")]
cmd += ["-R", os.path.join(FLAT, "app.zip")]
if os.path.isdir(os.path.join(B, "src/main/assets")):
    cmd += ["-A", os.path.join(B, "src/main/assets")]
log = run(cmd)
open(os.path.join(OUT, "link.log"), "w").write(log)

ids = {}
for line in open(emitted):
    m = re.match(r"[^:]+:([^/]+)/(\S+) = 0x([0-9a-f]+)", line.strip())
    if m:
        ids[(m.group(1), m.group(2))] = int(m.group(3), 16)
# Only resources that exist are checked: R.java also names resources that no job here uses.
bad = ["%s/%s: checked in 0x%08x, linked 0x%08x" % (t, n, v, ids[(t, n)])
       for (t, n), v in sorted(pinned.items()) if (t, n) in ids and ids[(t, n)] != v]
if bad:
    sys.exit("Linked ids differ from the checked-in R classes:\n  " + "\n  ".join(bad))

# ---- 4. library R classes -----------------------------------------------------------------------
full = open(os.path.join(full_r, *a.package.split("."), "R.java"), encoding="utf-8").read()
full = re.sub(r"/\*.*?\*/", "", full, flags=re.S)
final = {}  # (type, name) -> java initializer text
for cm in re.finditer(r"public static final class (\w+) \{(.*?)\n  \}", full, re.S):
    for n, v in re.findall(r"public static final int(?:\[\])? (\w+)\s*=\s*(\{.*?\}|[^;]+);", cm.group(2), re.S):
        final[(cm.group(1), n)] = " ".join(v.split())
shutil.rmtree(GEN_R, ignore_errors=True)
count = 0
for name, pkg, d, has_res, has_rtxt in libs:
    if not has_rtxt or pkg in checked_in_pkgs or pkg == a.package:
        continue
    classes = {}
    for line in open(os.path.join(d, "R.txt"), encoding="utf-8"):
        parts = line.split(None, 3)
        if len(parts) < 3:
            continue
        jt, typ, n = parts[0], parts[1], parts[2]
        v = final.get((typ, n))
        if v is None:  # symbol the linked table does not have (e.g. removed for lack of a default)
            v = "{}" if jt == "int[]" else "0"
        classes.setdefault(typ, []).append("    public static final %s %s = %s;" % (jt, n, v))
    pdir = os.path.join(GEN_R, *pkg.split("."))
    os.makedirs(pdir, exist_ok=True)
    with open(os.path.join(pdir, "R.java"), "w", encoding="utf-8") as f:
        f.write("/* Generated by scripts/android_res.py from %s/R.txt and the linked table. */\n" % name)
        f.write("package %s;\n\npublic final class R {\n  private R() {}\n" % pkg)
        for typ, fields in classes.items():
            f.write("  public static final class %s {\n    private %s() {}\n%s\n  }\n" % (typ, typ, "\n".join(fields)))
        f.write("}\n")
    count += 1

# ---- 5. Robolectric ----------------------------------------------------------------------------
cfg = os.path.join(TEST_CLASSES, "com/android/tools/test_config.properties")
os.makedirs(os.path.dirname(cfg), exist_ok=True)
with open(cfg, "w") as f:
    f.write("android_merged_manifest=%s\n" % MANIFEST)
    f.write("android_resource_apk=%s\n" % ap)
    f.write("android_custom_package=%s\n" % a.package)
print("android_res: %d AARs, %d library R classes, %d pinned ids verified, table %s"
      % (len(libs), count, sum(1 for k in pinned if k in ids), ap))
