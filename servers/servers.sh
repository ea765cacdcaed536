#!/usr/bin/env bash
# The app's servers on loopback: PostgreSQL, Parse Server on it, S3 (s3rver) and SES
# (aws-ses-v2-local). Installs what a new machine lacks first.
# Usage: servers/servers.sh start|stop
# The ports and the database are those of src/main/res/values/settings.xml; a second copy of the
# project can run its own set by giving other ones in PARSE_PORT, S3_PORT, SES_PORT and PARSE_DB.
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
run=$here/run
APP_ID=gfccernay CLIENT_KEY=gfccernay-client MASTER_KEY=gfccernay-master BUCKET=gfccernay
PARSE_PORT=${PARSE_PORT:-1337} S3_PORT=${S3_PORT:-4569} SES_PORT=${SES_PORT:-8005} DB=${PARSE_DB:-parse}

install() {
  if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ] \
     || ! command -v pg_ctlcluster >/dev/null; then
    apt-get update -qq
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res postgresql >/dev/null
  fi
  [ -d "$here/node_modules" ] || (cd "$here" && npm ci --no-audit --no-fund --silent)
}

wait_for() {
  for _ in $(seq 1 120); do
    curl -s -o /dev/null "$1" && return 0
    sleep 0.5
  done
  echo "servers: $1 did not answer" >&2; cat "$run"/*.log >&2; exit 1
}

start() {
  install
  mkdir -p "$run/s3"
  pg_ctlcluster 15 main start 2>/dev/null || true
  su postgres -c "psql -tAc \"SELECT 1 FROM pg_roles WHERE rolname='parse'\"" | grep -q 1 \
    || su postgres -c "psql -qc \"CREATE ROLE parse LOGIN PASSWORD 'parse'\""
  su postgres -c "psql -tAc \"SELECT 1 FROM pg_database WHERE datname='$DB'\"" | grep -q 1 \
    || su postgres -c "psql -qc 'CREATE DATABASE $DB OWNER parse'"
  stop_node
  cd "$run"
  nohup "$here"/node_modules/.bin/parse-server --appId $APP_ID --clientKey $CLIENT_KEY --masterKey $MASTER_KEY \
    --databaseURI postgres://parse:parse@127.0.0.1:5432/$DB --port $PARSE_PORT --host 127.0.0.1 \
    --mountPath /parse --serverURL http://127.0.0.1:$PARSE_PORT/parse --allowClientClassCreation true \
    > "$run/parse.log" 2>&1 & echo $! > "$run/parse.pid"
  nohup "$here"/node_modules/.bin/s3rver --directory "$run/s3" --address 127.0.0.1 --port $S3_PORT \
    --configure-bucket $BUCKET > "$run/s3.log" 2>&1 & echo $! > "$run/s3.pid"
  nohup "$here"/node_modules/.bin/aws-ses-v2-local --host 127.0.0.1 --port $SES_PORT \
    > "$run/ses.log" 2>&1 & echo $! > "$run/ses.pid"
  wait_for http://127.0.0.1:$PARSE_PORT/parse/health
  wait_for http://127.0.0.1:$S3_PORT/
  wait_for http://127.0.0.1:$SES_PORT/store
}

stop_node() {
  for f in "$run"/*.pid; do
    [ -f "$f" ] || continue
    kill "$(cat "$f")" 2>/dev/null || true
    rm -f "$f"
  done
}

case "${1:-}" in
  start) start ;;
  stop) stop_node ;;
  *) echo "usage: $0 start|stop" >&2; exit 2 ;;
esac
