#!/usr/bin/env bash
# Lists the compile errors of main + pending + stubs by file: compiles with the 'all' profile
# (app/pom.xml) and writes app/target/all-errors.txt ("path:line:col: message", sorted by file) and a
# count per file to app/target/all-errors-by-file.txt. Never fails.
# Kotlin errors stop the module before javac: then javac runs alone here over every .java file, without
# the Kotlin classes, so those of its errors that name a Kotlin class are only that (listed all the same).
# usage (from anywhere): bash app/tools/all-errors.sh [extra mvn args, e.g. -o]
cd "$(dirname "$0")/../.." || exit 1
root=$(pwd); t=$root/app/target
mkdir -p "$t"
mvn -Pall dependency:build-classpath compile -pl app -am -Dmdep.outputFile="$t/all-cp.txt" "$@" 2>&1 | sed -E 's/\x1b\[[0-9;]*m//g' > "$t/all-build.log"
if grep 'Failed to execute goal' "$t/all-build.log" | grep -q 'kotlin-compile'; then
  find app/src/main/java app/src/pending/leftover app/target/all/generated-sources/r -name '*.java' > "$t/all-java.txt"
  rm -rf "$t/all-javac"; mkdir -p "$t/all-javac"
  javac -nowarn -Xmaxerrs 100000 -encoding UTF-8 --release 17 -proc:none -d "$t/all-javac" \
    -cp "$(cat "$t/all-cp.txt"):$t/all/classes" @"$t/all-java.txt" 2>&1 \
    | awk '/^[^ ]+\.java:[0-9]+: error: /{if(l)print l; l=$0; next} /^ *(symbol|location):/{sub(/^ */,""); l=l" ["$0"]"; next} END{if(l)print l}' \
    | sed -E "s#^([^ :]+\.java):([0-9]+): error: #[ERROR] $root/\1:[\2,0] #" >> "$t/all-build.log"
fi
python3 - "$t" <<'PY'
import os, re, sys
t = sys.argv[1]
out = set()
for line in open(t + "/all-build.log", errors="replace"):
    m = re.match(r"\[ERROR\] (?:file://)?(/\S+?\.(?:kt|java))(?::\[?(\d+)[,:](\d+)\]?)?:? (.*)", line.rstrip())
    if m:
        out.add((os.path.relpath(m.group(1)), int(m.group(2) or 0), int(m.group(3) or 0), m.group(4)))
out = sorted(out)
with open(t + "/all-errors.txt", "w") as f:
    for p, l, c, msg in out:
        f.write(f"{p}:{l}:{c}: {msg}\n")
counts = {}
for p, *_ in out:
    counts[p] = counts.get(p, 0) + 1
with open(t + "/all-errors-by-file.txt", "w") as f:
    for p, n in sorted(counts.items(), key=lambda x: -x[1]):
        f.write(f"{n}\t{p}\n")
print(f"{len(out)} errors in {len(counts)} files: app/target/all-errors.txt, app/target/all-errors-by-file.txt")
PY
exit 0
