#!/usr/bin/env python3
"""Recomputes the pom's exclude list: compiles every source it can from scratch (library classes
and generated sources only on the class path) and excludes just the files that fail, to a fixpoint.
Run from the repository root: python3 tools/excludes.py [--dry]"""
import os, re, subprocess, sys, tempfile

FIRST = "ef4669e4c408e41522621793bec8dc496b3958a4"
ROOTS = ["src/main/java", "duanwujie/src/main/java", "stubs/java"]


def run(*cmd):
    return subprocess.run(cmd, capture_output=True, text=True)


def main():
    r = run("mvn", "-o", "-q", "generate-sources", "dependency:build-classpath",
            "-Dmdep.outputFile=target/cp.txt", "-Dmdep.includeScope=compile")
    if r.returncode:
        sys.exit(r.stdout + r.stderr)
    cp = "target/libclasses:" + open("target/cp.txt").read().strip()
    roots = ROOTS + [os.path.join("target/generated-sources", d) for d in os.listdir("target/generated-sources")]
    files = {}
    for root in roots:
        for dp, _, fs in os.walk(root):
            for f in fs:
                if f.endswith(".java"):
                    path = os.path.join(dp, f)
                    rel = os.path.relpath(path, root)
                    files[os.path.abspath(path)] = (root, rel)
    first = {p.split("/src/main/java/", 1)[-1] for p in run("git", "ls-tree", "-r", "--name-only", FIRST).stdout.split()}
    out = tempfile.mkdtemp()
    excluded = set()
    while True:
        todo = sorted(f for f in files if f not in excluded)
        with open(os.path.join(out, "files"), "w") as fh:
            fh.write("\n".join(todo))
        r = run("javac", "-d", out, "-cp", cp, "-proc:none", "-nowarn", "-encoding", "UTF-8",
                "-source", "8", "-target", "8", "-Xmaxerrs", "1000000", "@" + os.path.join(out, "files"))
        bad = {os.path.abspath(m) for m in re.findall(r"^(/\S+\.java):\d+: error:", r.stderr, re.M)}
        bad &= set(files)
        if r.returncode == 0 or not bad:
            if r.returncode:
                print(r.stderr[-3000:])
            break
        excluded |= bad
        print("excluded so far:", len(excluded), file=sys.stderr)
    new = sorted(os.path.relpath(f) for f in excluded
                 if files[f][1] not in first)
    for f in new:
        print("NOT FIRST-COMMIT, fails to compile:", f)
    rels = sorted({files[f][1] for f in excluded})
    print("excluded:", len(rels), "of", len([f for f in files if files[f][1] in first]), "first-commit files")
    if "--dry" in sys.argv:
        return
    pom = open("pom.xml").read()
    ind = " " * 24
    block = "".join(ind + "<exclude>" + x + "</exclude>\n" for x in rels)
    pom = re.sub(r"(<!-- excludes:begin -->\n).*?(\s*<!-- excludes:end -->)",
                 lambda m: m.group(1) + block + m.group(2).lstrip("\n"), pom, flags=re.S)
    open("pom.xml", "w").write(pom)


main()
