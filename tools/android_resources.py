#!/usr/bin/env python3
"""Build step (run by Maven in generate-sources): unpacks the AARs that Maven copied to
target/aar, puts their classes under target/classes, rewrites their res/ folders so that Debian's
aapt (v1, API 29 framework) takes them, makes target/resources.ap_ and every R class with one aapt
call, and writes the test_config.properties through which Robolectric finds the resources.

usage: android_resources.py PROJECT_DIR FRAMEWORK_RES_APK
"""
import os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

NS = '{http://schemas.android.com/apk/res/android}'
ET.register_namespace('android', NS[1:-1])
ALL_FORMATS = 'reference|color|dimension|float|integer|boolean|string|fraction'


def framework_attrs(apk):
    out = subprocess.run(['aapt', 'dump', 'resources', apk], capture_output=True, text=True).stdout
    return set(re.findall(r'spec resource 0x0101\w{4} android:attr/(\w+)', out))


def collect_macros(res_dirs):
    macros = {}
    for d in res_dirs:
        for root, _, files in os.walk(d):
            if os.path.basename(root).startswith('values'):
                for f in files:
                    text = open(os.path.join(root, f), encoding='utf-8').read()
                    for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                        macros[name] = value.strip()
    return macros


def rewrite_values(tree, missing):
    """Fixes a <resources> file in place; returns True when something changed."""
    changed = False
    for parent in list(tree.iter()):
        seen = set()
        for child in list(parent):
            name = child.get('name', '')
            if parent.tag == 'declare-styleable' and child.tag == 'attr':
                if name in seen:
                    parent.remove(child)
                    changed = True
                    continue
                if missing(name):
                    # a local attr keeps the R field (Styleable_android_X) that library code reads
                    name = 'android_' + name[8:]
                    child.set('name', name)
                    child.set('format', ALL_FORMATS)
                    changed = True
                elif name.startswith('android:') and child.get('format'):
                    del child.attrib['format']
                    changed = True
                seen.add(name)
            elif parent.tag == 'style' and child.tag == 'item' and missing(name):
                parent.remove(child)
                changed = True
    return changed


def rewrite_res(src, dst, macros, missing):
    os.makedirs(dst, exist_ok=True)
    for root, _, files in os.walk(src):
        rel = os.path.relpath(root, src)
        if re.search(r'-v3\d\b', rel):  # qualifiers newer than the API 29 framework
            continue
        is_values = os.path.basename(root).startswith('values')
        for f in files:
            out = os.path.join(dst, rel, f)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            if not f.endswith('.xml'):
                shutil.copy(os.path.join(root, f), out)
                continue
            text = open(os.path.join(root, f), encoding='utf-8').read()
            text = re.sub(r'@macro/(\w+)', lambda m: macros.get(m.group(1), '@null'), text)
            text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<public [^>]*/>', '', text)
            text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>',
                          r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
            if not is_values:
                text = text.replace('"@id/', '"@+id/')  # aapt v1 wants ids declared before use
            try:
                tree = ET.fromstring(text)
            except ET.ParseError:
                tree = None
            if tree is not None:
                if tree.tag == 'resources':
                    changed = rewrite_values(tree, missing)
                else:
                    changed = False
                    for e in tree.iter():
                        for k in list(e.attrib):
                            if k.startswith(NS) and missing('android:' + k[len(NS):]):
                                del e.attrib[k]
                                changed = True
                if changed:
                    text = ET.tostring(tree, encoding='unicode')
            open(out, 'w', encoding='utf-8').write(text)


def main():
    project, framework = os.path.abspath(sys.argv[1]), sys.argv[2]
    target = os.path.join(project, 'target')
    aar_root = os.path.join(target, 'aar')
    classes = os.path.join(target, 'classes')
    rewritten = os.path.join(target, 'aar-res')
    shutil.rmtree(rewritten, ignore_errors=True)
    attrs = framework_attrs(framework)
    missing = lambda name: name.startswith('android:') and name[8:] not in attrs

    aars = sorted(f for f in os.listdir(aar_root) if f.endswith('.aar'))
    res_dirs, packages = [], []
    for aar in aars:
        d = os.path.join(aar_root, aar[:-4])
        shutil.rmtree(d, ignore_errors=True)
        zipfile.ZipFile(os.path.join(aar_root, aar)).extractall(d)
        jars = [os.path.join(d, 'classes.jar')]
        libs = os.path.join(d, 'libs')
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith('.jar')]
        for jar in jars:
            if os.path.isfile(jar):
                zipfile.ZipFile(jar).extractall(classes)
        if os.path.isdir(os.path.join(d, 'res')):
            res_dirs.append(os.path.join(d, 'res'))
        r_txt = os.path.join(d, 'R.txt')
        if os.path.isfile(r_txt) and os.path.getsize(r_txt) > 0:
            manifest = open(os.path.join(d, 'AndroidManifest.xml'), encoding='utf-8').read()
            packages.append(re.search(r'package="([^"]+)"', manifest).group(1))

    macros = collect_macros(res_dirs)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
           '-M', os.path.join(project, 'src/main/AndroidManifest.xml'),
           '-S', os.path.join(project, 'src/main/res')]
    for i, d in enumerate(res_dirs):
        out = os.path.join(rewritten, str(i))
        rewrite_res(d, out, macros, missing)
        cmd += ['-S', out]
    assets = os.path.join(project, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    r_dir = os.path.join(target, 'generated-sources/r')
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    cmd += ['--extra-packages', ':'.join(packages), '-I', framework,
            '-F', os.path.join(target, 'resources.ap_'), '-J', r_dir]
    subprocess.run(cmd, check=True)

    config = os.path.join(target, 'test-classes/com/android/tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % os.path.join(project, 'src/main/AndroidManifest.xml'))
        f.write('android_resource_apk=%s\n' % os.path.join(target, 'resources.ap_'))
        f.write('android_custom_package=launcher.note10.launcher\n')
        if os.path.isdir(assets):
            f.write('android_merged_assets=%s\n' % assets)


if __name__ == '__main__':
    main()
