#!/usr/bin/env bash
# Starts the app: the stub ApiServer on loopback with a data file (default stubs/server/sample.json),
# then the app under Robolectric from its launcher activity, through the splash to the main screen,
# whose texts it prints. The JVM's proxy settings point the app at the server.
set -euo pipefail
cd "$(dirname "$0")"
data=${1:-stubs/server/sample.json} port=${PORT:-8099}
mvn -q -B test-compile
java -cp "target/test-classes:$(cat target/classpath.txt)" stub.ApiServer "$data" "$port" &
trap 'kill $!' EXIT
mvn -q -B surefire:test -Dtest=AppStart -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort="$port"
