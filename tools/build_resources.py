#!/usr/bin/env python3
"""Compiles the app's resources for Robolectric with Debian's aapt (v1) and the AARs' classes and R classes.

Run by Maven at generate-sources with the build directory as its argument, after the AARs were copied
to <target>/aar. It
  1. unpacks each AAR's classes.jar and libs/*.jar into <target>/classes;
  2. copies each AAR's res/ to <target>/aar-res, rewritten into the syntax aapt v1 reads;
  3. pins every resource of src/main/res at the id the checked-in R.java gives it (values/public.xml);
  4. runs aapt on the manifest, src/main/res and the AARs' res into <target>/resources.ap_;
  5. swaps the type ids of anim and attr back (aapt v1 insists that attr is type 1, R.java has anim there);
  6. checks the ids against R.java and writes the libraries' R classes into <target>/classes.
"""
import os
import re
import shutil
import struct
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.abspath(sys.argv[1])
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_RES = os.path.join(ROOT, 'src/main/res')
MANIFEST = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
APP_R = os.path.join(ROOT, 'src/main/java/ru/lanvania/bookv/R.java')
CLASSES = os.path.join(TARGET, 'classes')
APK = os.path.join(TARGET, 'resources.ap_')
# While aapt runs, anim sits in attr's slot of R.java's type order; the two are swapped afterwards.
ATTR, ANIM_SLOT = 0x01, 0x04


def swap_id(value):
    if value >> 24 == 0x7f and (value >> 16) & 0xff in (ATTR, ANIM_SLOT):
        return value ^ (((ATTR ^ ANIM_SLOT) & 0xff) << 16)
    return value


# ---------------------------------------------------------------- AARs

def unpack_aars():
    """Returns (name, package, R.txt text) for each AAR, with its classes unpacked and its res/ rewritten."""
    known_attrs = framework_attrs()
    libraries = []
    for aar in sorted(os.listdir(os.path.join(TARGET, 'aar'))):
        name = aar[:-len('.aar')]
        with zipfile.ZipFile(os.path.join(TARGET, 'aar', aar)) as z:
            names = z.namelist()
            for jar in [n for n in names if n == 'classes.jar' or re.match(r'libs/[^/]+\.jar$', n)]:
                with z.open(jar) as j, zipfile.ZipFile(j) as classes:
                    classes.extractall(CLASSES)
            package = re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode()).group(1)
            symbols = z.read('R.txt').decode() if 'R.txt' in names else ''
            res = [n for n in names if n.startswith('res/') and not n.endswith('/')]
            if res:
                out = os.path.join(TARGET, 'aar-res', name)
                shutil.rmtree(out, ignore_errors=True)
                z.extractall(out, res)
                rewrite_res(os.path.join(out, 'res'), known_attrs)
        libraries.append((name, package, symbols))
    return libraries


def framework_attrs():
    dump = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True, check=True).stdout
    return set(re.findall(r'spec resource 0x\w+ android:attr/(\w+):', dump))


def rewrite_res(res, known_attrs):
    """Rewrites what aapt2 accepts and aapt v1 does not: macros, <id>, fraction dimens, format on
    framework attrs, framework attrs newer than framework-res.apk, and forward @id references."""
    files = [os.path.join(d, f) for d, _, fs in os.walk(res) for f in fs if f.endswith('.xml')]
    macros = {}
    for path in files:
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', read(path)):
            macros[m.group(1)] = m.group(2).strip()

    def macro(m):
        value = m.group(0)
        while value.startswith('@macro/'):
            value = macros[value[len('@macro/'):]]
        return value

    def unknown(m):
        return '' if m.group(1) not in known_attrs else m.group(0)

    for path in files:
        s = read(path)
        s = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', s)
        s = re.sub(r'@macro/[\w.]+', macro, s)
        s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
        s = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', s)
        s = re.sub(r'(<attr name="android:\w+") format="[^"]*"', r'\1', s)
        s = re.sub(r'(<attr) format="[^"]*" (name="android:\w+")', r'\1 \2', s)
        s = re.sub(r'\s*<attr name="android:(\w+)"\s*/>', unknown, s)
        s = re.sub(r'\s*<item name="android:(\w+)">[^<]*</item>', unknown, s)
        s = re.sub(r'\s+android:(\w+)="[^"]*"', unknown, s)
        if os.sep + 'values' not in path:
            s = s.replace('"@id/', '"@+id/')
        write(path, s)


# ---------------------------------------------------------------- the app's ids

