#!/usr/bin/env bash
# Builds the app and runs its tests against the local servers, which it starts and stops.
set -euo pipefail
cd "$(dirname "$0")/.."
servers/servers.sh start
trap 'servers/servers.sh stop' EXIT
mvn -B "$@" test
