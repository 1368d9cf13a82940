#!/usr/bin/env python3
"""Writes target/res-public/values/public.xml: pins each resource that src/main/res defines to the
id that src/main/java/com/tv/dramaflix/R.java gives it, so the linked resources match the code."""
import os, re, sys

root = sys.argv[1] if len(sys.argv) > 1 else "."
r = open(os.path.join(root, "src/main/java/com/tv/dramaflix/R.java")).read()
ids = {}
for m in re.finditer(r"public static final class (\w+) \{(.*?)\n    \}", r, re.S):
    for n, v in re.findall(r"public static int (\w+) = (0x[0-9a-fA-F]+|\d+);", m.group(2)):
        ids[(m.group(1), n)] = int(v, 0)

defined = set()
res = os.path.join(root, "src/main/res")
for d in os.listdir(res):
    typ = d.split("-")[0]
    for f in os.listdir(os.path.join(res, d)):
        path = os.path.join(res, d, f)
        text = open(path, errors="ignore").read() if f.endswith(".xml") else ""
        if typ == "values":
            for t, n in re.findall(r"<(string|color|dimen|style|attr|bool|integer|array|string-array)\s+name=\"([^\"]+)\"", text):
                defined.add(({"string-array": "array"}.get(t, t), n.replace(".", "_")))
            for n in re.findall(r"<item\s+type=\"id\"\s+name=\"([^\"]+)\"", text):
                defined.add(("id", n))
        else:
            defined.add((typ, f.split(".")[0]))
        defined.update(("id", n) for n in re.findall(r"@\+id/(\w+)", text))

out = os.path.join(root, "target/res-public/values")
os.makedirs(out, exist_ok=True)
with open(os.path.join(out, "public.xml"), "w") as o:
    o.write("<resources>\n")
    for (t, n), v in sorted(ids.items(), key=lambda x: x[1]):
        if (t, n) in defined:
            name = n.replace("_", ".") if t == "style" and n.startswith(("Theme_", "Base_Theme_")) else n
            o.write(f'  <public type="{t}" name="{name}" id="0x{v:08x}"/>\n')
    o.write("</resources>\n")
