#!/usr/bin/env bash
# Starts the app under Robolectric and reads commands (see README). Usage:
#   ./start.sh                       MainActivity
#   ./start.sh link pb1:...          MainActivity with a pairing link
#   ./start.sh share-text "some text" / ./start.sh share-file PATH   ShareActivity with a SEND intent
set -euo pipefail
cd "$(dirname "$0")"
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/test.cp -Dmdep.includeScope=test </dev/null >&2
exec java -Drobolectric.usePreinstrumentedJars=false -Dpb.local.addresses=127.0.0.1 \
    -Dpb.start="${1:-main}" -Dpb.value="${2:-}" \
    -cp "target/test-classes:target/classes:target/aar/monitor/classes.jar:$(cat target/test.cp)" \
    org.junit.runner.JUnitCore com.quanetec.phonebridge.StartApp
