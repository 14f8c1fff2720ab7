#!/bin/sh
# The start: LoginActivity under Robolectric against the server replacement; commands on stdin.
# Maven reads standard input itself, so it only builds the class path here and java runs the start.
set -e
cd "$(dirname "$0")"
mvn -q test-compile dependency:build-classpath -Dmdep.outputFile=target/start.cp -Dmdep.includeScope=test < /dev/null
exec java -Drobolectric.usePreinstrumentedJars=false --add-opens java.base/java.io=ALL-UNNAMED -cp "target/test-classes:target/classes:$(cat target/start.cp)" com.velvedex.start.Start
