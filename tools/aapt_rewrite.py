"""Rewrites an unpacked AAR's res/ folder (argv[1]) in place where Debian's aapt 10 can't read what
aapt2 writes: <id> tags, format= on android: attributes inside styleables, @macro/ references,
percent dimens, and @id/ references to ids that no file declares with @+id/."""
import os
import re
import sys

res = sys.argv[1]
files = [os.path.join(d, f) for d, _, fs in os.walk(res) for f in fs if f.endswith('.xml')]
texts = {}
for path in files:
    with open(path, encoding='utf-8') as f:
        texts[path] = f.read()

macros = {}
for text in texts.values():
    for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
        macros[name] = value.strip()


def macro(m):
    value = macros[m.group(1)]
    while value.startswith('@macro/'):
        value = macros[value[len('@macro/'):]]
    return value


ids = set()
for path, text in texts.items():
    text = re.sub(r'<macro name="[^"]+">[^<]*</macro>\s*', '', text)
    text = re.sub(r'@macro/([\w.]+)', macro, text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr (?:format="[^"]*" )?(name="android:[^"]+")(?: format="[^"]*")?', r'<attr \1', text)
    text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>',
                  r'<item type="dimen" name="\1" format="fraction">\2</item>', text)
    ids.update(re.findall(r'"@id/([\w.]+)"', text))
    if text != texts[path]:
        with open(path, 'w', encoding='utf-8') as f:
            f.write(text)

if ids:
    os.makedirs(os.path.join(res, 'values'), exist_ok=True)
    with open(os.path.join(res, 'values', 'aapt_ids.xml'), 'w', encoding='utf-8') as f:
        f.write('<resources>\n')
        for name in sorted(ids):
            f.write(f'    <item type="id" name="{name}"/>\n')
        f.write('</resources>\n')
