#!/usr/bin/env python3
"""Writes an R class for each AAR package that has resources, whose nested classes extend the app's R.

aapt v1 writes one R (the app's). Library bytecode reads fields such as androidx/appcompat/R$attr.x;
the JVM resolves them through the superclass, so every library shares the app's ids. The app's nested
R classes are made non-final for that; their fields stay final constants.
Usage: library-r.py <aar dir> <r source dir> <app package>
"""
import os, re, sys

aar_dir, r_dir, app = sys.argv[1:4]
app_r = os.path.join(r_dir, *app.split('.'), 'R.java')
src = open(app_r, encoding='utf-8').read()
src = re.sub(r'public static final class (\w+) \{', r'public static class \1 {', src)
open(app_r, 'w', encoding='utf-8').write(src)
nested = re.findall(r'public static class (\w+) \{', src)

packages = set()
for lib in os.listdir(aar_dir):
    res = os.path.join(aar_dir, lib, 'res')
    manifest = os.path.join(aar_dir, lib, 'AndroidManifest.xml')
    if not (os.path.isdir(res) and os.listdir(res) and os.path.exists(manifest)):
        continue
    text = re.sub(r'<!--.*?-->', '', open(manifest, encoding='utf-8').read(), flags=re.S)
    m = re.search(r'package="([^"]+)"', text)
    if m and m.group(1) != app:
        packages.add(m.group(1))

for pkg in sorted(packages):
    out = os.path.join(r_dir, *pkg.split('.'))
    os.makedirs(out, exist_ok=True)
    body = ''.join(f'    public static final class {n} extends {app}.R.{n} {{}}\n' for n in nested)
    with open(os.path.join(out, 'R.java'), 'w', encoding='utf-8') as f:
        f.write(f'package {pkg};\n\npublic final class R {{\n{body}}}\n')