def app_ids():
    """R.java's ids as {(type, name): id}."""
    ids, kind = {}, None
    for line in read(APP_R).splitlines():
        m = re.match(r'\s*public static final class (\w+)', line)
        if m:
            kind = m.group(1)
        m = re.match(r'\s*public static final int (\w+) = (0x[0-9a-f]+);', line)
        if m:
            ids[(kind, m.group(1))] = int(m.group(2), 16)
    return ids


def app_resources():
    """The resources of src/main/res as {(type, R name): resource name}."""
    found = {}
    for folder in os.listdir(APP_RES):
        kind = folder.split('-')[0]
        for f in os.listdir(os.path.join(APP_RES, folder)):
            if kind != 'values':
                found[(kind, f.split('.')[0])] = f.split('.')[0]
                continue
            for m in re.finditer(r'<(string|color|dimen|style|item type="\w+")\s+name="([^"]+)"', read(os.path.join(APP_RES, folder, f))):
                t = m.group(1).split('"')[1] if m.group(1).startswith('item') else m.group(1)
                found[(t, m.group(2).replace('.', '_'))] = m.group(2)
    return found


def write_public_xml(ids):
    """Pins each resource of src/main/res, and declares and pins every id of R.java."""
    existing = app_resources()
    missing = sorted(f'{kind}/{name}' for kind, name in existing if (kind, name) not in ids)
    if missing:
        sys.exit('R.java lacks these resources of src/main/res (give each an entry in a free slot of its type):\n'
                 + '\n'.join(missing))
    lines = []
    for (kind, name), value in sorted(ids.items()):
        if kind == 'anim':
            value = swap_id(value)
        if kind == 'id':
            lines.append(f'  <item type="id" name="{name}"/>')
        elif (kind, name) not in existing:
            continue
        lines.append(f'  <public type="{kind}" name="{existing.get((kind, name), name)}" id="0x{value:08x}"/>')
    values = os.path.join(TARGET, 'public-res', 'values')
    os.makedirs(values, exist_ok=True)
    write(os.path.join(values, 'public.xml'), '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + '\n'.join(lines) + '\n</resources>\n')


# ---------------------------------------------------------------- aapt and the type swap

def run_aapt(libraries):
    symbols = os.path.join(TARGET, 'aapt-r')
    os.makedirs(symbols, exist_ok=True)
    command = ['aapt', 'package', '-f', '--auto-add-overlay', '--max-res-version', '29', '-M', MANIFEST,
               '-I', FRAMEWORK, '-S', APP_RES, '-S', os.path.join(TARGET, 'public-res')]
    for name, _, _ in libraries:
        res = os.path.join(TARGET, 'aar-res', name, 'res')
        if os.path.isdir(res):
            command += ['-S', res]
    command += ['-F', APK, '-J', symbols, '--output-text-symbols', symbols]
    result = subprocess.run(command, capture_output=True, text=True)
    errors = [l for l in result.stderr.splitlines() if not l.startswith('max res 29, skipping')]
    if result.returncode != 0:
        sys.exit('aapt failed:\n' + '\n'.join(errors))
    return read(os.path.join(symbols, 'R.txt'))


def swap_values(data, offset, end, step, value_at):
    """Swaps the ids in the Res_values found every `step` bytes, each at `value_at` within its record."""
    for p in range(offset + value_at, end, step):
        swap_res_value(data, p)


def swap_res_value(data, p):
    data_type = data[p + 3]
    if data_type in (0x01, 0x02, 0x07, 0x08):  # reference, attribute, dynamic reference, dynamic attribute
        swap_u32(data, p + 4)


def swap_u32(data, p):
    struct.pack_into('<I', data, p, swap_id(struct.unpack_from('<I', data, p)[0]))


def swap_table(data):
    """resources.arsc: type names and ids, and every reference in entries, bags and bag parents."""
    _, header_size, _ = struct.unpack_from('<HHI', data, 0)
    p = header_size
    while p < len(data):
        chunk_type, chunk_header, chunk_size = struct.unpack_from('<HHI', data, p)
        if chunk_type == 0x0200:
            swap_package(data, p, chunk_header, chunk_size)
        p += chunk_size


def swap_package(data, start, header_size, size):
    type_strings = start + struct.unpack_from('<I', data, start + 8 + 4 + 256)[0]
    offsets = type_strings + struct.unpack_from('<H', data, type_strings + 2)[0]
    a, b = offsets + 4 * (ATTR - 1), offsets + 4 * (ANIM_SLOT - 1)
    data[a:a + 4], data[b:b + 4] = data[b:b + 4], data[a:a + 4]
    p = start + header_size
    while p < start + size:
        chunk_type, chunk_header, chunk_size = struct.unpack_from('<HHI', data, p)
        if chunk_type in (0x0201, 0x0202) and data[p + 8] in (ATTR, ANIM_SLOT):
            data[p + 8] = ATTR + ANIM_SLOT - data[p + 8]
        if chunk_type == 0x0201:
            swap_type(data, p, chunk_header)
        p += chunk_size


def swap_type(data, start, header_size):
    count, entries = struct.unpack_from('<II', data, start + 12)
    for i in range(count):
        offset = struct.unpack_from('<I', data, start + header_size + 4 * i)[0]
        if offset == 0xffffffff:
            continue
        e = start + entries + offset
        size, flags = struct.unpack_from('<HH', data, e)
        if flags & 0x0001:  # a bag: parent, count, then (name, value) pairs
            swap_u32(data, e + 8)
            n = struct.unpack_from('<I', data, e + 12)[0]
            for k in range(n):
                swap_u32(data, e + size + 12 * k)
                swap_res_value(data, e + size + 12 * k + 4)
        else:
            swap_res_value(data, e + size)


def swap_xml(data):
    """A compiled XML file: its attribute resource map and the typed values of attributes and text."""
    p = struct.unpack_from('<H', data, 2)[0]
    while p < len(data):
        chunk_type, chunk_header, chunk_size = struct.unpack_from('<HHI', data, p)
        if chunk_type == 0x0180:
            for q in range(p + chunk_header, p + chunk_size, 4):
                swap_u32(data, q)
        elif chunk_type == 0x0102:
            ext = p + chunk_header
            start, attr_size, count = struct.unpack_from('<HHH', data, ext + 8)
            swap_values(data, ext + start, ext + start + attr_size * count, attr_size, 12)
        elif chunk_type == 0x0104:
            swap_res_value(data, p + chunk_header + 4)
        p += chunk_size


def swap_apk():
    with zipfile.ZipFile(APK) as z:
        items = [(info, bytearray(z.read(info))) for info in z.infolist()]
    for info, data in items:
        if info.filename == 'resources.arsc':
            swap_table(data)
        elif info.filename.endswith('.xml') and data[:2] == b'\x03\x00':
            swap_xml(data)
    with zipfile.ZipFile(APK, 'w', zipfile.ZIP_DEFLATED) as z:
        for info, data in items:
            z.writestr(info, bytes(data))


# ---------------------------------------------------------------- R classes

def merged_symbols(text):
    """aapt's R.txt, with the swap applied: {(type, name): value text}."""
    symbols = {}
    for line in text.splitlines():
        kind, t, name, value = line.split(' ', 3)
        value = re.sub(r'0x7f[0-9a-f]{6}', lambda m: f'0x{swap_id(int(m.group(0), 16)):08x}', value)
        symbols[(t, name)] = value
    return symbols


def check_app_ids(ids, symbols):
    wrong = [f'{t}/{n}: R.java 0x{v:08x}, built {symbols[(t, n)]}' for (t, n), v in ids.items()
             if (t, n) in symbols and int(symbols[(t, n)], 16) != v]
    if wrong:
        sys.exit('resource ids differ from R.java:\n' + '\n'.join(wrong))


def write_library_r(libraries, symbols):
    """Each library's R class, with the values the merged table gave its names (0 for names that no
    longer exist), compiled into target/classes."""
    sources = os.path.join(TARGET, 'library-r')
    shutil.rmtree(sources, ignore_errors=True)
    packages = {}
    for _, package, text in libraries:
        for line in text.splitlines():
            kind, t, name, _ = line.split(' ', 3)
            value = symbols.get((t, name), '{}' if kind == 'int[]' else '0')
            packages.setdefault(package, {}).setdefault(t, {})[name] = f'public static final {kind} {name} = {value};'
    files = []
    for package, classes in packages.items():
        body = ''.join(f'  public static final class {t} {{\n    ' + '\n    '.join(fields.values()) + '\n  }\n'
                       for t, fields in sorted(classes.items()))
        path = os.path.join(sources, package.replace('.', '/'), 'R.java')
        os.makedirs(os.path.dirname(path), exist_ok=True)
        write(path, f'package {package};\n\npublic final class R {{\n{body}}}\n')
        files.append(path)
    subprocess.run(['javac', '-nowarn', '-encoding', 'UTF-8', '-d', CLASSES] + files, check=True)


def read(path):
    with open(path, encoding='utf-8') as f:
        return f.read()


def write(path, text):
    with open(path, 'w', encoding='utf-8') as f:
        f.write(text)


def main():
    os.makedirs(CLASSES, exist_ok=True)
    libraries = unpack_aars()
    ids = app_ids()
    write_public_xml(ids)
    symbols = merged_symbols(run_aapt(libraries))
    swap_apk()
    check_app_ids(ids, symbols)
    write_library_r(libraries, symbols)


if __name__ == '__main__':
    main()
