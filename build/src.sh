#!/usr/bin/env bash
# Selects the app's sources: copies src/main/java to target/src-main, leaving out each path listed in
# build/excluded.txt (one path per line, relative to src/main/java; a folder leaves out the whole folder;
# shell globs such as com/tv/dramaflix/ad/TopOn*.kt work; blank lines and lines starting with # are skipped).
# app.xml compiles target/src-main (plus stubs/ and target/gen-r). Run by aar.xml in generate-resources.
set -euo pipefail
cd "$(dirname "$0")/.."
SRC=src/main/java OUT=target/src-main LIST=build/excluded.txt
rm -rf "$OUT" && mkdir -p "$OUT"
[ -d "$SRC" ] && cp -a "$SRC"/. "$OUT"/
if [ -f "$LIST" ]; then
  shopt -s nullglob
  while IFS= read -r line || [ -n "$line" ]; do
    p=$(printf '%s' "$line" | sed -e 's/\r$//' -e 's/^[[:space:]]*//' -e 's/[[:space:]]*$//')
    [ -z "$p" ] && continue
    case "$p" in \#*) continue ;; esac
    p=${p#./}; p=${p#src/main/java/}; p=${p#/}; p=${p%/}
    case "/$p/" in */../*) echo "src.sh: ignoring '$p' (no .. allowed)" >&2; continue ;; esac
    m=(); for f in "$OUT"/$p; do [ -e "$f" ] && m+=("$f"); done
    if [ ${#m[@]} -eq 0 ]; then echo "src.sh: excluded path matches nothing: $p" >&2; continue; fi
    rm -rf -- "${m[@]}"
  done < "$LIST"
fi
# The stand-ins in stubs/ compile with the app, all but stubs/run (the start command's host, a test source).
rm -rf target/src-stubs && mkdir -p target/src-stubs && cp -a stubs/. target/src-stubs/ && rm -rf target/src-stubs/run
# A source left out (or deleted) since the last build must not survive as a stale class: when the set of
# selected files changes, drop the compiled classes so that app.xml recompiles from scratch.
(cd "$OUT" && find . -type f | LC_ALL=C sort) > target/src-main.list.new
(cd target/src-stubs && find . -type f | LC_ALL=C sed 's#^#stubs:#' | sort) >> target/src-main.list.new 2>/dev/null || true
if ! cmp -s target/src-main.list.new target/src-main.list 2>/dev/null; then rm -rf target/classes; fi
mv target/src-main.list.new target/src-main.list
