#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml: pins every resource the project ships to the number the
first commit's R files give it. The ids that code uses as bare numbers are pinned too. Run after adding resources."""
import glob, os, re

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
JAVA = os.path.join(ROOT, "src/main/java/com/fenberex/app/weme")
RES = os.path.join(ROOT, "src/main/res")
OUT = os.path.join(RES, "values/public.xml")

numbers = {}  # (type, field) -> id
for path in glob.glob(os.path.join(JAVA, "R*.java")):
    text = open(path, encoding="utf-8").read()
    m = re.match(r"R\$(\w+)\.java", os.path.basename(path))
    blocks = [(m.group(1), text)] if m else re.findall(r"static final class (\w+) \{(.*?)\}", text, re.S)
    for kind, body in blocks:
        for name, value in re.findall(r"int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)", body):
            numbers[(kind, name)] = int(value, 0)

shipped = set()  # (type, resource name)
for path in glob.glob(os.path.join(RES, "*/*")):
    folder = os.path.basename(os.path.dirname(path)).split("-")[0]
    base = os.path.basename(path).split(".")[0]
    if folder != "values":
        shipped.add((folder, base))
        continue
    if os.path.basename(path) == "public.xml":
        continue
    text = open(path, encoding="utf-8").read()
    for tag, name in re.findall(r"<(string|color|dimen|style|attr|string-array|integer-array|array|item)\b[^>]*?name=\"([^\"]+)\"", text):
        kind = {"string-array": "array", "integer-array": "array"}.get(tag, tag)
        if tag == "item":
            t = re.search(r"<item\b[^>]*type=\"(\w+)\"[^>]*name=\"%s\"|<item\b[^>]*name=\"%s\"[^>]*type=\"(\w+)\"" % (re.escape(name), re.escape(name)), text)
            if not t:
                continue
            kind = t.group(1) or t.group(2)
        shipped.add((kind, name))

# ids that the code uses as bare numbers (declared in res/values/ids.xml)
BARE_IDS = {"avatar_url_tag": 0x7f0b002e, "rank_travel_track": 0x7f0b01bf}
keep = ['<public type="id" name="%s" id="0x%08x"/>' % (n, v) for n, v in sorted(BARE_IDS.items()) if ("id", n) in shipped]
lines = []
for kind, name in sorted(shipped):
    value = numbers.get((kind, name.replace(".", "_")))
    if value is not None:
        lines.append('<public type="%s" name="%s" id="0x%08x"/>' % (kind, name, value))
with open(OUT, "w", encoding="utf-8") as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for l in lines + keep:
        f.write("    %s\n" % l)
    f.write("</resources>\n")
print("%d pinned, %d kept ids" % (len(lines), len(keep)))
