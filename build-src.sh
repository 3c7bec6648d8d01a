#!/usr/bin/env bash
# The compile set: links each source of src/main/java and stubs/java (main), and of
# src/test/java and stubs/server/java (test), into <builddir>/src-main and src-test,
# leaving out each path that matches a pattern of EXCLUDES unless it matches one of INCLUDES.
# Patterns are bash globs on the path below the source root; '*' also matches '/'.
#
# usage: build-src.sh <basedir> <builddir> "<excludes>" ["<includes>"]
set -euo pipefail
BASE=$1; OUT=$2
read -r -a EXCL <<<"$(printf '%s' "${3:-}" | tr '\n\t' '  ')"
read -r -a INCL <<<"$(printf '%s' "${4:-}" | tr '\n\t' '  ')"

wanted() { # <relative path>
  local p
  for p in "${INCL[@]}"; do [[ $1 == $p ]] && return 0; done
  for p in "${EXCL[@]}"; do [[ $1 == $p ]] && return 1; done
  return 0
}

link_tree() { # <dest> <root>...
  local dest=$1; shift
  rm -rf "$dest"; mkdir -p "$dest"
  local root f rel
  for root in "$@"; do
    [ -d "$root" ] || continue
    while IFS= read -r -d '' f; do
      rel=${f#"$root"/}
      wanted "$rel" || continue
      mkdir -p "$dest/$(dirname "$rel")"
      ln -sf "$f" "$dest/$rel"
    done < <(find "$root" -name '*.java' -print0)
  done
}

link_tree "$OUT/src-main" "$BASE/src/main/java" "$BASE/stubs/java"
link_tree "$OUT/src-test" "$BASE/src/test/java" "$BASE/stubs/server/java"
