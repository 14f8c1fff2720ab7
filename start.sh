#!/bin/sh
# The start: LoginActivity under Robolectric against the server replacement; commands on stdin.
# Maven's exec goals don't hand standard input on, so the class path is built once and java runs it.
set -e
cd "$(dirname "$0")"
mvn -q test-compile dependency:build-classpath -Dmdep.outputFile=target/start.cp -Dmdep.includeScope=test < /dev/null
exec java -Drobolectric.usePreinstrumentedJars=false --add-opens java.base/java.io=ALL-UNNAMED -cp "target/test-classes:target/classes:$(cat target/start.cp)" com.velvedex.start.Start
