#!/usr/bin/env bash
# Builds the JNI stand-ins: each stubs/native/*.c is compiled by gcc once and installed under
# every library name its first line lists ("/* libs: a b c */" gives liba.so, libb.so, libc.so).
# usage: build.sh <outdir> <java.home>
set -euo pipefail
OUT=$1; JH=$2; HERE=$(cd "$(dirname "$0")" && pwd)
mkdir -p "$OUT"
for c in "$HERE"/*.c; do
  [ -f "$c" ] || continue
  names=$(head -1 "$c" | sed -n 's#.*libs:\(.*\)\*/.*#\1#p')
  [ -n "$names" ] || { echo "build.sh: $c: first line names no libs" >&2; exit 1; }
  first=
  for n in $names; do
    if [ -z "$first" ]; then
      gcc -shared -fPIC -O2 -I"$JH/include" -I"$JH/include/linux" -o "$OUT/lib$n.so" "$c" -lm
      first=$n
    else
      cp "$OUT/lib$first.so" "$OUT/lib$n.so"
    fi
  done
done
